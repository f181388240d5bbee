package com.syvalin.zombie.game;

import com.badlogic.gdx.graphics.g2d.Batch;

//A basic game object which has update and draw method
public interface GameObject {

	public void update(float delta);

	public void draw(Batch batch, float delta);

	public boolean isAlwaysUpdated();

	public void setAlwaysUpdated(boolean alwaysUpdated);
}
