/*
 * An animated character driven by an activity state machine. Starting an activity resets the
 * animation clock, zeroes velocity and starts the shared timer, either for a duration or
 * indefinitely. Each update steps that timer, refreshes the animation from the
 * activity-to-animation map, and runs the matching handler while the timer runs; otherwise it
 * falls back to idle in the current facing. It then moves by velocity. The just-started flag is
 * set by every start and cleared at the end of update, so handlers can apply a velocity once.
 */
package com.syvalin.zombie.world;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ArrayMap;
import com.syvalin.zombie.game.GameObject;
import com.syvalin.zombie.util.DelayTime;

public class Actor extends Mob implements GameObject {

	public Animation<TextureRegion> anim;
	/**
	 * Animations keyed by activity; entries may be added after construction because update reads
	 * the map again every frame.
	 */
	private ArrayMap<Activity, Animation> animMap;
	
	public Activity activity;
	
	public DelayTime activityTimer;
	/**
	 * constVelX and constVelY are the speeds applied when a move or jump starts; constantGravity
	 * is subtracted from vertical velocity per second while jumping or falling.
	 */
	public float constantGravity, constVelY, constVelX;
	public float animTimeState;
	private boolean alwaysUpdated;

	protected boolean isActivityJustStarted;
	
	public enum Activity {
		IDLE_RIGHT, IDLE_LEFT, MOVE_RIGHT, MOVE_LEFT,
		JUMP_RIGHT, JUMP_LEFT, FALL_RIGHT, FALL_LEFT,
		ATTACK_RIGHT, ATTACK_LEFT, HURT_RIGHT, HURT_LEFT,
		DIE_RIGHT, DIE_LEFT, DUCK_LEFT, DUCK_RIGHT;
	}
	
	public Actor() {
		activityTimer = new DelayTime();
		
		animMap = new ArrayMap<>();

		// The map is still empty here, so anim stays null until an IDLE_RIGHT animation is set and
		// the next update looks it up.
		startActivity(Activity.IDLE_RIGHT);
	}
	
	@Override
	public void draw(Batch batch, float delta) {
		animTimeState += delta;
		batch.draw(anim.getKeyFrame(animTimeState, true), x, y, width, height);
	}
	
	@Override
	public void update(float delta) {
		activityTimer.step(delta);
		changeAnim(activity);
		// Once a timed activity runs out, the actor drops to idle, which restarts the timer
		// indefinitely.
		if (activityTimer.isRunning()) {
			switch (activity) {
			
				case IDLE_RIGHT: onIdle(Direction.RIGHT, delta); break;
				case IDLE_LEFT: onIdle(Direction.LEFT, delta); break;
				case MOVE_RIGHT: onMove(Direction.RIGHT, delta); break;
				case MOVE_LEFT: onMove(Direction.LEFT, delta); break;
				case JUMP_RIGHT: onJump(Direction.RIGHT, delta); break;
				case JUMP_LEFT: onJump(Direction.LEFT, delta); break;
				case FALL_RIGHT: onFall(Direction.RIGHT, delta); break;
				case FALL_LEFT: onFall(Direction.LEFT, delta); break;
				case ATTACK_RIGHT: onAttack(Direction.RIGHT, delta); break;
				case ATTACK_LEFT: onAttack(Direction.LEFT, delta); break;
				case HURT_RIGHT: onHurt(Direction.RIGHT, delta); break;
				case HURT_LEFT: onHurt(Direction.LEFT, delta); break;
				case DIE_RIGHT: onDie(Direction.RIGHT, delta); break;
				case DIE_LEFT: onDie(Direction.LEFT, delta); break;
				case DUCK_LEFT: onDuck(Direction.LEFT, delta); break;
				case DUCK_RIGHT: onDuck(Direction.RIGHT, delta); break;
			}
		} else defaultIdle();
		
		move(delta);
		if (isActivityJustStarted) isActivityJustStarted = false;
	}
	
	@Override
	public boolean isAlwaysUpdated() {
		return alwaysUpdated;
	}

