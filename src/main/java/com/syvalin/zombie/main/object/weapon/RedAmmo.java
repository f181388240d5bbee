/*
 * A piercing bullet drawn as a long bar: it hurts each Char once through the injured list and
 * keeps flying, except against platforms or a ZombieBig. On explode it turns into a square instead
 * of doubling.
 */
package com.syvalin.zombie.main.object.weapon;

import com.syvalin.zombie.asset.AnimationSet;
import com.syvalin.zombie.main.object.Char;
import com.syvalin.zombie.main.object.character.ZombieBig;
import com.syvalin.zombie.world.Actor;
import com.syvalin.zombie.world.Entity;
import com.syvalin.zombie.world.MovingPlatform;
import com.syvalin.zombie.world.Platform;

public class RedAmmo extends Ammo{

    /**
     * Base unit kept so explode can size the burst from it.
     */
    float size;
    public RedAmmo(float x, float y, float size,float constVelX) {
        super(x, y, size*4, size,constVelX);
        AnimationSet.redBullet(this);
        this.size = size;
    }

    @Override
    public void explode() {
        // Sets a square of twice the unit instead of doubling the bar, e.g. size 5 turns 20x5 into
        // 10x10.
        width = size*2;
        height = size*2;
        delay.start(0.1f);
    }

    @Override
    public void collides(Entity other) {

        if(this != other  && !isHit()){

            if(!overlaps(other)){
                return;
            }

            if(other instanceof Platform || other instanceof MovingPlatform){
                    hit();
            }else if(other instanceof Actor){

                if(other instanceof Char){
                    Char of = (Char) other;

                    if(!of.isDead() && !injured.contains(of, true)){
                        injured.add(of);
                        of.injures(attackValue);
                        if(of instanceof ZombieBig){
                            hit();
                        }
                    }
                }
            }
        }
    }

}
