package com.syvalin.zombie.game;

import com.badlogic.gdx.graphics.g2d.Batch;

//A basic game object which has update and draw method
public interface GameObject {

	public void update(float delta);

	/**
	 * parentAlpha follows the libGDX convention of an alpha inherited from the parent.
	 */
	public void draw(Batch batch, float parentAlpha);

	public boolean isAlwaysUpdated();

	public void setAlwaysUpdated(boolean alwaysUpdated);
}
