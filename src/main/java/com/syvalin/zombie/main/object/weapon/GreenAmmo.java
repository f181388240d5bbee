/*
 * A piercing bullet: unlike Ammo it keeps flying after injuring a Char, and the injured list makes
 * each Char take damage once. It still stops on platforms and on a ZombieBig. Its green animation
 * set is applied after the base bullet one.
 */
package com.syvalin.zombie.main.object.weapon;

import com.syvalin.zombie.asset.AnimationSet;
import com.syvalin.zombie.main.object.Char;
import com.syvalin.zombie.main.object.character.ZombieBig;
import com.syvalin.zombie.world.Actor;
import com.syvalin.zombie.world.Entity;
import com.syvalin.zombie.world.MovingPlatform;
import com.syvalin.zombie.world.Platform;

public class GreenAmmo extends Ammo {
    public GreenAmmo(float x, float y, float width, float height,float constVelX) {
        super(x, y, width, height,constVelX);
        AnimationSet.greenBullet(this);
    }

    @Override
    public void explode() {
        super.explode();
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

                    // The bullet is not stopped here, so each Char is hurt on its first overlap
                    // only.
                    if(!of.isDead() && !injured.contains(of, true)){
                        injured.add(of);
                        of.injures(attackValue);
                        // A ZombieBig is the only Char that stops this bullet; it is injured
                        // first, then hit explodes the bullet and ends all further collisions.
                        if(of instanceof ZombieBig){
                            hit();
                        }
                    }
                }
            }
        }
    }
}
