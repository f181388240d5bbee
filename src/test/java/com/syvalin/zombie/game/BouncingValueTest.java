/*
 * Checks that BouncingValue steps by its delta on each update and turns back on reaching either
 * bound.
 */
package com.syvalin.zombie.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BouncingValueTest {

    @Test
    public void bannerBobTurnsBackAtItsBounds() {
        // The main menu's banner bob: from 0 within -1..1 in steps of 0.5.
        BouncingValue value = new BouncingValue();
        value.setMinValue(-1);
        value.setMaxValue(1);
        value.setDelta(0.5f);
        // Each bound appears exactly once, and the very next step already heads back.
        float[] expected = {0.5f, 1, 0.5f, 0, -0.5f, -1, -0.5f, 0, 0.5f};
        for (float e : expected) {
            value.update();
            assertEquals(e, value.getValue(), 1e-6f);
        }
    }
}
