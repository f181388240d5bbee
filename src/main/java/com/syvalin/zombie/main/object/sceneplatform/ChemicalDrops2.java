/*
 * Draws the same "chemical_drops" region as ChemicalDrops1 but flatter, one fifth of size high, so
 * size 5 gives 5 by 1.
 */
package com.syvalin.zombie.main.object.sceneplatform;

import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.world.ScenePlatform;

public class ChemicalDrops2 extends ScenePlatform{

	public ChemicalDrops2(float x, float y, float size){
		super(x, y, size, size*(1f/5f));
		initialize();
		setName("SCD2");
	}
	
	private void initialize(){
		setTexture(Assets.getTextureRegion("chemical_drops"));
	}
	
}
