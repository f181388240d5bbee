/*
 * Builds a pickup item shown with the green gun icon and tagged "IAG", whose value comes from
 * LevelMeasure.
 */
package com.syvalin.zombie.main.object.item;

import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.main.LevelMeasure;
import com.syvalin.zombie.world.Item;

public class GreenAmmoItem extends Item {



    public GreenAmmoItem(float x, float y, float width, float height) {
        super(x, y, width, height);
        setTexture(Assets.getTextureRegion("green_gun_ic"));
        setName("IAG");
        // Bounce range is an eighth of the height and bounce velocity half of it, so height 64
        // gives 8 and 32.
        setBounceRange(height / 8);
        setBounceVel(height / 2);
        setValue(LevelMeasure.IAG_VAL);
    }

}
