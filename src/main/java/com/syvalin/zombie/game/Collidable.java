package com.syvalin.zombie.game;

import com.badlogic.gdx.utils.Array;
import com.syvalin.zombie.world.Entity;

/**
 * Implement it, if you need any kind of collision to be detected
 */
public interface Collidable {

	/**
	 * Overloads cover one entity, one array, or several arrays.
	 */
	public void collides(Entity entity);

	public void collides(Array<? extends Entity> entities);

	public void collides(Array<? extends Entity> ... arrays);

}
