/*
 * Keeps a background image fitted around the world camera's view. The sprite first takes its size
 * from the texture region. Then each update rebuilds the camera's visible rectangle and passes it
 * to fitOutside. The viewport size is read once, while the camera position is read on every
 * update. Subclasses override initialize to swap the texture and name, and they must end with fit.
 */
package com.syvalin.zombie.main.object.sceneplatform;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.lifecycle.MainGame;
import com.syvalin.zombie.world.ScenePlatform;

public class SceneBackground1 extends ScenePlatform{

	protected MainGame mainGame;
	protected Vector2 cameraBottomLeft;
	protected Rectangle cameraBounds;
	float viewportWidth;
    float viewportHeight;
	
	public SceneBackground1(MainGame mainGame){
		// This must be set before initialize, because fit reads the world camera through it, and
		// initialize may be a subclass override that runs during construction.
		this.mainGame = mainGame;
		initialize();
	}
	
	protected void initialize(){
		setTexture(Assets.getTextureRegion("scene1"));
		setName("SB1");
		fit();
	}
	
	protected void fit(){
		setSize(texture.getRegionWidth(), texture.getRegionHeight());
		// These values are cached here, so matchPos uses the viewport size taken at fit time, not
		// the camera's current one.
		viewportWidth = mainGame.worldCamera.viewportWidth;
		viewportHeight = mainGame.worldCamera.viewportHeight;
        // These objects must exist before matchPos writes into them, and they are reused on each
        // update instead of being allocated again.
        cameraBottomLeft = new Vector2();
        cameraBounds = new Rectangle();
        matchPos();
	}
	
	@Override
	public boolean isAlwaysUpdated() {
		return true;
	}
	
	@Override
	public void update(float delta) {
		matchPos();
	}
	
	protected void matchPos(){
		// An orthographic camera's position is its centre, so half the viewport is subtracted: a
		// camera at (50, 30) with a 20 by 10 viewport gives a bottom-left of (40, 25).
		cameraBottomLeft.x = mainGame.worldCamera.position.x - viewportWidth/2;
        cameraBottomLeft.y = mainGame.worldCamera.position.y - viewportHeight/2;
        cameraBounds.set(cameraBottomLeft.x, cameraBottomLeft.y, 
				viewportWidth, viewportHeight);
        fitOutside(cameraBounds);
	}
	
}
