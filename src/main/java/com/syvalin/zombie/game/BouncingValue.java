package com.syvalin.zombie.game;

/**
 * A value that moves by delta on each update and turns back when it reaches its min or max.
 */
public class BouncingValue {

	private float minValue;
	private float maxValue;
	private float delta;
	private float value;

	public void setMinValue(float minValue) {
		this.minValue = minValue;
	}

	public void setMaxValue(float maxValue) {
		this.maxValue = maxValue;
	}

	public void setDelta(float delta) {
		this.delta = delta;
	}

	public void setValue(float value) {
		this.value = value;
	}

	public void update() {
		value += delta;
		if (value >= maxValue) {
			value = maxValue;
			delta = -Math.abs(delta);
		} else if (value <= minValue) {
			value = minValue;
			delta = Math.abs(delta);
		}
	}

	public float getValue() {
		return value;
	}
}
