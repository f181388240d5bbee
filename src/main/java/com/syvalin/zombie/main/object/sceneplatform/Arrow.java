/*
 * A sprite textured with the "arrow" region and drawn turned by a fixed angle about its centre.
 */
package com.syvalin.zombie.main.object.sceneplatform;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.world.ScenePlatform;

public class Arrow extends ScenePlatform{

	private float rotation;
	
	public Arrow(float x, float y,
			float width, float height, float rotation) {
		super(x, y, width, height);
		// The angle is kept both in inherited register slot 0 and in the field that draw reads.
		register[0] = rotation;
		this.rotation = rotation;
		setTexture(Assets.getTextureRegion("arrow"));
		setName("SAR");
	}
	
	@Override
	public void draw(Batch batch, float delta) {
		// The origin at half the width and height makes it turn about its centre at unit scale,
		// and libGDX takes the angle in degrees, counterclockwise.
		batch.draw(texture, x, y, width/2, height/2, width, height, 
				1, 1, rotation);
	}
	
}
