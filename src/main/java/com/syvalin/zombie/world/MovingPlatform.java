/*
 * A platform that moves by velocity and can travel to a target point. travelTo derives a velocity
 * from constantVelocity and the distance to the target. update ends the trip once a moving axis
 * reaches or passes the target, then applies movement. drag shifts another entity by the same
 * displacement per frame, so riders move with the platform. The platform draws either an animation
 * or a single region at its bounds.
 */
package com.syvalin.zombie.world;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.syvalin.zombie.game.GameObject;
import com.syvalin.zombie.util.B2d;

public class MovingPlatform extends Mob implements GameObject {
	
	public Vector2 constantVelocity;
	public Vector2 travelDestination;
	public Animation<TextureRegion> animation;
	public TextureRegion texture;
	public float time;
	public boolean traveling;
	private boolean drawAnimation, alwaysUpdated;

	public MovingPlatform() {
		constantVelocity = new Vector2();
	}
	
	public MovingPlatform(float left, float bottom, float width, float height) {
		this();
		x = left;
		y = bottom;
		this.width = width;
		this.height = height;
	}
	
	public void setConstVel(float x, float y) {
		constantVelocity.set(x, y);
	}
	
	public void setVel() {
		setVel(constantVelocity.x, constantVelocity.y);
	}
	
	public void setAnimation(Animation animation) {
		this.animation = animation;
	}
	
	public void setTexture(Texture texture) {
		setTexture(B2d.tr(texture));
	}

	public void setTexture(TextureRegion textureRegion) {
		this.texture = textureRegion;
	}

	public void setDrawAnimation(boolean drawAnimation) {
		this.drawAnimation = drawAnimation;
	}

	public boolean isDrawAnimation() {
		return drawAnimation;
	}

	public void drag(Entity entity, float delta) {
		entity.x += getVelX() * delta;
		entity.y += getVelY() * delta;
	}
	
	public void travelTo(Vector2 destination) {
		// A call made during a trip is ignored, so the target cannot change mid-trip.
		if (!traveling) {
			traveling = true;
			setVel();

			travelDestination = destination;
			
			float dstX = this.travelDestination.x - x;
			float dstY = this.travelDestination.y - y;
			// The longer axis is sped up by the distance ratio so both axes take the same time:
			// constantVelocity 2,2 with distances 30 and 10 gives a velocity of 6,2, and both axes
			// arrive after 5 seconds.
			if (dstX != 0 && dstY != 0) {
				if (Math.abs(dstX) > Math.abs(dstY)) {
					setVelX(velocity.x * Math.abs(dstX / dstY));
				} else {
					setVelY(velocity.y * Math.abs(dstY / dstX));
				}
			} else if (dstX != 0) {
				// A level trip: a vertical speed would end it at once and keep the platform drifting.
				setVelY(0);
			} else if (dstY != 0) {
				setVelX(0);
			}
			// Direction comes only from the sign of the distance, so the constantVelocity
			// components act as speeds and are expected to be non-negative.
			if (dstX < 0) setVelX(getVelX() * -1);
			if (dstY < 0) setVelY(getVelY() * -1);
		}
	}
	
	@Override
	public void draw(Batch batch, float delta) {
		time += delta;
		if (isDrawAnimation()) {
			batch.draw(animation.getKeyFrame(time, true), x, y, width, height);
		} else {
			batch.draw(texture, x, y, width, height);
		}
	}
	
	@Override
	public void update(float delta) {
		if (traveling) { 
			if (velocity.x > 0) {
				// Reaching x snaps the platform onto the destination, removing any overshoot from
				// the last step.
				if (x >= travelDestination.x) {
					traveling = false;
					setPosition(travelDestination);
				}
			} else if (velocity.x < 0) {
				if (x <= travelDestination.x) {
					traveling = false;
					setPosition(travelDestination);
				}
			}
			
			if (velocity.y > 0) {
				if (y >= travelDestination.y) {
					traveling = false;
				}
			} else if (velocity.y < 0) {
				if (y <= travelDestination.y) {
					traveling = false;
				}
			}
		}
		
		move(delta);
	}
	
	@Override
	public boolean isAlwaysUpdated() {
		return alwaysUpdated;
	}

	@Override
	public void setAlwaysUpdated(boolean alwaysUpdated) {
		this.alwaysUpdated = alwaysUpdated;
	}
}
