package com.syvalin.zombie.game;

/**
 * Implement it, if you need any kind of entities can be injured, has health amount
 */
public interface Injurable {

	public int getHealthAmount();

	public void setHealthAmount(int health);

	public void setMaxHealthAmount(int maxHealth);

	/**
	 * Implementations decide how damage and the maximum from setMaxHealthAmount bound the health.
	 */
	public void injures(int damage);
}
