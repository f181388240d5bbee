/*
 * A collectible with an integer value, drawn either from a looping animation or from a single
 * texture region, and bobbing up and down around its y position. update works out the draw
 * position from the bounce offset and draw uses it, so an item draws at 0,0 until its first
 * update.
 */
package com.syvalin.zombie.world;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.syvalin.zombie.game.GameObject;
import com.syvalin.zombie.util.B2d;

public class Item extends Entity implements GameObject {

	protected TextureRegion texture;
	protected Animation<TextureRegion> animation;
	/**
	 * bounceStateY is the running offset from y; bounceRange bounds it above and below, and
	 * bounceVel is its speed per second.
	 */
	protected float drawX, drawY, bounceRange, bounceVel, bounceStateY;
	protected boolean drawAnimation;
	private boolean alwaysUpdated;
	protected int value;
	private float time;
	
	public Item() {}
	
	public Item(float left, float bottom, float width, float height) {
		super(left, bottom, width, height);
	}
	
	public Item(float left, float bottom, float width, float height, Texture texture) {
		super(left, bottom, width, height);
		setTexture(texture);
	}
	
	public void setAnimation(Animation animation) {
		this.animation = animation;
	}
	
	public void setTexture(Texture texture) {
		setTexture(B2d.tr(texture));
	}

	public void setTexture(TextureRegion textureRegion) {
		this.texture = textureRegion;
	}

	public void setDrawAnimation(boolean drawAnimation) {
		this.drawAnimation = drawAnimation;
	}

	public void setBounceRange(float bounceRange) {
		this.bounceRange = bounceRange;
	}
	
	public void setBounceVel(float bounceVel) {
		this.bounceVel = bounceVel;
	}
	
	public void setValue(int value) {
		this.value = value;
	}

	public float getBounceRange() {
		return bounceRange;
	}
	
	public int getValue() {
		return value;
	}
	
	public boolean isDrawAnimation() {
		return drawAnimation;
	}

	@Override
	public void draw(Batch batch, float delta) {
		// The animation clock advances only while the item is drawn and is never reset; the key
		// frame lookup loops.
		time += delta;
		if (isDrawAnimation()) {
			batch.draw(animation.getKeyFrame(time, true), drawX, drawY, width, height);
		} else {
			batch.draw(texture, drawX, drawY, width, height);
		}
	}
	
	@Override
	public void update(float delta) {
		// Reversal uses the drawY left by the previous update: with y 100, range 5 and bounceVel
		// 10, the offset grows by 1 per 0.1-second step, and once drawY passes 105 the velocity
		// becomes -10.
		if (bounceVel != 0) {
			float max = y + bounceRange;
			float min =y - bounceRange;
			if (drawY > max && bounceVel > 0) {
				drawY = max;
				bounceVel = -bounceVel;
			} else if (drawY < min && bounceVel < 0) {
				drawY = min;
				bounceVel = -bounceVel;
			}
		}

		bounceStateY += bounceVel * delta;

		drawX = x;
		drawY = y + bounceStateY;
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
