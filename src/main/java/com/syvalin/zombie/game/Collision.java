/*
 * Decides which side of an entity a mob touches from the centres of both boxes and the shape of
 * their overlap. check gets that overlap from thirdShape, which writes into one shared rectangle;
 * the centre vectors are shared too.
 */
package com.syvalin.zombie.game;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.syvalin.zombie.world.Entity;
import com.syvalin.zombie.world.Mob;

public class Collision {

	public enum Side {TOP, RIGHT, BOTTOM, LEFT, NONE}

	private static final Vector2 Vec2a = new Vector2();
	private static final Vector2 Vec2b = new Vector2();
	private static final Rectangle rectangleResult = new Rectangle();

	/**
	 * Mob at y 8 and entity at y 0, both 10 by 10 at the same x, overlap 10 wide and 2 high; the
	 * mob centre is higher and the overlap wider, so TOP. An overlap exactly as wide as tall stays
	 * NONE.
	 */
	public static Side check(Mob mob, Entity entity) {
		Side side = Side.NONE;

		if (mob.overlaps(entity)) {
			Vector2 mobCenter = mob.getCenter(Vec2a);
			Vector2 enmCenter = entity.getCenter(Vec2b);

			Rectangle overlap = thirdShape(mob, entity);

			if (mobCenter.y > enmCenter.y && overlap.width > overlap.height)
				side = Side.TOP;

			else if (mobCenter.x > enmCenter.x && overlap.width < overlap.height)
				side = Side.RIGHT;

			else if (mobCenter.y < enmCenter.y && overlap.width > overlap.height)
				side = Side.BOTTOM;

			else if (mobCenter.x < enmCenter.x && overlap.width < overlap.height)
				side = Side.LEFT;
		}

		return side;
	}

	/**
	 * Width is right's width when left fully spans it, else left's width minus the x gap; height
	 * works the same vertically. Without overlap the previous call's rectangle comes back
	 * unchanged.
	 */
	static Rectangle thirdShape(Rectangle a, Rectangle b) {
		if (a.overlaps(b)) {
			Rectangle left = (a.x < b.x) ? a : b;
			Rectangle bottom = (a.y < b.y) ? a : b;
			Rectangle right = (a.x < b.x) ? b : a;
			Rectangle top = (a.y < b.y) ? b : a;

			// Find the width of the third shape
			if (left.x + left.width > right.x + right.width)
				rectangleResult.width = right.width;
			else
				rectangleResult.width = (left.width - (right.x - left.x));

			// Find the height of the third shape
			if (bottom.y + bottom.height > top.y + top.height)
				rectangleResult.height = top.height;
			else
				rectangleResult.height = (bottom.height - (top.y - bottom.y));
		}

		return rectangleResult;
	}

	//Checks
	static boolean inVerticalDirection(Entity a, Entity b) {
		// Strict comparisons, so touching edges do not count.
		return rightX(a) > b.x && a.x < rightX(b);
	}

	/**
	 * True when the vertical spans overlap by more than zero, so the boxes sit beside each other.
	 */
	static boolean inHorizontalDirection(Entity a, Entity b) {
		return topY(a) > b.y && a.y < topY(b);
	}

	static float rightX(Entity a) {
		return a.x + a.width;
	}

	static float topY(Entity a) {
		return a.y + a.height;
	}
}
