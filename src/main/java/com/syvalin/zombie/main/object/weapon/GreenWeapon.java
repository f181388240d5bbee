/*
 * A limited-ammo gun with green textures whose short-range piercing shots are GreenAmmo.
 */
package com.syvalin.zombie.main.object.weapon;

import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.main.AudioPlayer;
import com.syvalin.zombie.main.LevelMeasure;
import com.syvalin.zombie.main.object.Char;
import com.syvalin.zombie.main.object.GameWorld;

public class GreenWeapon extends Weapon{
    public GreenWeapon(Char owner, GameWorld world) {
        super(owner, world);
    }

    @Override
    public void initializeWeapon() {
        setRightTexture(Assets.getTextureRegion("green_gun"));
        setLeftTexture(Assets.getTextureRegionFlipX("green_gun"));
        adjustBound();

        setIcon(Assets.getTextureRegion("green_gun_ic"));

        setMaxAmmo(LevelMeasure.GREEN_WPN_MAX_AMMO);
        // Runs from Weapon's constructor while the count is still 0, so adding the maximum fills
        // the weapon exactly.
        loadAmmo(getMaxAmmo());
    }

    @Override
    public void attack() {
       // The bullet side is an eighth of the owner's height, its speed twice the owner's, and its
       // range 17.5% of the viewport width, e.g. a viewport 800 wide gives 140.
       float size = owner.height/8;

        Ammo ammo = new GreenAmmo(0,0,size,size, owner.constVelX*2);

        ammo.setAttackValue(attackValue);
        ammo.setMaxLaunchRange(world.getCamera().viewportWidth * 0.175f);

        attack(ammo);
        AudioPlayer.playSound("laser1");
    }
}
