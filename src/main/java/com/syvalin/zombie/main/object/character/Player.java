/*
 * Player character with a set of weapons it cycles through, a double jump, a timed invulnerability
 * window with blinking, and health and ammo saved to and loaded from Pref. The constructor sets up
 * animations and sizing, then initializePlayer derives movement constants from the current size
 * and builds the weapons. Each frame, update advances the active weapon and the invulnerability
 * timer. Collision hooks pick up items, mark the finish sign, and activate movers. exportState and
 * importState use the keys "hp" and "ammo_" plus index for every weapon except index 0, and
 * countWeapon recounts usable weapons afterwards.
 */
package com.syvalin.zombie.main.object.character;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;
import com.syvalin.zombie.asset.AnimationSet;
import com.syvalin.zombie.game.Collision;
import com.syvalin.zombie.main.AudioPlayer;
import com.syvalin.zombie.main.LevelMeasure;
import com.syvalin.zombie.main.object.Char;
import com.syvalin.zombie.main.object.Dangerous;
import com.syvalin.zombie.main.object.GameWorld;
import com.syvalin.zombie.main.object.item.GreenAmmoItem;
import com.syvalin.zombie.main.object.item.HpItem;
import com.syvalin.zombie.main.object.item.RedAmmoItem;
import com.syvalin.zombie.main.object.movingplatform.ActivableMover;
import com.syvalin.zombie.main.object.sceneplatform.FinishSign;
import com.syvalin.zombie.main.object.weapon.GreenWeapon;
import com.syvalin.zombie.main.object.weapon.RedWeapon;
import com.syvalin.zombie.main.object.weapon.Weapon;
import com.syvalin.zombie.pref.Pref;
import com.syvalin.zombie.util.DelayTime;
import com.syvalin.zombie.world.Entity;
import com.syvalin.zombie.world.Item;
import com.syvalin.zombie.world.Mob;

public class Player extends Char {
    
    /**
     * Starts at 0 and is incremented before it is read, so it always holds the index of the weapon
     * in use.
     */
    private int currentWeaponIndex;
    private Array<Weapon> weapons;
    
    private DelayTime imortalTimer;

    private float storedHeight;
    
    /**
     * Seconds spent in the current activity; update resets it to 0 when a new activity begins.
     */
    private float activityTime;
    private boolean missionAccomplished;
    private int availableWeapon;

    private final String PREF_HP = "hp";
    private final String PREF_AMMO_PREFIX = "ammo_";

    private Weapon weapon;

    /**
     * Counts jump presses since the last stop(); jump() allows a jump only while this stays within
     * maxJump.
     */
    private int jumpCount = 0;
    private int maxJump = 2;

    private float maxBlinkTime = 0.1f;
    private float blinkTimeCount;
    private boolean blink;
    protected GameWorld gameWorld;

    public Player(float x, float y, float width, float height, GameWorld gameWorld) {
        super(x, y, width, height);
        this.gameWorld = gameWorld;
        AnimationSet.player(this);
        fitTexture(0.7f);
        initializePlayer();
        setName("CP");
    }

    public void initializePlayer() {
       // Speeds scale with the fitted size. For example, width 10 and height 20 give constVelX 80
       // and constVelY 280, then gravity 700, after which jump speed drops to 201.6. Gravity is
       // computed from the jump speed before it is reduced.
       constVelX = width * 4 * 2;
        constVelY = height * 7 * 2;
        constantGravity = constVelY * 1.25f * 2;
        constVelY = constVelY * 0.72f;
        initWeapon();

        setMaxHealthAmount(LevelMeasure.PLAYER_HEALTH);
        // This check runs after initWeapon because setDefaultState loops over the weapons list. A
        // stored health below 1 rewrites the defaults.
        if (Pref.getInt(PREF_HP) < 1) {
            setDefaultState();
        }
        // restoreHalfHeight returns to this height however many times halfHeight was called.
        storedHeight = height;
        imortalTimer = new DelayTime();

        
    }

