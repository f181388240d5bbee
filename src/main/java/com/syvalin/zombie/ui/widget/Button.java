/*
 * Draws its normal image, or the pressed image while touched. The touched flag is set and cleared
 * by ViewInputProcessor.
 */
package com.syvalin.zombie.ui.widget;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.syvalin.zombie.ui.View;
import com.syvalin.zombie.util.B2d;

/**
 * Basic button ui element. Draws an image normally, and draws another image when the button is pressed.
 */
public class Button extends View {

    private TextureRegion imagePressed;

    public void setImagePressed(TextureRegion textureRegion){
        this.imagePressed = textureRegion;
    }

    public void setImagePressed(Texture texture){
        setImagePressed(B2d.tr(texture));
    }

    public Button(){

    }

    public void draw(Batch batch, float delta){
        // If no pressed image is set, a touched button falls back to the normal image, so
        // imagePressed is optional.
        if(isTouched() && this.imagePressed != null){
            batch.draw(this.imagePressed, x, y, width, height);
        }
        else{
            batch.draw(this.image, x, y, width, height);
        }
    }


}
