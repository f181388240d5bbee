/*
 * The same drawable rectangle as Platform, either a texture region or a looping animation, but its
 * time, texture and animation fields are public. Its clock advances inside draw rather than
 * update. As a result its animation moves on only while the panel is drawn. update does nothing,
 * although World still calls it every frame.
 */
package com.syvalin.zombie.world;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.syvalin.zombie.game.GameObject;
import com.syvalin.zombie.util.B2d;

public class ScenePlatform extends Entity implements GameObject {
	public float time;
	public TextureRegion texture;
	public Animation<TextureRegion> animation;

	private boolean alwaysUpdated;
	private boolean drawAnimation;

	public ScenePlatform() {}

	public ScenePlatform(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	public ScenePlatform(float x, float y, float width, float height, Texture texture) {
		super(x, y, width, height);
		setTexture(texture);
	}

	public void setAnimation(Animation animation) {
		this.animation = animation;
	}

	public void setTexture(Texture texture) {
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
		// Because the clock moves here, a panel that is not drawn keeps its current frame.
		time += deltaTime;

		if (isDrawAnimation()) {
			// Same looping frame lookup as Platform; animation must be set when drawAnimation is
			// true.
			batch.draw(animation.getKeyFrame(time, true), x, y, width, height);
		} else {
			batch.draw(texture, x, y, width, height);
		}
	}

	@Override
	public boolean isAlwaysUpdated() {
		return alwaysUpdated;
	}

	@Override
	public void setAlwaysUpdated(boolean alwaysUpdated) {
		this.alwaysUpdated = alwaysUpdated;
	}

	@Override
	public void update(float deltaTime) {
	}

}