	@Override
	public void setAlwaysUpdated(boolean alwaysUpdated) {
		this.alwaysUpdated = alwaysUpdated;
	}
	
	private void defaultIdle() {
		// The facing survives the velocity reset in changeActivity because Mob changes it only on
		// a nonzero x velocity.
		if (isHorizontalDirection(Direction.RIGHT)) {
			startActivity(Activity.IDLE_RIGHT);
		} else startActivity(Activity.IDLE_LEFT);
	}
	
	public boolean isActivity(Activity activity) {
		return this.activity == activity;
	}
	
	public boolean isHorizontalDirection(Direction horizontalDirection) {
		return this.horizontalDirection == horizontalDirection;
	}
	
	protected void changeAnim(Animation<TextureRegion> animation) {
		if (anim != animation) {
			anim = animation;
		}
	}
	
	protected void changeAnim(Activity activity) {
		changeAnim(getAnimation(activity));
	}
	
	protected void changeActivity(Activity activity) {
		isActivityJustStarted = true;
		// Every start clears velocity, so a handler has to restore it; onMove and onJump do this
		// while the just-started flag is set.
		setZeroVel();
		if (this.activity != activity) {
			this.activity = activity;
		}
		changeAnim(activity);
	}
	
	public void setAnimation(Activity activity, float frameDuration, TextureRegion...keyFrames) {
		setAnimation(activity, new Animation(frameDuration, keyFrames));
	}
	
	public void setAnimation(Activity activity, Animation _animation) {
		animMap.put(activity, _animation);
	}
	
	public Animation<TextureRegion> getAnimation(Activity activity) {
		return animMap.get(activity);
	}
	
	public void startActivity(Activity activity, float duration) {
		animTimeState = 0;

		changeActivity(activity);
		
		activityTimer.start(duration);
	}
	
	public void startActivity(Activity activity) {
		animTimeState = 0;
		
		changeActivity(activity);
		
		activityTimer.startIndefinite();
	}
	
	protected void onIdle(Direction direction, float delta) {
		setZeroVel();
	}
	
	protected void onMove(Direction direction, float delta) {
		// Velocity is set only once; later frames keep it, because nothing else clears it while
		// the activity lasts.
		if (isActivityJustStarted) {
			if (direction == Direction.RIGHT) setVelX(constVelX);
			else setVelX(-constVelX);
		}
	}
	
	protected void onJump(Direction direction, float delta) {
		// Only the animation is swapped when the facing turns mid-air, not the activity; update
		// resets the animation to the activity's own first, so the swap is reapplied on every
		// update.
		if (isActivity(Activity.JUMP_LEFT) && isHorizontalDirection(Direction.RIGHT)) {
			changeAnim(Activity.JUMP_RIGHT);
		} else if (isActivity(Activity.JUMP_RIGHT) && isHorizontalDirection(Direction.LEFT)) {
			changeAnim(Activity.JUMP_LEFT);
		}
		
		if (isActivityJustStarted) setVelY(constVelY);

		// Gravity, then a damping of 10 percent per second: with constVelY 10, constantGravity 20
		// and delta 0.1, velocity goes from 10 to 8 and then to 7.92.
		setVelY(getVelY() - (constantGravity * delta));
		setVelY(getVelY() * (1 - (delta * 0.1f)));
	}
	
	protected void onFall(Direction direction, float delta) {
		if (isActivity(Activity.FALL_LEFT) && isHorizontalDirection(Direction.RIGHT)) {
			changeAnim(Activity.FALL_RIGHT);
		} else if (isActivity(Activity.FALL_RIGHT) && isHorizontalDirection(Direction.LEFT)) {
			changeAnim(Activity.FALL_LEFT);
		}

		setVelY(getVelY() - (constantGravity * delta));
		setVelY(getVelY() * (1 - (delta * 0.1f)));
	}
	
	protected void onAttack(Direction direction, float delta) {
		
	}
	
	protected void onHurt(Direction direction, float delta) {
		
	}
	
	protected void onDie(Direction direction, float delta) {

	}
	
	protected void onDuck(Direction direction, float delta) {

	}
}
