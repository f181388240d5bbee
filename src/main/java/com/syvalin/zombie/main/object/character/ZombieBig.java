/*
 * Larger, slower zombie. Width and height are scaled by 1.5 before fitTexture and before speeds
 * are derived. Horizontal speed is half the scaled width, so width 20 becomes 30 and gives
 * constVelX 15. Big-zombie attack and health values are used, and both delay timers the base
 * update steps are still created.
 */
package com.syvalin.zombie.main.object.character;

import com.syvalin.zombie.asset.AnimationSet;
import com.syvalin.zombie.lifecycle.MainGame;
import com.syvalin.zombie.main.LevelMeasure;
import com.syvalin.zombie.main.object.GameWorld;
import com.syvalin.zombie.util.DelayTime;

public class ZombieBig extends Zombie {

    public ZombieBig(float x, float y, float width, float height, MainGame mainGame, GameWorld gameWorld) {
        super(x, y, width, height, mainGame, gameWorld);
    }

    @Override
    protected void initializeZombie() {
        AnimationSet.zombieBig(this);
        width *= 1.5f;
        height *= 1.5f;
        fitTexture(0.7f);
        constVelX = width * 0.5f;
        constVelY = height * 2 * 1.5f;
        constantGravity = constVelY * 2 * 1.5f;

        attackDelay = new DelayTime();
        dieDelay = new DelayTime();

        attackValue = LevelMeasure.ZOMBIE_BIG_ATTCK_VAL;

        setHealthAmount(LevelMeasure.ZOMBIE_BIG_HEALTH);

        xContactRange = mainGame.size.worldWidth / 2;
        setName("CZB");
    }

}
