/*
 * Countdown timer driven by step calls: start counts down the given seconds, startIndefinite runs
 * until stop is called, and isRunning turns false once a timed count reaches zero or below.
 */
package com.syvalin.zombie.util;

public class DelayTime {
	
	private float time;
	private boolean running, indefinite;
	private float givenTime;
	
	public void start(float seconds) {
		givenTime = seconds;
		time = seconds;
		running = true;

		if (indefinite) indefinite = false;
	}
	
	public void startIndefinite() {
		running = true;
		indefinite = true;

		if (time != 0) {
			time = 0;
			givenTime = 0;
		}
	}
	
	public void stop() {
		running = false;
		time = 0;
		givenTime = 0;
		indefinite = false;
	}
	
	public boolean isRunning() {
		return running;
	}
	
	public boolean isIndefinite() {
		return indefinite;
	}
	
	public float getRemainingTime() {
		return time;
	}
	
	public float getGivenTime() {
		return givenTime;
	}
	
	public void step(float delta) {
		// Indefinite runs skip the countdown entirely; a stopped timer passes through without
		// changing time.
		if (!running || !indefinite) {
			if (running) time -= delta;
			if (time <= 0) running = false;
		}
	}
}
