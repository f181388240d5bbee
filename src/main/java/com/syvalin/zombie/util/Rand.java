/*
 * Random helpers: intgr lazily creates one shared Random and returns a value from 0 to maxValue
 * minus one, and bool returns true with about the given probability.
 */
package com.syvalin.zombie.util;

import java.util.Random;

public class Rand {
	
	private static Random random; 
	
	private static void init() {
		if (random == null) random = new Random();
	}
	
	public static int intgr(int maxValue) {
		init();
		// nextInt throws for a maxValue of zero or less.
		return random.nextInt(maxValue);
	}
	
	public static boolean bool(double chance) {
		return Math.random() <= chance;
	}
}
