/*
 * Builds a character on top of Actor. It turns commands such as stop, move, jump, attack, hurt and
 * die into left- or right-facing activities, tracks health, and resolves contacts with platforms
 * and other characters. Each update keeps x at zero or above and starts dying once health is zero
 * and no hurt or die activity runs. It then advances an idle "breathing" size pulse and moves the
 * drawn sprite to match. fitTexture must run before update or draw, because it creates
 * drawingState and the pulse limits. The array collision passes call collides for each entity and
 * then start a fall when a walking or idle character ended on no platform top.
 */
package com.syvalin.zombie.main.object;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.syvalin.zombie.game.Collidable;
import com.syvalin.zombie.game.Collision;
import com.syvalin.zombie.game.Collision.Side;
import com.syvalin.zombie.game.Injurable;
import com.syvalin.zombie.main.object.character.Player;
import com.syvalin.zombie.world.Actor;
import com.syvalin.zombie.world.Entity;
import com.syvalin.zombie.world.Item;
import com.syvalin.zombie.world.Mob.Direction;
import com.syvalin.zombie.world.MovingPlatform;
import com.syvalin.zombie.world.Platform;
import com.syvalin.zombie.world.ScenePlatform;

public class Char extends Actor implements Injurable, Collidable
{
	protected float additionalDrawWidth;
	protected float additionalDrawHeight;

	/**
	 * Step added to additionalDrawWidth on each idle update; its sign flips at the bounds so the
	 * width swings back and forth.
	 */
	float eWDelta;

	/**
	 * Upper bound of the idle width pulse, 5% of the fitted texture width.
	 */
	float maxAdditionalDW;
	
	float eHDelta;

	float maxAdditionalDH;
	
	/**
	 * Rectangle the sprite is drawn into, kept apart from the collision bounds (x, y, width,
	 * height).
	 */
	protected Rectangle drawingState;
	
	protected int healthAmount;
	
	protected int maxHealthAmount;
	
	protected int attackValue;
	
	/**
	 * Set after the first hit of an attack so one attack injures at most once; cleared by
	 * attackOnce.
	 */
	protected boolean attackHit;
	
	float originX;
	float originY;
	float scaleX;
	float scaleY;
	float rotation;
	
	protected boolean onTopStatus;
	
	/**
	 * Last spot where the player stood idle on a platform that is neither Dangerous nor moving.
	 */
	public float lastStandX;
	public float lastStandY;
	
	public Char(float posX, float posY, float sizeWidth, float sizeHeight)
	{
		setPosition(posX, posY);
		setSize(sizeWidth, sizeHeight); 
		setOrigin();
		setHealthAmount(1);
		this.attackValue = 1;
	}
	
	/**
	 * Fits the first IDLE_RIGHT frame inside the current bounds, then sets the collision size to
	 * that fitted size times ww. Example: fitted width 40 and ww 0.5 give width 20,
	 * maxAdditionalDW 2 and eWDelta 0.06.
	 */
	public void fitTexture(float ww)
	{
		TextureRegion state;
		state = getAnimation(Activity.IDLE_RIGHT).getKeyFrame(0);
		drawingState = new Rectangle(x, y, state.getRegionWidth(), state.getRegionHeight());
		drawingState.fitInside(this);
		width = drawingState.width * ww;
		height = drawingState.height * ww;
		
		originX = 0;
		originY = 0;
		scaleX = 1;
		scaleY = 1;
		rotation = 0;
		
		this.maxAdditionalDW = drawingState.width * 0.05f;
		this.maxAdditionalDH = drawingState.height * 0.05f;
		eWDelta = 0.03f * maxAdditionalDW;
		eHDelta = 0.03f * maxAdditionalDH;
	}
	
	private void updateBreathFx()
	{
		if(!isStop())
		{
			if(additionalDrawWidth != 0)
				additionalDrawWidth = 0f;
			if(additionalDrawHeight != 0)
				additionalDrawHeight = 0f;
		}
		else
		{
			// The sign flips only after the bound is passed, so the pulse can overshoot max or
			// drop below zero by one step.
			if((additionalDrawWidth > maxAdditionalDW && eWDelta > 0f) || (additionalDrawWidth <= 0 && eWDelta < 0f))
			{
				eWDelta = -eWDelta;
			}
			if((additionalDrawHeight > maxAdditionalDH && eHDelta > 0f) || (additionalDrawHeight <= 0 && eHDelta < 0f))
			{
				eHDelta = -eHDelta;
			}
			additionalDrawWidth += eWDelta;
			additionalDrawHeight += eHDelta;
		}
	}
	
