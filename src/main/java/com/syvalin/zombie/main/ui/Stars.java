/*
 * Draws a row of up to three star images, each a square of the given size, placed side by side
 * from the view's left edge.
 */
package com.syvalin.zombie.main.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.ui.View;

public class Stars extends View {
    public final static int MAX_STARS = 3;
    protected int stars;
    protected float size;

    public Stars (float size) {
        this.size = size;
        setSize(MAX_STARS * size, size);
        setImage(Assets.getTextureRegion("star"));
    }

    public void setStars(int stars) {
        this.stars = stars;

        // Values above three are clamped; zero or negative values draw nothing because the draw
        // loop does not run.
        if (stars > MAX_STARS)
            this.stars = MAX_STARS;
    }

    @Override
    public void draw(Batch batch, float delta) {
        for (int i = 0; i < stars; i++) {
            batch.draw(image, x + (size * i), y, size, size);
        }
    }
}
