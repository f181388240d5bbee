/*
 * An entity that moves by a velocity vector and tracks which way it faces horizontally and
 * vertically. Setting a velocity component updates the matching facing, and move adds velocity to
 * position, either once per call or scaled by delta.
 */
package com.syvalin.zombie.world;

import com.badlogic.gdx.math.Vector2;

public class Mob extends Entity {
	
	public enum Direction {
		LEFT, RIGHT, UP, DOWN
	}
	
	public final Vector2 velocity = new Vector2();
	
	public Direction verticalDirection, horizontalDirection;
	
	public Mob() {
		horizontalDirection = Direction.RIGHT;
		verticalDirection = Direction.DOWN;
	}
	
	public void move() {
		x += velocity.x;
		y += velocity.y;
	}
	
	public void move(float delta) {
		x += velocity.x * delta;
		y += velocity.y * delta;
	}

	public void setVel(float x, float y) {
		setVelX(x);
		setVelY(y);
	}
	
	public void setVelX(float x) {
		velocity.x = x;
		// A zero component leaves the facing as it was, so a stopped mob keeps its last direction.
		if (velocity.x > 0) {
			if (horizontalDirection != Direction.RIGHT) horizontalDirection = Direction.RIGHT;
		} else if (velocity.x < 0 ){
			if (horizontalDirection != Direction.LEFT) horizontalDirection = Direction.LEFT;
		}
	}
	
	public void setVelY(float y) {
		velocity.y = y;
		if (velocity.y > 0) {
			if (verticalDirection != Direction.UP) verticalDirection = Direction.UP;
		} else if (velocity.y < 0) {
			if (verticalDirection != Direction.DOWN) verticalDirection = Direction.DOWN;
		}
	}
	
	public void setZeroVel() {
		if (velocity.x != 0) velocity.x = 0;
		if (velocity.y != 0) velocity.y = 0;
	}
	
	public float getVelX() {
		return velocity.x;
	}
	
	public float getVelY() {
		return velocity.y;
	}
}
