/*
 * The same camera-following background as SceneBackground1 with the "scene3" texture and name SB3.
 * Its initialize must still end with fit.
 */
package com.syvalin.zombie.main.object.sceneplatform;

import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.lifecycle.MainGame;

public class SceneBackground3 extends SceneBackground1{

	public SceneBackground3(MainGame mainGame){
		super(mainGame);
	}
	
	protected void initialize(){
		setTexture(Assets.getTextureRegion("scene3"));
		setName("SB3");
		fit();
	}
	
}
