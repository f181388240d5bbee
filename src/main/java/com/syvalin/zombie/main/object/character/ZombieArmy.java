/*
 * Ranged zombie that fires a ZombieWeapon toward the player instead of dealing contact damage. Its
 * autoAttack waits one second after the player first comes into range, then fires whenever
 * attackDelay has lapsed; each shot restarts the delay with a random length. firstContact is set
 * again whenever the player leaves range, so the next approach gets the same one-second wait.
 */
package com.syvalin.zombie.main.object.character;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.syvalin.zombie.asset.AnimationSet;
import com.syvalin.zombie.lifecycle.MainGame;
import com.syvalin.zombie.main.LevelMeasure;
import com.syvalin.zombie.main.object.AutoChar;
import com.syvalin.zombie.main.object.GameWorld;
import com.syvalin.zombie.main.object.weapon.ZombieWeapon;
import com.syvalin.zombie.util.DelayTime;
import com.syvalin.zombie.util.Rand;
import com.syvalin.zombie.world.Entity;
import com.syvalin.zombie.world.Mob;

public class ZombieArmy extends Zombie {
    protected ZombieWeapon weapon;
    protected boolean firstContact;

    public ZombieArmy(float x, float y, float width, float height, MainGame mainGame, GameWorld gameWorld) {
        super(x, y, width, height, mainGame, gameWorld);
    }

    @Override
    protected void initializeZombie() {
        AnimationSet.zombieArmy(this);
        fitTexture(0.7f);
        constVelX = width * 1;
        constVelY = height * 2 * 1.5f;
        constantGravity = constVelY * 2 * 1.5f;

        attackDelay = new DelayTime();
        dieDelay = new DelayTime();

        attackValue = LevelMeasure.ZOMBIE_ARMY_ATTCK_VAL;

        setHealthAmount(LevelMeasure.ZOMBIE_ARMY_HEALTH);

        xContactRange = mainGame.size.worldWidth / 2;
        setName("CZA");
        // The weapon copies attackValue, so it is created after that value is set.
        initWeapon();

        // This is set here and not by a field initializer, because this method runs inside the
        // base constructor.
        firstContact = true;
    }

    protected void initWeapon() {
        weapon = new ZombieWeapon(this, gameWorld);
        weapon.setAttackValue(attackValue);
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        weapon.update(delta);
    }

    @Override
    public void draw(Batch batch, float delta) {
        super.draw(batch, delta);
    }

    @Override
    public void attackOnce(Mob.Direction direction) {
        super.attackOnce(direction);

        weapon.attack();

        // Each shot waits Rand.intgr(4) plus one second before the next.
        attackDelay.start(Rand.intgr(4) + 1);
    }

    @Override
    protected void autoAttack() {
        if (attackDelay.isRunning()) {
            return;
        }

        if (!isContactPlayer()) {
            setMode(AutoChar.Mode.RANDOM);
            if (!firstContact) {
                firstContact = true;
            }
        } else {
            // On first contact only the one-second wait is started, and no shot is fired. The next
            // call after the wait fires through justAttack.
            if (firstContact) {
                attackDelay.start(1);
            } else {
                justAttack();
            }

            if (firstContact) {
                firstContact = false;
            }
        }
    }

    protected void justAttack() {
        // If the player overlaps horizontally, neither side matches and no shot is fired.
        if (this.isPlayerOnLeft()) {
            attackOnce(Mob.Direction.LEFT);
        } else if (this.isPlayerOnRight()) {
            attackOnce(Mob.Direction.RIGHT);
        }
    }

    @Override
    protected void collidesActor(Entity entity) {
        // no contact attack; this zombie attacks with its weapon
    }

}
