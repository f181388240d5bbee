/*
 * Builds a pickup item shown with the hp pack texture and tagged "IH", whose value comes from
 * LevelMeasure.
 */
package com.syvalin.zombie.main.object.item;

import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.main.LevelMeasure;
import com.syvalin.zombie.world.Item;

public class HpItem extends Item {


    public HpItem(float x, float y, float width, float height) {
        super(x, y, width, height);
        setTexture(Assets.getTextureRegion("hp_pack"));
        // Height 64 gives a bounce range of 8 and a bounce velocity of 32.
        setBounceRange(height / 8);
        setBounceVel(height / 2);
        setName("IH");
        setValue(LevelMeasure.IH_VAL);
    }

}
