/*
 * Offsets a fixed rectangle by three caller-configured BouncingValues. update advances them and
 * caches their values; getters add the shakes to position and use bubble to pull every side in, so
 * results reflect the last update and equal initialBounds before the first.
 */
package com.syvalin.zombie.game;

import com.badlogic.gdx.math.Rectangle;

/**
 * Contains Motion Effects for a Rectangle
 */
public class MotionFx {

	public Rectangle initialBounds;

	public BouncingValue bubble;
	private float bubbleValue;

	public BouncingValue verticalShake;
	private float verticalShakeValue;

	public BouncingValue horizontalShake;
	private float horizontalShakeValue;

	public MotionFx(Rectangle initialBounds) {
		this.initialBounds = initialBounds;

		bubble = new BouncingValue();
		verticalShake = new BouncingValue();
		horizontalShake = new BouncingValue();
	}

	public void update() {
		bubble.update();
		bubbleValue = bubble.getValue();

		verticalShake.update();
		verticalShakeValue = verticalShake.getValue();

		horizontalShake.update();
		horizontalShakeValue = horizontalShake.getValue();
	}

	public float getX() {
		return initialBounds.x + bubbleValue + horizontalShakeValue;
	}

	public float getY() {
		return initialBounds.y + bubbleValue + verticalShakeValue;
	}

	public float getWidth() {
		// Bubble 5 on width 100 moves x right by 5 and gives width 90, shrinking around the
		// centre; a negative value grows it.
		return initialBounds.width + (bubbleValue * -2);
	}

	public float getHeight() {
		return initialBounds.height + (bubbleValue * -2);
	}
}
