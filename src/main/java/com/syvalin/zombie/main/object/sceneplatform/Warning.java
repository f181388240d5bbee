/*
 * A square sprite of the given size, textured with the "warning" region and named SWR.
 */
package com.syvalin.zombie.main.object.sceneplatform;

import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.world.ScenePlatform;

public class Warning extends ScenePlatform{

	public Warning(float x, float y, float size) {
		super(x, y, size, size);
		setTexture(Assets.getTextureRegion("warning"));
		setName("SWR");
	}
	
}
