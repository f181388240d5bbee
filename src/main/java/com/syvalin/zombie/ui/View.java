package com.syvalin.zombie.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.syvalin.zombie.game.GameObject;
import com.syvalin.zombie.util.B2d;

/**
 * Basic ui class to display an image on screen.
 */
public class View extends Rectangle implements GameObject {

    /**
     * The image to be displayed.
     */
    protected TextureRegion image;
    /**
     * Set by ViewInputProcessor on touch down and cleared on touch up or by setHidden.
     */
    private boolean touched;

    /**
     * If hidden is true, the view will not be updated and not be drawn.
     */
    private boolean hidden;

    /**
     * The id of the finger that is touching this ui element. This is used for multi-touch and prevent the
     * element from handling touches of other fingers that are touching this element.
     */
    private int touchId;

    /**
     * Optional name of this view; an empty string is returned when none is set.
     */
    private String name;

    public void setImage(TextureRegion textureRegion){
        this.image = textureRegion;
    }

    public void setImage(Texture texture){
        setImage(B2d.tr(texture));
    }

    protected TouchListener touchListener;

    public void setTouchId(int touchId){
        this.touchId = touchId;
    }

    public void setTouched(boolean touched) {
        this.touched = touched;
    }

    public void setName(String name){
        this.name = name;
    }

    public View(){

    }

    public void draw(Batch batch, float delta){
        // The region is stretched to fill this rectangle's bounds.
        batch.draw(this.image, this.x, this.y, this.width, this.height);
    }

    public void setTouchListener(TouchListener touchListener){
        this.touchListener = touchListener;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;

        // If a ui element is pressed and in that state the element gets hidden,
        // that ui element needs a new touch event
        if(isTouched()){
            // The flag is cleared without calling touchUp, so the listener gets no onTouchUp for a
            // view hidden while pressed.
            setTouched(false);
        }
    }

    public boolean isHidden(){
        return hidden;
    }

    public int getTouchId() {
        return touchId;
    }

    public boolean isTouched() {
        return touched;
    }

    public String getName(){
        return name == null ? "" : name;
    }

    /**
     * Called by ViewInputProcessor after the touched flag has been cleared.
     */
    protected void touchUp(){
        if(this.touchListener != null){
            this.touchListener.onTouchUp();
        }

    }

    protected void touchDown(){
        if(this.touchListener != null){
            this.touchListener.onTouchDown();
        }

    }

    @Override
    public void update(float delta) {

    }

    @Override
    public boolean isAlwaysUpdated() {
        // Stays false because setAlwaysUpdated ignores its argument.
        return false;
    }

    @Override
    public void setAlwaysUpdated(boolean alwaysUpdated) {

    }
}
