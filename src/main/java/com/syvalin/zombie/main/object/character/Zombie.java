/*
 * Base enemy that wanders until the player is within range, then walks toward the player and deals
 * contact damage. autoRandom and autoAttack switch between RANDOM and ATTACK mode depending on
 * isContactPlayer. initializeZombie runs inside the constructor and is the hook that subclasses
 * override to set size, speeds, stats and timers; each override must create attackDelay and
 * dieDelay, because update steps both. Hits are limited by a one-second attackDelay, and a dead
 * zombie keeps updating for two seconds before it expires.
 */
package com.syvalin.zombie.main.object.character;

import com.syvalin.zombie.asset.AnimationSet;
import com.syvalin.zombie.game.Collision;
import com.syvalin.zombie.lifecycle.MainGame;
import com.syvalin.zombie.main.AudioPlayer;
import com.syvalin.zombie.main.LevelMeasure;
import com.syvalin.zombie.main.object.AutoChar;
import com.syvalin.zombie.main.object.GameWorld;
import com.syvalin.zombie.main.object.sceneplatform.InvisibleSign;
import com.syvalin.zombie.util.DelayTime;
import com.syvalin.zombie.util.Rand;
import com.syvalin.zombie.world.Actor;
import com.syvalin.zombie.world.Entity;

public class Zombie extends AutoChar {
    protected MainGame mainGame;
    protected float xContactRange;
    protected Player player;
    protected DelayTime attackDelay;
    protected DelayTime dieDelay;
    protected GameWorld gameWorld;

    public Zombie(float x, float y, float width, float height, MainGame mainGame, GameWorld gameWorld) {
        super(x, y, width, height);
        this.mainGame = mainGame;
        this.gameWorld = gameWorld;
        // Because this runs inside the base constructor, subclass overrides execute before the
        // subclass's own field initializers. Any such field set in an override would be
        // overwritten afterwards.
        initializeZombie();
        startActivity(Actor.Activity.IDLE_RIGHT);
    }

    protected void initializeZombie() {
        AnimationSet.zombie(this);
        fitTexture(0.7f);
        constVelX = width * 1;
        constVelY = height * 2 * 1.5f;
        constantGravity = constVelY * 2 * 1.5f;

        attackDelay = new DelayTime();
        dieDelay = new DelayTime();

        attackValue = LevelMeasure.ZOMBIE_ATTCK_VAL;

        setHealthAmount(LevelMeasure.ZOMBIE_HEALTH);

        // Range is half the world width, measured between left edges by playerRangeX.
        xContactRange = mainGame.size.worldWidth / 2;
        setName("CZ");
    }

    @Override
    public void update(float delta) {
        super.update(delta);

        attackDelay.step(delta);
        dieDelay.step(delta);

        // dieDelay runs only after die(), so expiry comes two seconds after death.
        if (isDead() && !dieDelay.isRunning()) {
            setExpired(true);
        }

    }

    @Override
    public void onAuto() {
        if (this.player == null) {
            // The player is looked up on the first onAuto call. The player-position helpers below
            // dereference this field, so they depend on it being set.
            this.player = (Player) gameWorld.getPlayer();
        }
        super.onAuto();
    }


    @Override
    protected void autoRandom() {
        if (this.isContactPlayer()) {
            setMode(Mode.ATTACK);
        } else if ((isStop() && getActTime() > 1) || (isMoving() && getActTime() > 5)) {
            startRandomMove(5);
        }
    }

    @Override
    protected void autoAttack() {
        if (!isContactPlayer()) {
            setMode(Mode.RANDOM);
        } else {
            // When the two overlap horizontally, neither side test holds, so the current movement
            // continues.
            if (this.isPlayerOnLeft() && !isMoveLeft()) {
                moveLeft();
            } else if (this.isPlayerOnRight() && !isMoveRight()) {
                moveRight();
            }
        }
    }

    @Override
    protected void collidesScenePlatform(Entity entity) {
        if (entity instanceof InvisibleSign) {
            horizontalHit(entity);
        }
    }

    @Override
    protected void collidesActor(Entity entity) {
        if (entity instanceof Player) {
            if (attackDelay.isRunning()) {
                return;
            }

            Player player = (Player) entity;
            // No hit lands while the player is hurt, dead, falling or jumping; jumping over a
            // zombie avoids damage.
            if (player.isHurt() || player.isDead() || player.isFall() || player.isJump()) {
                return;
            }

            Collision.Side side = Collision.check(this, player);
            // Damage applies only when the reported side matches the zombie's facing. The
            // one-second attackDelay started in attackOnce then blocks repeat hits.
            if ((isRight() && side == Collision.Side.LEFT) || (isLeft() && side == Collision.Side.RIGHT)) {
                attackOnce();
                player.injures(attackValue);
            }
        } else if (entity instanceof Zombie) {
            Zombie zombie = (Zombie) entity;
            // Two zombies are treated as stacked when their centres are less than 30% of this
            // width apart.
            boolean closeOnX = Math.abs((zombie.x + zombie.width / 2) - (x + width / 2)) < width * 0.3f;

            if (zombie.isMoving() && this.isMoving() && zombie.getVelX() == this.getVelX() &&
                    zombie.y == this.y && closeOnX) {

                // Stacked walkers at equal speed and height are pushed apart by a random ±10%
                // change in speed; for example, velX 40 becomes 44 or 36.
                if (Rand.bool(0.5)) {
                    setVelX(zombie.getVelX() * 1.1f);
                } else {
                    setVelX(zombie.getVelX() * 0.9f);
                }
            }
        }
    }

    protected void horizontalHit(Entity entity) {
        Collision.Side side = Collision.check(this, entity);
        if (isMoveRight() && side == Collision.Side.LEFT) {
            // Snaps the zombie to the sign's near edge so it cannot walk through an invisible
            // boundary.
            x = entity.x - width;
        } else if (isMoveLeft() && side == Collision.Side.RIGHT) {
            x = entity.x + entity.width;
        }
    }

    @Override
    public void attackOnce() {
        super.attackOnce();

        attackDelay.start(1);
        AudioPlayer.playSound("hit");
    }

    @Override
    public void die() {
        super.die();

        dieDelay.start(2);
        // Keeps update running until dieDelay expires the zombie.
        setAlwaysUpdated(true);
        AudioPlayer.playSound("pep1");
    }

    public boolean isContactPlayer() {
        return playerRangeX() <= xContactRange && playerRangeY() <= height;
    }

    public boolean isPlayerOnRight() {
        return player.x >= x + width;
    }

    public boolean isPlayerOnLeft() {
        return player.x + player.width <= x;
    }

    public boolean isPlayerOnTop() {
        return player.y > y + height;
    }

    public boolean isPlayerOnBottom() {
        return player.y + player.height < y;
    }

    public float playerRangeX() {
        return Math.abs(player.x - x);
    }

    public float playerRangeY() {
        return Math.abs(player.y - y);
    }

}
