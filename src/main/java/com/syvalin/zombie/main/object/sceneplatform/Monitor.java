/*
 * A square sprite of the given size, textured with the "monitor" region and named SM.
 */
package com.syvalin.zombie.main.object.sceneplatform;

import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.world.ScenePlatform;

public class Monitor extends ScenePlatform{

	public Monitor(float x, float y, float size) {
		super(x, y, size, size);
		setTexture(Assets.getTextureRegion("monitor"));
		setName("SM");
	}
	
}
