package com.syvalin.zombie.main.object;

/**
 * This interface defines entity that 
 * contains injure value.
 */

public interface Dangerous
{
	/**
	 * Get injure value
	 * 
	 * @return amount of injure
	 */
	int getInjureValue();
	
	/**
	 * Set injure value
	 * 
	 * @param value the amount of injure
	 */
	void setInjureValue(int value);
}
