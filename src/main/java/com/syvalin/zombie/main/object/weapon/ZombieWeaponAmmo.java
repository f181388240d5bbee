/*
 * A bullet that damages only the actor named "CP", which it treats as a Player, and that stops on
 * that actor or on a platform. Every other actor is passed through.
 */
package com.syvalin.zombie.main.object.weapon;

import com.syvalin.zombie.asset.AnimationSet;
import com.syvalin.zombie.main.object.character.Player;
import com.syvalin.zombie.world.Actor;
import com.syvalin.zombie.world.Entity;
import com.syvalin.zombie.world.MovingPlatform;
import com.syvalin.zombie.world.Platform;

public class ZombieWeaponAmmo extends Ammo{

    public ZombieWeaponAmmo(float x, float y, float width, float height,float constVelX) {
        super(x, y, width, height, constVelX);
        AnimationSet.greenBullet(this);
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

                // Any actor passing this name test is cast to Player, so it must be one.
                if(other.getName() == "CP"){
                    Player of = (Player) other;

                    if(!of.isDead()){
                        of.injures(attackValue);
                        hit();
                    }
                }
            }
        }
    }
}
