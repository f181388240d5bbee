/*
 * A rectangle with the "green_trans" texture that is drawn only while its debug flag is on.
 * Otherwise it stays in the scene but draws nothing.
 */
package com.syvalin.zombie.main.object.sceneplatform;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.world.ScenePlatform;

public class FinishSign extends ScenePlatform{

	private boolean debug;
	
	public FinishSign(float x, float y, float width, float height, boolean debug){
		super(x, y, width, height);
		this.debug = debug;
		setTexture(Assets.getTextureRegion("green_trans"));
		setName("FS");
	}
	
	/**
	 * The flag can be switched at run time, and the next draw call follows it.
	 */
	public void setDebug(boolean debug){ this.debug = debug; }
	public boolean isDebug(){ return debug; }
	
	@Override
	public void draw(Batch batch, float delta) {
		// When debug is off, skipping super.draw leaves the object in place with its bounds but
		// makes it invisible.
		if (debug) super.draw(batch, delta);
	}
	
}
