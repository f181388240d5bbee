/*
 * A projectile that the world updates every frame. update adds up the distance travelled and calls
 * hit once it passes maxLaunchRange. collides calls hit on touching a platform, or on touching a
 * living Char after injuring it. hit switches to a DIE activity, and explode enlarges the body and
 * starts a short delay; once that delay ends, update marks the bullet expired.
 */
package com.syvalin.zombie.main.object.weapon;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;
import com.syvalin.zombie.asset.AnimationSet;
import com.syvalin.zombie.game.Collidable;
import com.syvalin.zombie.main.object.Char;
import com.syvalin.zombie.util.DelayTime;
import com.syvalin.zombie.world.Actor;
import com.syvalin.zombie.world.Entity;
import com.syvalin.zombie.world.Mob;
import com.syvalin.zombie.world.MovingPlatform;
import com.syvalin.zombie.world.Platform;

public class Ammo extends Actor implements Collidable{

    /**
     * Damage passed to Char.injures on contact, set by the firing weapon.
     */
    protected int attackValue;
    protected float currentLaunchRange;
    /**
     * Distance after which the bullet stops by itself; 0 leaves the range unlimited because update
     * skips the check.
     */
    protected float maxLaunchRange;

    protected DelayTime delay;

    /**
     * Chars a piercing bullet has already hurt, so an overlap over several frames hurts once.
     */
    protected Array<Char> injured = new Array<Char>();

    public Ammo(float x, float y, float width, float height,float constVelX) {

        setPosition(x,y);
        setSize(width,height);
        this.constVelX = constVelX;

        AnimationSet.bullet(this);

        delay = new DelayTime();
    }

    public void setAttackValue(int attackValue) {
        this.attackValue = attackValue;
    }

    public void setMaxLaunchRange(float maxLaunchRange) {

        this.maxLaunchRange = maxLaunchRange;
    }

    @Override
    public boolean isAlwaysUpdated() {
        return true;
    }

    public boolean isHit(){
        return isActivity(Activity.DIE_RIGHT) || isActivity(Activity.DIE_LEFT);
    }

    @Override
    public void draw(Batch batch, float delta) {
        super.draw(batch, delta);
    }

    @Override
    public void update(float delta) {
        super.update(delta);

        // Signed distance: a bullet with negative constVelX counts down, hence Math.abs below.
        // Example: constVelX -200 and delta 0.5 give -100, and with maxLaunchRange 100, abs(-100)
        // >= 100 calls hit.
        currentLaunchRange += constVelX * delta;

        delay.step(delta);

        // Waits for the 0.1 s delay started in explode, so the bullet stays in its DIE state that
        // long before it is marked expired.
        if(isHit() && !delay.isRunning()){
            setExpired(true);
        }
        if(maxLaunchRange != 0){
            if(Math.abs(currentLaunchRange) >= maxLaunchRange && !isHit()){
                hit();
            }
        }
    }

    @Override
    public void collides(Entity other) {
        // Skips itself and any bullet already hit, so this bullet injures at most one Char.
        if(this != other && !isHit()){

            if(!overlaps(other)){
                return;
            }

            if(other instanceof Platform || other instanceof MovingPlatform){
                hit();

            }else if(other instanceof Actor){
                if(other instanceof Char){
                    Char of = (Char) other;

                    // A dead Char is passed through without stopping the bullet.
                    if(!of.isDead()){
                        of.injures(attackValue);
                        hit();
                    }

                }
            }
        }
    }

    @Override
    public void collides(Array<? extends Entity>... array) {
        // Visits every entity of every array in order; once an early one hits the bullet, later
        // calls return at once.
        for(int i =0;i<array.length;i++){
            Array<? extends Entity> ar = array[i];
            for(int j = 0;j<ar.size;j++){
                collides(ar.get(j));
            }
        }
    }

    @Override
    public void collides(Array<? extends Entity> array) {
        for(int i =0;i<array.size;i++){
            collides(array.get(i));
        }
    }

    public void launchRight(){
        startActivity(Activity.MOVE_RIGHT);
    }
    public void launchLeft(){
        startActivity(Activity.MOVE_LEFT);
    }

    /**
     * Picks the DIE activity that matches the current horizontal direction, then explodes;
     * collides and the range check stop acting once isHit is true.
     */
    public void hit() {

        if(isHorizontalDirection(Mob.Direction.RIGHT)){
            startActivity(Activity.DIE_RIGHT);
        }else{
            startActivity(Activity.DIE_LEFT);
        }

        explode();
    }
    public void explode(){
        // Doubles the body, e.g. 10x10 becomes 20x20, and starts the delay that update waits on.
        width *= 2;
        height *= 2;
        delay.start(0.1f);
    }
}