    private void initWeapon() {
        weapons = new Array<Weapon>();
        addWeapon(new Weapon(this, gameWorld), LevelMeasure.DEFAULT_WPN_ATTCK_VAL);
        // Only the default weapon exists at this point. The index goes from 0 to 1 and wraps back
        // to 0, so the default weapon is active. Green and red are then added at indices 1 and 2.
        changeWeapon();
        addWeapon(new GreenWeapon(this, gameWorld), LevelMeasure.GREEN_WPN_ATTCK_VAL);
        addWeapon(new RedWeapon(this, gameWorld), LevelMeasure.RED_WPN_ATTCK_VAL);
       
    }

    public void addWeapon(Weapon weapon, int attackValue) {
        weapon.setAttackValue(attackValue);
        weapons.add(weapon);
    }

    public void changeWeapon() {
        currentWeaponIndex++;
        if (currentWeaponIndex > weapons.size - 1) {
            currentWeaponIndex = 0;
        }
        this.weapon = weapons.get(currentWeaponIndex);
    }

    public Weapon getWeapon() {
        return weapon;
    }

    @Override
    public void update(float delta) {
        // The reset happens before delta is added below, so the first frame of a new activity
        // reports exactly that frame's delta.
        if (isActivityJustStarted) {
            activityTime = 0;
        }
        super.update(delta);
        //update gun
        weapon.update(delta);

        //update activity time
        activityTime += delta;
        //update time for imortal
        imortalTimer.step(delta);
        
    }

    @Override
    public void draw(Batch batch, float delta) {
        // While blinking, neither the body nor the weapon is drawn. isBlink is called once per
        // draw and changes its state on each call.
        if (!isBlink()) {
            super.draw(batch, delta);

            if (isAttack()) {
                weapon.draw(batch, delta);
            }
        }

    }

    @Override
    public void attackOnce() {
        super.attackOnce();
        weapon.attack();
        
        // Firing may use up ammo, so usable weapons are recounted afterwards.
        countWeapon();
    }

    @Override
    protected void collidesItem(Entity entity) {
        if (overlaps(entity)) {
            if (entity instanceof HpItem) {
                addHp((HpItem) entity);
            } else if (entity instanceof GreenAmmoItem) {
                // Indices 1 and 2 follow the order of initWeapon: green is added second and red
                // third.
                addAmmo((Item) entity, 1);
            } else if (entity instanceof RedAmmoItem) {
                addAmmo((Item) entity, 2);
            }
        }
    }

    @Override
    protected void collidesScenePlatform(Entity entity) {
        if(entity instanceof FinishSign && overlaps(entity)){
            missionAccomplished = true;
        }
    }

    @Override
    protected void collideDangerousPlatform(Dangerous dangerous, Collision.Side side) {
        super.collideDangerousPlatform(dangerous, side);
        AudioPlayer.playSound("pep1");
    }

    @Override
    protected void collidesMovingPlatform(Entity entity) {
        if (entity instanceof ActivableMover) {
            ActivableMover activableMover = (ActivableMover) entity;
            // A mover is activated only when the check reports the TOP side. Ordinary
            // moving-platform handling still runs for every mover through the super call.
            if(Collision.check(this, entity) == Collision.Side.TOP){
                activableMover.activate();
            }
        }
        super.collidesMovingPlatform(entity);
    }

    public void addHp(HpItem hpItem) {
        setHealthAmount(getHealthAmount() + hpItem.getValue());
        hpItem.setExpired(true);
        AudioPlayer.playSound("powerup2");
    }

    public void addAmmo(Item ammoItem, int weaponIndex) {
        weapons.get(weaponIndex).loadAmmo(ammoItem.getValue());
        ammoItem.setExpired(true);
        AudioPlayer.playSound("powerup2");
        // New ammo can make an empty weapon usable again, so the available count is refreshed.
        countWeapon();
    }

    public float getActivityTime() {
        return activityTime;
    }

    @Override
    public void jump() {
        //if is falling
        if (isFall()) {
            // Walking off a ledge while falling uses up the first jump. From 0 the count reaches 2
            // after the increment below, leaving only the one air jump. On the ground, 0 becomes 1
            // and then 2, allowing two jumps, and a third press gives 3 and is refused.
            jumpCount++;
        }
        if (++jumpCount <= maxJump) {
            super.jump();
            AudioPlayer.playSound("jump");
        }
    }
    @Override
    public void stop() {
        jumpCount = 0;
        super.stop();
    }
    @Override
    public void die() {
        super.die();
        AudioPlayer.playSound("pep1");
    }

