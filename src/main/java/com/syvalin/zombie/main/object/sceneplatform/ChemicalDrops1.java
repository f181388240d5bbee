/*
 * A sprite using the "chemical_drops" region, as wide as size and three sevenths of size high, so
 * size 7 gives 7 by 3.
 */
package com.syvalin.zombie.main.object.sceneplatform;

import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.world.ScenePlatform;

public class ChemicalDrops1 extends ScenePlatform{

	public ChemicalDrops1(float x, float y, float size){
		super(x, y, size, size*(3f/7f));
		initialize();
		setName("SCD1");
	}
	
	private void initialize(){
		setTexture(Assets.getTextureRegion("chemical_drops"));
	}
	
}
