/*
 * A round obstacle that injures for 1 and spins in place. Each update adds a fixed step to its
 * rotation, and draw renders the texture rotated about its centre.
 */
package com.syvalin.zombie.main.object.platform;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.main.object.Dangerous;
import com.syvalin.zombie.world.Platform;

public class CircleObs extends Platform implements Dangerous {
	
	private int injureValue;
    float originX;
    float originY;
    float scaleX;
    float scaleY;
    float rotation;
    float rotationVelocity;
	
	
	
	public CircleObs(float x, float y, float size) {
		super(x, y, size, size);
		initialize();
        setName("PC");
    }



    public void initialize() {
		setTexture(Assets.getTextureRegion("circle"));
		setInjureValue(1);
        // Pivot at the centre so the sprite spins in place rather than around a corner.
        originX = width / 2;
        originY = height / 2;
        scaleX = 1;
        scaleY = 1;
        rotation = 0;
        // Degrees added per update call, not per second, so the spin speed follows the update
        // rate.
        rotationVelocity = 4;
	}



    @Override
    public void update(float delta) {
        super.update(delta);
        rotation += rotationVelocity;
        // With step 4 the angle runs 356, 360, 364 and then resets to 0, since only values above
        // 360 wrap.
        if (rotation > 360) {
            rotation = 0;
        }
    }

    @Override
    public void draw(Batch batch, float delta) {
        batch.draw(texture, x, y, originX, originY, width, height,
                scaleX, scaleY, rotation);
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
