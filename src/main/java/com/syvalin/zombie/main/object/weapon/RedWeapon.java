/*
 * A limited-ammo gun with red textures that fires long piercing RedAmmo bars across half the view.
 */
package com.syvalin.zombie.main.object.weapon;

import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.main.AudioPlayer;
import com.syvalin.zombie.main.LevelMeasure;
import com.syvalin.zombie.main.object.Char;
import com.syvalin.zombie.main.object.GameWorld;

public class RedWeapon extends Weapon{


    public RedWeapon(Char owner, GameWorld world) {
        super(owner, world);
    }

    @Override
    public void initializeWeapon() {
        setRightTexture(Assets.getTextureRegion("red_gun"));
        setLeftTexture(Assets.getTextureRegionFlipX("red_gun"));
        adjustBound();

        setIcon(Assets.getTextureRegion("red_gun_ic"));

        setMaxAmmo(LevelMeasure.RED_WPN_MAX_AMMO);
        // Runs from Weapon's constructor with the count at 0, so this fills the weapon to its
        // maximum.
        loadAmmo(getMaxAmmo());
    }

    @Override
    public void attack() {

        // A twelfth of the owner's height; RedAmmo makes the bar four times this wide, e.g. height
        // 96 gives 8 and a 32x8 bar.
        float size = owner.height/12;

        Ammo ammo = new RedAmmo(0,0,size, owner.constVelX*2);

        ammo.setAttackValue(attackValue);
        // Range is half the viewport width, e.g. 400 for a viewport 800 wide.
        ammo.setMaxLaunchRange(world.getCamera().viewportWidth * 0.5f);

        attack(ammo);

        AudioPlayer.playSound("laser2");
    }
}
