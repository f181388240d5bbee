/*
 * Flips an on/off flag, starting on, whenever accumulated update time reaches delay.
 */
package com.syvalin.zombie.game;

public class Blink {

	public float delay;
	public boolean on;
	private float timer;

	public Blink(float delay) {
		this.delay = delay;
		on = true;
	}

	public void update(float delta) {
		timer += delta;
		if (timer >= delay) {
			on = !on;
			// Resets to zero, dropping any overshoot.
			timer = 0;
		}
	}

	public void setDelay(float delay) {
		this.delay = delay;
	}

	public float getDelay() {
		return delay;
	}

	public boolean isOn() {
		return on;
	}
}
