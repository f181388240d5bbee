/*
 * A libGDX rectangle that carries a name, an integer type, an expired flag, a four-float register
 * and a saved origin rectangle. Construction picks the type from the runtime subclass, names the
 * object "entity" and records the current bounds as origin; getEntity builds a plain Entity
 * carrying the same fields.
 */
package com.syvalin.zombie.world;

import com.badlogic.gdx.math.Rectangle;

public class Entity extends Rectangle {
	
	public float[] register;
	
	public Rectangle origin;
	
	protected boolean expired;
	private String name;
	private int type;
	
	public Entity() {
		initialize();
	}
	
	public Entity(float left, float bottom, float width, float height) {
		super(left, bottom, width, height);
		initialize();
	}
	
	/**
	 * instanceof sees the real subclass even though this runs inside the base constructor, so
	 * subclasses get their type without setting it; a class that matches no branch keeps type 0.
	 */
	private void initialize() {
		if (this instanceof Actor) setType(Types.ENTITY_ACTOR);

		else if (this instanceof Platform) {
			if (this instanceof TiledPlatform) setType(Types.ENTITY_TILEDPLATFORM);
			else setType(Types.ENTITY_PLATFORM);
		} 
		
		else if (this instanceof MovingPlatform) { 
			if (this instanceof MovingTiledPlatform) setType(Types.ENTITY_MOVINGTILEDPLATFORM);
			else setType(Types.ENTITY_MOVINGPLATFORM);
		} 
			
		else if (this instanceof Item) setType(Types.ENTITY_ITEM);
		else if (this instanceof ScenePlatform) setType(Types.ENTITY_SCENEPLATFORM);
			
		setName("entity");
		register = new float[4];
		setOrigin();
	}
	
	/**
	 * Copies the bounds at the moment of the call; later moves leave origin unchanged.
	 */
	public void setOrigin() {
		if (origin == null) {
			origin = new Rectangle();
		}
		origin.set(this);
	}
	
	public void setType(int _type) {
		type = _type;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public void setExpired(boolean expired) {
		this.expired = expired;
	}
	
	public String getName() {
		return name;
	}
	
	public int getType() {
		return type;
	}
	
	public Entity getEntity() {
		Entity entity = new Entity(x, y, width, height);
		entity.name = name;
		entity.type = type;
		// The register array is shared with the copy rather than duplicated, so a write through
		// either object is seen by both; origin is copied by value.
		entity.register = register;
		entity.expired = expired;
		entity.origin.set(origin);
		return entity;
	}
	
	public boolean isExpired() {
		return expired;
	}
	
	public float centerX() {
		return x + width / 2;
	}
	
	public float centerY() {
		return y + height / 2;
	}
	
	public float rightX() {
		return x + width;
	}
	
	public float topY() {
		return y + height;
	}
}
