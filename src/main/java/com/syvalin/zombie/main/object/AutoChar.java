/*
 * A character that makes its own decisions on each update. Time since the last activity change
 * accumulates in actTime. Unless the character is paused by setBreak, onAuto dispatches to a
 * per-mode hook that subclasses fill in.
 */
package com.syvalin.zombie.main.object;

import com.syvalin.zombie.auto.Autable;
import com.syvalin.zombie.util.Rand;
import com.syvalin.zombie.world.Actor;

public class AutoChar extends Char implements Autable {
    public enum Mode {RANDOM, ATTACK}

    protected Mode mode;
    protected float actTime;
    protected boolean isBreak;

    public AutoChar(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        // changeActivity resets actTime to zero, so getActTime reports the time spent in the
        // current activity.
        actTime += delta;
        if(!isBreak) {
            onAuto();
        }
    }

    @Override
    public void onAuto() {
        if (!isDead() && !isHurt() && !isFall()) {
            // mode is still null after construction, so the first onAuto only replaces it with
            // RANDOM, and the first random decision happens on the next update.
            if(isModeRandom()) {
                autoRandom();
            } else if(isModeAttack()) {
                autoAttack();
            } else {
                // default mode = random atau dalam keadaan apapun, pasti akhirnya mode = random
                setMode(Mode.RANDOM);
            }
        }
    }

    /**
     * Empty hooks; subclasses supply the behaviour for each mode.
     */
    protected void autoAttack() {
    }

    protected void autoRandom() {
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public boolean isModeRandom() {
        return mode == Mode.RANDOM;
    }

    public boolean isModeAttack() {
        return mode == Mode.ATTACK;
    }

    private void moveRight(float duration) {
        startActivity(Actor.Activity.MOVE_RIGHT, duration);
    }

    protected void moveLeft(float duration) {
        startActivity(Actor.Activity.MOVE_LEFT, duration);
    }

    public void startRandomMove(int maxDuration) {
        // Each direction has an even chance, and the duration comes from Rand.intgr(maxDuration).
        if(Rand.bool(0.5)) {
            moveRight(Rand.intgr(maxDuration));
        } else {
            moveLeft(Rand.intgr(maxDuration));
        }
    }

    public float getActTime() {
        return actTime;
    }

    @Override
    protected void changeActivity(Actor.Activity newActivity) {
        super.changeActivity(newActivity);
        actTime = 0;
    }

    @Override
    public void setBreak(boolean isBreak) {
        // Pausing only skips onAuto; the base update still runs and actTime still advances.
        this.isBreak = isBreak;
    }

    @Override
    public boolean isBreak() {
        return isBreak;
    }
}
