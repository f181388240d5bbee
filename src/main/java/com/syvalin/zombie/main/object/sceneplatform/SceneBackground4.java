/*
 * The same camera-following background as SceneBackground1 with the "scene4" texture and name SB4.
 * Its initialize must still end with fit.
 */
package com.syvalin.zombie.main.object.sceneplatform;

import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.lifecycle.MainGame;

public class SceneBackground4 extends SceneBackground1{

	public SceneBackground4(MainGame mainGame){
		super(mainGame);
	}
	
	protected void initialize(){
		setTexture(Assets.getTextureRegion("scene4"));
		setName("SB4");
		fit();
	}
	
}
