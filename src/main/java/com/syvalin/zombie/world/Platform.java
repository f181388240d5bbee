/*
 * A rectangular entity drawn either as a static texture region or as a looping animation,
 * stretched over its own x, y, width and height. update adds elapsed seconds to time, and draw
 * uses that time to pick the animation frame, so the animation advances only while update is being
 * called. setDrawAnimation picks which of the two is drawn, and that one must be set before draw
 * runs.
 */
package com.syvalin.zombie.world;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.syvalin.zombie.game.GameObject;
import com.syvalin.zombie.util.B2d;

public class Platform extends Entity implements GameObject {
	/**
	 * Elapsed seconds summed by update and used as the animation's state time; subclasses read and
	 * advance it too.
	 */
	protected float time;
	protected TextureRegion texture;
	protected Animation<TextureRegion> animation;

	private boolean alwaysUpdated;
	private boolean drawAnimation;

	public Platform() {}

	public Platform(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	public Platform(float x, float y, float width, float height, Texture texture) {
		super(x, y, width, height);
		setTexture(texture);
	}


	public void setAnimation(Animation animation) {
		this.animation = animation;
	}

	public void setTexture(Texture texture) {
		// Turns the texture into a region with B2d.tr and stores it through the region overload.
		setTexture(B2d.tr(texture));
	}

	public void setTexture(TextureRegion texture) {
		this.texture = texture;
	}

	public void setDrawAnimation(boolean bool) {
		drawAnimation = bool;
	}

	public boolean isDrawAnimation() {
		return drawAnimation;
	}

	@Override
	public void draw(Batch batch, float deltaTime) {
		if (isDrawAnimation()) {
			// Looping lookup: once time passes the animation's duration, the frame index wraps
			// back to the first frame.
			batch.draw(animation.getKeyFrame(time, true), x, y, width, height);
		} else {
			batch.draw(texture, x, y, width, height);
		}
	}

	@Override
	public void update(float deltaTime) {
		time += deltaTime;
	}

	@Override
	public boolean isAlwaysUpdated() {
		return alwaysUpdated;
	}

	@Override
	public void setAlwaysUpdated(boolean alwaysUpdated) {
		this.alwaysUpdated = alwaysUpdated;
	}

}