	public Rectangle getDrawingState()
	{
		return drawingState;
	}
	
	private void updateDrawingState()
	{
		// Centres the widened sprite on the collision box. Example: width 20 and drawn width 40 +
		// 1 give an x offset of -10.5.
		drawingState.x = x + (width/2f - (drawingState.width + additionalDrawWidth)/2f);
		drawingState.y = y;
	}
	
	@Override
	public void update(float delta)
	{
		super.update(delta);
		if(x < 0) x = 0;
		
		// Waiting while hurt lets the hurt animation started by injures play out before the die
		// activity begins.
		if(healthAmount == 0 && !isHurt() && !isDead()) 
		{
			die();
		}
		
		updateBreathFx();
		updateDrawingState();
	}

	@Override
	public void draw(Batch batch, float step)
	{
		// Animation time advances by the render step, not the update delta, and the key frame
		// loops.
		animTimeState += step;
		batch.draw(anim.getKeyFrame(animTimeState, true), drawingState.x, drawingState.y, originX, originY, drawingState.width + additionalDrawWidth, drawingState.height + additionalDrawHeight, scaleX, scaleY, rotation);
	}
	
	public void stop()
	{
		if(isHorizontalDirection(Direction.RIGHT))
			startActivity(Activity.IDLE_RIGHT);
		else
			startActivity(Activity.IDLE_LEFT);
	}
	
	public void moveRight()
	{
		startActivity(Activity.MOVE_RIGHT);
	}
	
	public void moveLeft()
	{
		startActivity(Activity.MOVE_LEFT);
	}
	
	public void jump()
	{
		if(isHorizontalDirection(Direction.RIGHT))
			startActivity(Activity.JUMP_RIGHT);
		else
			startActivity(Activity.JUMP_LEFT);
	}
	
	public void fall()
	{
		if(isHorizontalDirection(Direction.RIGHT))
			startActivity(Activity.FALL_RIGHT);
		else
			startActivity(Activity.FALL_LEFT);
	}
	
	public void attack()
	{
		if(isHorizontalDirection(Direction.RIGHT))
			startActivity(Activity.ATTACK_RIGHT);
		else
			startActivity(Activity.ATTACK_LEFT);
	}
	
	/**
	 * Faces usedDirection and runs one attack for the length of the right-facing attack animation,
	 * used for both sides. A direction other than RIGHT or LEFT changes facing but starts no
	 * activity.
	 */
	public void attackOnce(Direction usedDirection)
	{
		attackHit = false;
		if(horizontalDirection != usedDirection)
			horizontalDirection = usedDirection;
		float time = getAnimation(Activity.ATTACK_RIGHT).getAnimationDuration();
		if(usedDirection == Direction.RIGHT)
			startActivity(Activity.ATTACK_RIGHT, time);
		else if(usedDirection == Direction.LEFT)
			startActivity(Activity.ATTACK_LEFT, time);
	}
	
	public void attackOnce()
	{
		if(isHorizontalDirection(Direction.RIGHT))
			attackOnce(Direction.RIGHT);
		else
			attackOnce(Direction.LEFT);
	}
	
	public void hurt()
	{
		if(isHorizontalDirection(Direction.RIGHT))
			startActivity(Activity.HURT_RIGHT);
		else
			startActivity(Activity.HURT_LEFT);
	}
	
	/**
	 * The hurt activity lasts one right-facing hurt animation, whichever way the character faces.
	 */
	public void hurtOnce()
	{
		float time = getAnimation(Activity.HURT_RIGHT).getAnimationDuration();
		if(isHorizontalDirection(Direction.RIGHT))
			startActivity(Activity.HURT_RIGHT, time);
		else
			startActivity(Activity.HURT_LEFT, time);
	}
	
	public void die()
	{
		if(isHorizontalDirection(Direction.RIGHT))
			startActivity(Activity.DIE_RIGHT);
		else
			startActivity(Activity.DIE_LEFT);
	}
	
	/**
	 * On the first die step, vertical speed is set to constVelY. Each later step then applies
	 * double gravity and a slight damping, so the body pops up and drops.
	 */
	@Override
	protected void onDie(Direction usedDirection, float delta)
	{
		if(isActivityJustStarted)
			setVelY(constVelY);
		
		setVelY(getVelY() - (constantGravity * delta * 2f));
		setVelY(getVelY() * (1f - delta * 0.1f));
	}
	
	public void duck()
	{
		if(isHorizontalDirection(Direction.RIGHT))
			startActivity(Activity.DUCK_RIGHT);
		else
			startActivity(Activity.DUCK_LEFT);
	}
	
