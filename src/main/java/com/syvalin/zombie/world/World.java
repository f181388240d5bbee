/*
 * Holds every entity of a level in separate typed lists and drives them all as one GameObject.
 * draw paints the lists in a fixed order, and update walks the same lists in a different order.
 * getEntities rebuilds one combined array on each call, and clear empties every list. Entities are
 * only added through the add methods or the public arrays.
 */
package com.syvalin.zombie.world;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;
import com.syvalin.zombie.game.GameObject;

public class World implements GameObject {
	public Array<Actor> actors;
	public Array<Item> items;
	public Array<Platform> platforms;
	public Array<MovingPlatform> movingPlatforms;
	public Array<ScenePlatform> backScene;
	public Array<ScenePlatform> frontScene;

	/**
	 * Scratch array refilled by getEntities. Callers get this same instance, so a later
	 * getEntities or clear changes what they hold.
	 */
	public Array<Entity> allEntities;

	public World() {
		actors = new Array<Actor>();
		platforms = new Array<Platform>();
		movingPlatforms = new Array<MovingPlatform>();
		backScene = new Array<ScenePlatform>();
		frontScene = new Array<ScenePlatform>();
		items = new Array<Item>();
		allEntities = new Array<Entity>();
	}

	@Override
	public void draw(Batch batch, float deltaTime) {
		// Draw order sets the layering: back scene panels first, then actors, items, moving and
		// static platforms, and front scene panels last, on top of everything.
		for (ScenePlatform panel : backScene) {
			panel.draw(batch, deltaTime);
		}
		for (Actor a : actors) {
			a.draw(batch, deltaTime);
		}
		for (Item item : items) {
			item.draw(batch, deltaTime);
		}
		for (MovingPlatform mp : movingPlatforms) {
			mp.draw(batch, deltaTime);
		}
		for (Platform p : platforms) {
			p.draw(batch, deltaTime);
		}
		for (ScenePlatform panel : frontScene) {
			panel.draw(batch, deltaTime);
		}
	}

	@Override
	public void update(float deltaTime) {
		for (Actor a : actors) {
			a.update(deltaTime);
		}
		for (Item item : items) {
			item.update(deltaTime);
		}
		for (MovingPlatform mp : movingPlatforms) {
			mp.update(deltaTime);
		}
		for (Platform p : platforms) {
			p.update(deltaTime);
		}
		// ScenePlatform.update does nothing; scene panels advance their animation in draw instead.
		for (ScenePlatform panel : backScene) {
			panel.update(deltaTime);
		}
		for (ScenePlatform panel : frontScene) {
			panel.update(deltaTime);
		}
	}

	public void addActor(Actor actor) {
		actors.add(actor);
	}

	public void addItem(Item item) {
		items.add(item);
	}

	public void addMovingPlatform(MovingPlatform platform) {
		movingPlatforms.add(platform);
	}

	public void addPlatform(Platform platform) {
		platforms.add(platform);
	}

	public void addBackScene(ScenePlatform scPlatform) {
		backScene.add(scPlatform);
	}

	public void addFrontScene(ScenePlatform scPlatform) {
		frontScene.add(scPlatform);
	}

	public Array<Entity> getEntities() {
		// Cleared first so repeated calls do not pile up copies; an entity added to two lists
		// still appears twice.
		allEntities.clear();
		allEntities.addAll(actors);
		allEntities.addAll(platforms);
		allEntities.addAll(movingPlatforms);
		allEntities.addAll(items);
		allEntities.addAll(backScene);
		allEntities.addAll(frontScene);
		return allEntities;
	}

	public void clear() {
		// Clearing allEntities as well empties any array a caller kept from getEntities.
		allEntities.clear();
		actors.clear();
		items.clear();
		platforms.clear();
		movingPlatforms.clear();
		backScene.clear();
		frontScene.clear();
	}

	@Override
	public boolean isAlwaysUpdated() {
		// always false
		return false;
	}

	@Override
	public void setAlwaysUpdated(boolean alwaysUpdated) {
		// do nothing
	}

}
