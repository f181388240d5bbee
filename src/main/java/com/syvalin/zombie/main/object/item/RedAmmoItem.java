/*
 * Builds a pickup item shown with the red gun icon and tagged "IAR", with bounce range height/8,
 * bounce velocity height/2 and a value from LevelMeasure.
 */
package com.syvalin.zombie.main.object.item;

import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.main.LevelMeasure;
import com.syvalin.zombie.world.Item;

public class RedAmmoItem extends Item {

    public RedAmmoItem(float x, float y, float width, float height) {
        super(x, y, width, height);
        setTexture(Assets.getTextureRegion("red_gun_ic"));
        setName("IAR");
        setBounceRange(height / 8);
        setBounceVel(height / 2);
        setValue(LevelMeasure.IAR_VAL);
    }

}