	public boolean isStop()
	{
		return isActivity(Activity.IDLE_RIGHT) || isActivity(Activity.IDLE_LEFT);
	}
	
	public boolean isMoveRight()
	{
		return isActivity(Activity.MOVE_RIGHT);
	}
	
	public boolean isMoveLeft()
	{
		return isActivity(Activity.MOVE_LEFT);
	}

	public boolean isMoving()
	{
		return isMoveRight() || isMoveLeft();
	}
	
	public boolean isJump()
	{
		return isActivity(Activity.JUMP_RIGHT) || isActivity(Activity.JUMP_LEFT);
	}
	
	public boolean isFall()
	{
		return isActivity(Activity.FALL_RIGHT) || isActivity(Activity.FALL_LEFT);
	}

	public boolean isAttack()
	{
		return isActivity(Activity.ATTACK_RIGHT) || isActivity(Activity.ATTACK_LEFT);
	}

	public boolean isHurt()
	{
		return isActivity(Activity.HURT_RIGHT) || isActivity(Activity.HURT_LEFT);
	}

	public boolean isDead()
	{
		return isActivity(Activity.DIE_RIGHT) || isActivity(Activity.DIE_LEFT);
	}
	
	public boolean isDuck()
	{
		return isActivity(Activity.DUCK_RIGHT) || isActivity(Activity.DUCK_LEFT);
	}
	
	public boolean isRight()
	{
		return isHorizontalDirection(Direction.RIGHT);
	}
	
	public boolean isLeft()
	{
		return isHorizontalDirection(Direction.LEFT);
	}
	
	public boolean onTop()
	{
		return onTopStatus;
	}
	
	/**
	 * Resolves one platform by the current activity, using the side from Collision.check. eHeight
	 * is 1% of height and acts as overlap tolerance. Standing characters are placed eHeight below
	 * the platform top so they keep touching it. A walking character is blocked only when the
	 * platform top is more than 2*eHeight above its feet. Example: height 50 gives eHeight 0.5, so
	 * a ledge 0.8 high blocks but one 0.9 high does not.
	 */
	protected void collidesPlatform(Entity platform)
	{
		float eHeight = this.height * 0.01f;
		Side side = Collision.check(this, platform);
		
		if(isMoveRight())
		{
			if(side == Side.LEFT && platform.y + platform.height - y > 2 * eHeight)
			{
				x = platform.x - width;
			}
		}
		else if(isMoveLeft())
		{
			if(side == Side.RIGHT && platform.y + platform.height - y > 2 * eHeight)
			{
				x = platform.x + platform.width;
			}
		}
		else if(isJump())
		{
			if(getVelY() > 0)
			{
				// A rising jump that meets a platform from below is pushed under it and switched
				// to falling. The horizontal speed is saved and restored around fall().
				if(side == Side.BOTTOM)
				{
					y = platform.y - height;
					float saveVelX = getVelX();
					fall();
					setVelX(saveVelX);
				}
			}
			else 
			{
				if(side == Side.TOP)
				{
					stop();
					y = platform.y + platform.height - eHeight;
				}
			}
			if(getVelX() != 0)
			{
				if(side == Side.RIGHT)
				{
					setVelX(0);
					x = platform.x + platform.width;
				}
				else if(side == Side.LEFT)
				{
					setVelX(0);
					x = platform.x - width;
				}
			}
			
		}
		else if(isFall())
		{
			if(side == Side.TOP)
			{
				stop();
				y = platform.y + platform.height - eHeight;
			}
			if(getVelX() != 0)
			{
				if(side == Side.RIGHT)
				{
					setVelX(0);
					x = platform.x + platform.width;
				}
				else if(side == Side.LEFT)
				{
					setVelX(0);
					x = platform.x - width;
				}
			}
		}
		
		// Any top contact, whatever the activity, snaps y and sets onTopStatus. Any other side
		// clears it, so the status reflects only the latest platform checked.
		boolean onTop = false;
		if(side == Side.TOP)
		{
			onTop = true;
			if(y != platform.y + platform.height - eHeight)
				y = platform.y + platform.height - eHeight;
		}
		if(this.onTopStatus != onTop)
			this.onTopStatus = onTop;
		
		// Any touching side counts as contact with a Dangerous platform.
		if(side != Side.NONE && platform instanceof Dangerous)
			collideDangerousPlatform((Dangerous) platform, side);
		
		// Only an idle player resting on top of a fixed, harmless platform records this spot.
		if(this instanceof Player && isStop())
		{
			if(side == Side.TOP && !(platform instanceof Dangerous) && !(platform instanceof MovingPlatform))
			{
				lastStandX = x;
				lastStandY = y;
			}
		}
		
		// Keeps the drawn sprite aligned after the position snaps above.
		updateDrawingState();
	}
	
