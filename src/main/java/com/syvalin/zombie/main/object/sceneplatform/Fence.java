/*
 * A single row of fence tiles laid along a given length, placed with the given camera and
 * position.
 */
package com.syvalin.zombie.main.object.sceneplatform;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.world.TiledScenePlatform;

public class Fence extends TiledScenePlatform{

	public Fence(float x, float y, float size, float length,
			OrthographicCamera camera) {
		// The column count is length over size, truncated, so any leftover shorter than a tile is
		// dropped: length 10 and size 3 give 3 tiles, each 3 wide and about 2.14 high.
		super((int)(length / size), 1, size, size*(5f/7f));
		setCamera(camera);
		setPosition(x, y);
		initialize();
		setName("SF");
	}
	
	private void initialize(){
		setTexture(Assets.getTextureRegion("fence"));
	}
	
}
