/*
 * The zombies' gun: it uses the green textures but sets no icon or ammo limit, and fires large,
 * fast ZombieWeaponAmmo.
 */
package com.syvalin.zombie.main.object.weapon;

import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.main.AudioPlayer;
import com.syvalin.zombie.main.object.Char;
import com.syvalin.zombie.main.object.GameWorld;

public class ZombieWeapon extends Weapon {

    public ZombieWeapon(Char owner, GameWorld world) {
        super(owner, world);
    }

    @Override
    public void initializeWeapon() {
        setRightTexture(Assets.getTextureRegion("green_gun"));
        setLeftTexture(Assets.getTextureRegionFlipX("green_gun"));
        adjustBound();
    }

    @Override
    public void attack() {

        // The side is a sixth of the owner's height and the speed five times the owner's; the
        // range is 75% of the viewport width.
        float size = owner.height/6;

        Ammo ammo = new ZombieWeaponAmmo(0,0,size,size, owner.constVelX*5);

        ammo.setAttackValue(attackValue);
        ammo.setMaxLaunchRange(world.getCamera().viewportWidth * 0.75f);

        attack(ammo);

        AudioPlayer.playSound("laser1");
    }
}