	/**
	 * Injures unless the character is already hurt or dead. It then bounces by a quarter of
	 * constVelY: up for a top contact, down for a bottom one.
	 */
	protected void collideDangerousPlatform(Dangerous platform, Side side)
	{
		if(!isHurt() && !isDead())
			injures(platform.getInjureValue());
		if(side == Side.TOP)
		{
			setVelY(constVelY * 0.25f);
		}
		else if(side == Side.BOTTOM)
		{
			setVelY(-(constVelY * 0.25f));
		}
	}
	
	protected void collidesMovingPlatform(Entity platform)
	{
		collidesPlatform(platform);
	}
	
	protected void collidesItem(Entity item)
	{
		
	}
	
	protected void collidesScenePlatform(Entity scenePlatform)
	{
		
	}
	
	/**
	 * The target must be a Char, and the attacker must face the contact side: facing right with
	 * side LEFT, or facing left with side RIGHT. Targets that are hurt, dead, jumping or falling
	 * are skipped, and attackHit stops further hits in the same attack.
	 */
	protected void collidesActor(Entity actor)
	{
		Side side = Collision.check(this, actor);
		if(actor instanceof Char && side != Side.NONE)
		{
			Char char1 = (Char) actor;
			if(isAttack() && !attackHit && !char1.isHurt() && !char1.isDead() && !char1.isFall() && !char1.isJump())
			{
				if((isRight() && side == Side.LEFT) || (isLeft() && side == Side.RIGHT))
				{
					char1.hurtOnce();
					char1.injures(attackValue);
					attackHit = true;
				}
			}
		}
	}
	
	/**
	 * Platforms and moving platforms go through without an overlap test, since the side check
	 * handles them. Actors, items and scenes need an overlap first. Items count only for the
	 * player, and a dead character ignores everything.
	 */
	@Override
	public void collides(Entity e)
	{
		if(e != this && !this.equals(e) && !isDead())
		{
			boolean overlaps = this.overlaps(e);
			boolean isPlayer = this instanceof Player;
			
			if(e instanceof Platform)
			{
				collidesPlatform(e);
			}
			else if(e instanceof MovingPlatform)
			{
				collidesMovingPlatform(e);
			}
			else if(e instanceof Actor && overlaps)
			{
				collidesActor(e);
			}
			else if(isPlayer && e instanceof Item && overlaps)
			{
				collidesItem(e);
			}
			else if(e instanceof ScenePlatform && overlaps)
			{
				collidesScenePlatform(e);
			}
		}
	}
	
	@Override
	public void collides(Array<? extends Entity> es)
	{
		// onTopStatus is overwritten by each platform, so it is sampled after every call to learn
		// whether any platform in the pass carried the character.
		boolean onTop = false;
		for(int i = 0; i < es.size; i++)
		{
			collides(es.get(i));
			if(!onTop && onTop())
				onTop = true;
		}
		if((isMoving() || isStop()) && !onTop)
			fall();
	}

	/**
	 * Same pass as above, but across several arrays at once; a top contact in any of them prevents
	 * the fall.
	 */
	@Override
	public void collides(Array<? extends Entity>... ess)
	{
		boolean onTop = false;
		for(int i = 0; i < ess.length; i++)
		{
			Array<? extends Entity> es = ess[i];
			for(int j = 0; j < es.size; j++)
			{
				collides(es.get(j));
				if(!onTop && onTop())
					onTop = true;
			}
		}
			
		if((isMoving() || isStop()) && !onTop)
			fall();
	}

	/**
	 * Health is clamped at zero; for example, 3 minus 5 gives 0. update then starts dying once the
	 * hurt activity ends.
	 */
	@Override
	public void injures(int hurtAmount)
	{
		if(isDead())
			return;
		healthAmount -= hurtAmount;
		if(healthAmount < 0)
			healthAmount = 0;
		hurtOnce();
	}
	
	/**
	 * The cap applies only when a positive maximum is set. The constructor runs while the maximum
	 * is still 0, so its value of 1 is stored uncapped.
	 */
	@Override
	public void setHealthAmount(int hp)
	{
		this.healthAmount = hp;
		if(maxHealthAmount > 0 && hp >= this.maxHealthAmount)
			this.healthAmount = maxHealthAmount;
	}
	
	@Override
	public void setMaxHealthAmount(int hp)
	{
		this.maxHealthAmount = hp;
	}
	
	@Override
	public int getHealthAmount()
	{
		return healthAmount;
	}
}
