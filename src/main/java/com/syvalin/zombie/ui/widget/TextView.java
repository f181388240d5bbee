package com.syvalin.zombie.ui.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.syvalin.zombie.ui.View;

/**
 * A view that draws one line of text with libGDX's built-in font. Its width and height follow the
 * measured text, and the text's baseline sits at y.
 */
public class TextView extends View {

    private final BitmapFont font = new BitmapFont();
    private final GlyphLayout layout = new GlyphLayout();
    private final float baseCapHeight = font.getCapHeight();
    private String text = "";

    public TextView() {
    }

    public TextView(String text) {
        setText(text);
    }

    public void setText(String text) {
        this.text = text;
        measure();
    }

    public void setColor(Color color) {
        font.setColor(color);
        // The layout keeps the colour it was made with, so it is made again.
        measure();
    }

    /**
     * Scales the font so that its capital letters are this high.
     */
    public void setFontHeight(float height) {
        font.getData().setScale(height / baseCapHeight);
        measure();
    }

    private void measure() {
        layout.setText(font, text);
        width = layout.width;
        height = layout.height;
    }

    @Override
    public void draw(Batch batch, float delta) {
        font.draw(batch, layout, x, y + height);
    }
}
