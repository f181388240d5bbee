/*
 * A Button with a TextView centered over it. The text is drawn after the button image. Centering
 * happens in initialize and in setPosition. setSize, setWidth and setHeight only resize the button
 * and leave the text in place, so after resizing call setPosition, setText or setFontHeight to
 * center the text again.
 */
package com.syvalin.zombie.ui.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class TextButton extends Button {

    private TextView textView;
    private float padding;

    public TextButton(String text){
        this.textView = new TextView(text);
        initialize();
    }

    public void initialize(){

        // Example: a button at x 100 with width 200 and text width 80 puts the text at x 160.
        textView.x = this.x + (this.width/2 - textView.width/2);
        textView.y = this.y + (this.height/2 - textView.height/2);

    }

    public void setText(String text){
        this.textView.setText(text);
        initialize();

    }

    public void setTextColor(Color color){
        this.textView.setColor(color);
    }

    public void setFontHeight(float height){
        textView.setFontHeight(height);
        initialize();
    }

    @Override
    public Rectangle setPosition(float x, float y) {

        // Uses the new x and y, because the button's own position is updated only afterwards by
        // super.setPosition.
        textView.x = this.width/2 - textView.width/2 + x;
        textView.y = this.height/2 - textView.height/2 + y;

        return super.setPosition(x, y);
    }

    @Override
    public Rectangle setPosition(Vector2 position) {
        // The float overload centers the text and moves the button. The super call then sets the
        // same position again.
        setPosition(position.x, position.y);
        return super.setPosition(position);
    }

    @Override
    public Rectangle setSize(float width, float height) {
        return super.setSize(width, height);
    }

    @Override
    public Rectangle setWidth(float width) {
        return super.setWidth(width);
    }

    @Override
    public Rectangle setHeight(float height) {
        return super.setHeight(height);
    }

    @Override
    public void update(float delta) {
        super.update(delta);
    }

    @Override
    public void draw(Batch batch, float delta) {
        super.draw(batch, delta);
        // The text is drawn last, so it appears on top of the normal or pressed image.
        textView.draw(batch, delta);
    }


}
