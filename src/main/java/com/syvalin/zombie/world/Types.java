/*
 * Integer tags for entity kinds. ENTITY_ATTR and ENTITY_ACTOR share the value 1, so those two
 * cannot be told apart by value.
 */
package com.syvalin.zombie.world;

public final class Types {

	public static final int ENTITY_ATTR = 1;
	public final static int ENTITY_ACTOR = 1;

	public final static int ENTITY_PLATFORM = 2;

	public final static int ENTITY_MOVINGPLATFORM = 3;

	public final static int ENTITY_TILEDPLATFORM = 4;
	public final static int ENTITY_MOVINGTILEDPLATFORM = 5;

	public final static int ENTITY_ITEM = 6;

	public final static int ENTITY_SCENEPLATFORM = 7;
}
