/*
 * The same camera-following background as SceneBackground1 with the "scene2" texture and name SB2.
 * Its initialize must still end with fit.
 */
package com.syvalin.zombie.main.object.sceneplatform;

import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.lifecycle.MainGame;

public class SceneBackground2 extends SceneBackground1{

	public SceneBackground2(MainGame mainGame){
		super(mainGame);
	}
	
	protected void initialize(){
		setTexture(Assets.getTextureRegion("scene2"));
		setName("SB2");
		fit();
	}
	
}
