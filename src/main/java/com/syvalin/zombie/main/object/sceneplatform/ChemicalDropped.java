/*
 * A sprite using the "chemical_dropped" region, as wide as size and one seventh of size high, so
 * size 7 gives 7 by 1.
 */
package com.syvalin.zombie.main.object.sceneplatform;

import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.world.ScenePlatform;

public class ChemicalDropped extends ScenePlatform{

	public ChemicalDropped(float x, float y, float size){
		super(x, y, size, size*(1f/7f));
		initialize();
		setName("SCDRD");
	}
	
	private void initialize(){
		setTexture(Assets.getTextureRegion("chemical_dropped"));
	}
	
}
