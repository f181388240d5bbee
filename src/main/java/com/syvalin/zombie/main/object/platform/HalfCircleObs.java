/*
 * A half-circle obstacle, size wide and half as tall, that injures for 1, loops two animation
 * frames and can hang from above when isUpper is set. Its collision box is shrunk to 70% of the
 * width and 80% of the height, while drawBounds keeps the full sprite size and is re-centred on
 * the box each update.
 */
package com.syvalin.zombie.main.object.platform;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.main.object.Dangerous;
import com.syvalin.zombie.world.Platform;

public class HalfCircleObs extends Platform implements Dangerous {

    private int injureValue;
    private Rectangle drawBounds;


    public HalfCircleObs(float x, float y, float size, boolean isUpper) {
        super(x, y, size, size / 2);
        setOrigin();
        initialize(isUpper);
        if (isUpper) {
            // Runs after initialize, so it uses the shrunk height: size 40 gives height 16, and y
            // 0 moves to 24.
            flipPos(size);
            setName("PHCF");
        } else {
            setName("PHC");
        }
    }

    private void flipPos(float size) {
        y = y + size - height;
    }

    private void initialize(boolean isUpper) {
        setDrawAnimation(true);

        TextureRegion tr1 = Assets.getTextureRegion("half_circle1");
        TextureRegion tr2 = Assets.getTextureRegion("half_circle2");

        if (isUpper) {
            tr1 = Assets.getTextureRegionFlipY("half_circle1");
            tr2 = Assets.getTextureRegionFlipY("half_circle2");
        }

        // The two frames alternate every 0.1 seconds; draw loops them.
        setAnimation(new Animation<TextureRegion>(0.1f, tr1, tr2));
        setInjureValue(1);
        adjustBounds();
    }


    public void adjustBounds() {
        // Copies the full size before shrinking; x is not moved, so the collision box stays
        // anchored at its left edge.
        drawBounds = new Rectangle(this);
        width = drawBounds.width * 0.7f;
        height = drawBounds.height * 0.8f;
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        // Centres the sprite on the box: size 40 gives a 28-wide box and a 40-wide sprite, so
        // drawBounds.x is x - 6.
        drawBounds.x = x + (width / 2 - drawBounds.width / 2);
        drawBounds.y = y;
    }

    @Override
    public void draw(Batch batch, float delta) {
        batch.draw(animation.getKeyFrame(time, true), drawBounds.x, drawBounds.y,
                drawBounds.width, drawBounds.height);
    }

    @Override
    public void setInjureValue(int injureValue) {
        this.injureValue = injureValue;
    }


    @Override
    public int getInjureValue() {
        return injureValue;
    }


}
