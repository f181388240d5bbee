package com.syvalin.zombie.config;

//Global configuration
public final class Config {

	//Common properties
	public static final float UI_SIZE = 480f;
	/**
	 * Kept separate from UI_SIZE, so world and UI scales can differ.
	 */
	public static final float WORLD_SIZE = 50f;


}
