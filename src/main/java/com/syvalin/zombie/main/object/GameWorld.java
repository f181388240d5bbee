/*
 * Provides a world that updates and draws only entities overlapping a camera-derived rectangle,
 * plus those flagged as always updated. update refreshes that rectangle, rebuilds visibleEntites
 * from the items, platforms and scenes updated this frame, then updates actors and runs their
 * collisions against that list. Expired entities are queued during the loops and removed only
 * after all of them, so no array changes while it is being iterated. A camera must be set before
 * update, since updateCameraBounds reads it.
 */
package com.syvalin.zombie.main.object;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;
import com.syvalin.zombie.game.Cells;
import com.syvalin.zombie.game.Collidable;
import com.syvalin.zombie.game.Collision;
import com.syvalin.zombie.world.Actor;
import com.syvalin.zombie.world.Entity;
import com.syvalin.zombie.world.Item;
import com.syvalin.zombie.world.MovingPlatform;
import com.syvalin.zombie.world.Platform;
import com.syvalin.zombie.world.ScenePlatform;
import com.syvalin.zombie.world.Types;
import com.syvalin.zombie.world.World;

public class GameWorld extends World
{
	private Char player;
	private CameraActor camAct;
	private OrthographicCamera worldCamera;
	/**
	 * Reused copy of a moving platform's bounds taken before it moves.
	 */
	private Entity tmpState = new Entity();
	private Entity cameraBound = new Entity();
	public Cells cells;
	private Array<Entity> expireds;
	/**
	 * Rebuilt on every update; holds the non-actor entities updated this frame.
	 */
	Array<Entity> visibleEntites;
	
	public GameWorld()
	{
		cells = new Cells();
		expireds = new Array<Entity>();
		visibleEntites = new Array<Entity>();
	}
	
	public GameWorld(OrthographicCamera worldCamera)
	{
		this();
		setCamera(worldCamera);
	}
	
	public void setCamera(OrthographicCamera worldCamera)
	{
		this.worldCamera = worldCamera;
	}
	
	public void setPlayer(Char player)
	{
		this.player = player;
	}
	
	public void setCameraActor(CameraActor actor)
	{
		this.camAct = actor;
	}

	public Char getPlayer()
	{
		return player;
	}
	
	public Cells getCells()
	{
		return cells;
	}
	
	public OrthographicCamera getCamera()
	{
		return worldCamera;
	}
	
	/**
	 * Builds a descriptor entity spanning the cell grid, with the cell width and height stored in
	 * register slots 0 and 1.
	 */
	public Entity getWorldAttr()
	{
		Entity e = new Entity(0, 0, cells.getWidth(), cells.getHeight());
		e.register[0] = cells.getCellWidth();
		e.register[1] = cells.getCellHeight();
		e.setType(Types.ENTITY_ATTR);
		e.setName("WA");
		return e;
	}

	/**
	 * Back to front: back scene, platforms, moving platforms, items, actors, front scene.
	 * Visibility uses the bounds from the last update.
	 */
	@Override
	public void draw(Batch batch, float step)
	{
		for(ScenePlatform sp : backScene)
		{
			if(inCamera(sp))
			{
				sp.draw(batch, step);
			}
		}
		
		for(Platform platform : platforms)
		{
			if(inCamera(platform))
			{
				platform.draw(batch, step);
			}
		}
		
		for(MovingPlatform movingPlatform : movingPlatforms)
		{
			if(inCamera(movingPlatform))
			{
				movingPlatform.draw(batch, step);
			}
		}
		for(Item item : items)
		{
			if(inCamera(item))
			{
				item.draw(batch, step);
			}
		}
		for(Actor actor : actors)
		{
			if(inCamera(actor))
			{
				actor.draw(batch, step);
			}
		}
		for(ScenePlatform sp : frontScene)
		{
			if(inCamera(sp))
			{
				sp.draw(batch, step);
			}
		}
	}