    public boolean isMissionAccomplished() {
        return missionAccomplished;
    }

    public void setDefaultState() {
        // Writes full health and zero ammo for weapons from index 1 upward; the default weapon at
        // index 0 has no saved ammo. countWeapon then counts from the weapons in memory, not from
        // the values just written.
        Pref.putInt(PREF_HP, maxHealthAmount);

        for (int i = 0; i < weapons.size; i++) {
            if (i > 0) {
                Pref.putInt(PREF_AMMO_PREFIX + i, 0);
            }
        }
        countWeapon();
    }

    public void exportState() {
        Pref.putInt(PREF_HP, getHealthAmount());

        for (int i = 0; i < weapons.size; i++) {
            if (i > 0) {
                Weapon w = weapons.get(i);
                Pref.putInt(PREF_AMMO_PREFIX + i, w.getAmountOfAmmo());
            }
        }
    }

    public void exportStateSafe() {
        // A dead player's state would be saved with no health, so the defaults are written
        // instead.
        if (!isDead()) {
            exportState();
        } else {
            setDefaultState();
        }
    }

    public void importState() {
        // Mirrors exportState: health first, then ammo for indices 1 and up, then a recount so
        // getAvailableWeapon matches the loaded ammo.
        setHealthAmount(Pref.getInt(PREF_HP));

        for (int i = 0; i < weapons.size; i++) {
            if (i > 0) {
                weapons.get(i).setAmmo(Pref.getInt(PREF_AMMO_PREFIX + i));
            }
        }
        countWeapon();
    }

    public void countWeapon() {
        availableWeapon = 0;
        for (Weapon w : weapons) {
            // A weapon counts if it has ammo or its max ammo is 0. For example, a default weapon
            // with max 0, green with 0 ammo and red with 3 give a count of 2.
            if (w.getAmountOfAmmo() > 0 || w.getMaxAmmo() == 0) {
                availableWeapon++;
            }
        }
    }

    public int getAvailableWeapon() {
        return availableWeapon;
    }

    public void halfHeight() {
        // This halves the current height, not the stored one, so two calls leave a quarter;
        // restoreHalfHeight undoes both.
        height = height / 2;
    }
    public void restoreHalfHeight() {
        height = storedHeight;
    }
    public void respawn(){
        // stop() also clears jumpCount. The player returns to lastStandX and lastStandY with full
        // health and 5 seconds of invulnerability.
        stop();
        setHealthAmount(LevelMeasure.PLAYER_HEALTH);
        setPosition(lastStandX, lastStandY);
        setImortal(5);
    }
    public void setImortal(float second){
        imortalTimer.start(second);
        // Blinking begins in the hidden state so the respawn is visible right away.
        resetBlink();
    }
    public boolean isImortal(){
        return imortalTimer.isRunning();
    }
    @Override
    public void injures(int damage){
        if (!isImortal()) {
            super.injures(damage);
        }
    }
    @Override
    public void hurt(){
        if (!isImortal()) {
            super.hurt();
        }
    }
    public boolean isBlink(){
        if (imortalTimer.isRunning()) {
            // The count grows by a fixed 0.016 per call, not by frame time. From a reset, the
            // first toggle comes on the 8th call (7 × 0.016 = 0.112 > 0.1), and later toggles come
            // about every 7th call. When the timer stops, the player is forced visible.
            if (blinkTimeCount > maxBlinkTime) {
                blink = !blink;
                blinkTimeCount = 0;
            }
            blinkTimeCount += 0.016;
        } else if (blink && !imortalTimer.isRunning()) {
            blink = false;
        }
        return blink;
    }
    private void resetBlink(){
        blink = true;
        blinkTimeCount = 0;
    }
    @Override
    protected void onDie(Mob.Direction direction, float delta) {
        if (isActivityJustStarted) {
            // The first dying frame gives an upward push of half the jump speed. After that,
            // gravity at 75% pulls down, and velocity decays by 10% per second; at delta 0.016,
            // each frame scales it by 0.9984.
            setVelY(constVelY * 0.5f);
        }
         //jump up and go down
        setVelY(getVelY() - constantGravity*delta*0.75f);

        //decay effect
        setVelY(getVelY() * (1 - 0.1f*delta));
    }

    @Override
    public boolean isAlwaysUpdated() {
        return true;
    }
}
