/*
 * A moving platform that stays still until activate() is called and then shuttles like Mover. Its
 * initialize override only stages the axis velocity in tmpVel instead of applying it, and activate
 * applies that velocity and starts the first trip toward directionPos.
 */
package com.syvalin.zombie.main.object.movingplatform;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;

public class ActivableMover extends Mover {

    protected boolean active;
    /**
     * Axis velocity staged by initialize and applied on activation.
     */
    protected Vector2 tmpVel;

    public ActivableMover(float x, float y, float size, float moveDistance, OrthographicCamera camera, boolean horizontal) {
        super(x, y, size, moveDistance, camera, horizontal);
    }

    /**
     * Runs from the Mover constructor before this class's field initializers, so active and tmpVel
     * must keep no initializers or they would undo this setup; constVel is already set by then.
     */
    @Override
    protected void initialize(float x, float y, float size, float moveDistance) {
        originPos = new Vector2(x, y);
        tmpVel = new Vector2();
        setAutoVel(tmpVel, constVel);

        if (horizontal) {
            directionPos = new Vector2(x + moveDistance, y);
            setName("PAMH");
        } else {
            directionPos = new Vector2(x, y + moveDistance);
            setName("PAMV");
        }
    }

    /**
     * The active guard stops repeated calls from restarting the trip.
     */
    public void activate() {
        if (!active) {
            setConstVel(tmpVel.x, tmpVel.y);
            super.travelTo(directionPos);
            active = true;
        }
    }

    protected void setAutoVel(Vector2 vel, float velValue) {
        if (horizontal) {
            vel.x = velValue;
            vel.y = 0;
        } else {
            vel.x = 0;
            vel.y = velValue;
        }
    }

    /**
     * While inactive, both the endpoint checks and the base movement are skipped.
     */
    @Override
    public void update(float delta) {
        if (active) {
            super.update(delta);
        }
    }
}