	@Override
	public void update(float delta)
	{
		updateCameraBounds();
		
		visibleEntites.clear();
		
		for(Item item : items)
		{
			if((inCamera(item) || item.isAlwaysUpdated()) && !item.isExpired())
			{
				item.update(delta);
				visibleEntites.add(item);
			}
			if(item.isExpired())
				expireds.add(item);
		}
		
		for(MovingPlatform movingPlatform : movingPlatforms)
		{
			if((inCamera(movingPlatform) || movingPlatform.isAlwaysUpdated()) && !movingPlatform.isExpired())
			{
				// The snapshot is taken before the move, so actors standing on the platform's
				// previous position are dragged with it.
				tmpState.set(movingPlatform);
				movingPlatform.update(delta);
				visibleEntites.add(movingPlatform);
				for(Actor actor : actors)
				{
					if(Collision.check(actor, tmpState) == Collision.Side.TOP)
					{
						movingPlatform.drag(actor, delta);
					}
				}
			}
			if(movingPlatform.isExpired())
				expireds.add(movingPlatform);
		}
		
		for(Platform platform : platforms)
		{
			if((inCamera(platform) || platform.isAlwaysUpdated()) && !platform.isExpired())
			{
				platform.update(delta);
				visibleEntites.add(platform);
			}
			if(platform.isExpired())
				expireds.add(platform);
		}
		
		for(ScenePlatform sp : backScene)
		{
			if((inCamera(sp) || sp.isAlwaysUpdated()) && !sp.isExpired())
			{
				sp.update(delta);
				visibleEntites.add(sp);
			}
			if(sp.isExpired())
				expireds.add(sp);
		}
		
		for(ScenePlatform sp : frontScene)
		{
			if((inCamera(sp) || sp.isAlwaysUpdated()) && !sp.isExpired())
			{
				sp.update(delta);
				visibleEntites.add(sp);
			}
			if(sp.isExpired())
				expireds.add(sp);
		}
		
		for(Actor actor : actors)
		{
			if((inCamera(actor) || actor.isAlwaysUpdated()) && !actor.isExpired())
			{
				actor.update(delta);
				if(actor instanceof Collidable)
				{
					// An AutoChar checks the visible entities and the player only. Other
					// collidable actors also check every actor.
					if(actor instanceof AutoChar)
					{
						Collidable collidable = (Collidable) actor;
						collidable.collides(visibleEntites);
						collidable.collides(player);
					}
					else
					{
						Collidable collidable = (Collidable) actor;
						collidable.collides(visibleEntites, actors);
					}
				}
			}
			if(actor.isExpired())
				expireds.add(actor);
		}
		
		expiredRemover();
	}
	
	/**
	 * Update rectangle represent current camera bound
	 */
	public void updateCameraBounds()
	{
		// The rectangle spans the viewport width and runs from y 0 up to the viewport top, so
		// anything below the view still counts. Example: viewport 800x480 centred at (400, 240)
		// gives x 0, width 800, height 480.
		float cw = worldCamera.viewportWidth;
		float ch = worldCamera.viewportHeight;
		float cx = worldCamera.position.x - cw / 2f;
		float top = worldCamera.position.y - ch / 2f + ch;
		cameraBound.set(cx, 0, cw, top);
	}
	
	public boolean inCamera(Entity e)
	{
		return cameraBound.overlaps(e);
	}
	
	/**
	 * Removal matches by identity. A scene platform is removed from both scene lists, since its
	 * layer is not recorded.
	 */
	private void expiredRemover()
	{
		if(expireds.size > 0)
		{
			for(Entity o : expireds)
			{
				if(o instanceof Actor)
					actors.removeValue((Actor) o, true);
				else if(o instanceof Item)
					items.removeValue((Item) o, true);
				else if(o instanceof Platform)
					platforms.removeValue((Platform) o, true);
				else if(o instanceof MovingPlatform)
					movingPlatforms.removeValue((MovingPlatform) o, true);
				else if(o instanceof ScenePlatform)
				{
					backScene.removeValue((ScenePlatform) o, true);
					frontScene.removeValue((ScenePlatform) o, true);
				}
			}
			expireds.clear();
		}
	}

	/**
	 * The camera actor is updated apart from update(), and only once one has been set.
	 */
	public void updateCameraActor(float delta)
	{
		if(camAct != null)
			this.camAct.update(delta);
	}
}
