/*
 * Smaller, faster zombie. Width and height are scaled by 0.75 before fitTexture and before speeds
 * are derived. Horizontal speed is five times the scaled width, so width 20 becomes 15 and gives
 * constVelX 75. Small-zombie attack and health values are used, and both delay timers the base
 * update steps are still created.
 */
package com.syvalin.zombie.main.object.character;

import com.syvalin.zombie.asset.AnimationSet;
import com.syvalin.zombie.lifecycle.MainGame;
import com.syvalin.zombie.main.LevelMeasure;
import com.syvalin.zombie.main.object.GameWorld;
import com.syvalin.zombie.util.DelayTime;

public class ZombieSmall extends Zombie {

    public ZombieSmall(float x, float y, float width, float height, MainGame mainGame, GameWorld gameWorld) {
        super(x, y, width, height, mainGame, gameWorld);
    }

    @Override
    protected void initializeZombie() {
        AnimationSet.zombie(this);
        width *= 0.75f;
        height *= 0.75f;
        fitTexture(0.7f);
        constVelX = width * 5;
        constVelY = height * 3 * 1.5f;
        constantGravity = constVelY * 2 * 1.5f;

        attackDelay = new DelayTime();
        dieDelay = new DelayTime();

        attackValue = LevelMeasure.ZOMBIE_SMALL_ATTCK_VAL;

        setHealthAmount(LevelMeasure.ZOMBIE_SMALL_HEALTH);

        xContactRange = mainGame.size.worldWidth / 2;
        setName("CZS");
    }

}
