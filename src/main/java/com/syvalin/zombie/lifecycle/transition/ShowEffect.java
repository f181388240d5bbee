/*
 * Overlay variant that resets its alpha to 1, fully opaque, on construction and on each restart;
 * each draw then steps it.
 */
package com.syvalin.zombie.lifecycle.transition;

import com.syvalin.zombie.lifecycle.MainGame;

public class ShowEffect extends TransitionEffect {

    public ShowEffect(MainGame mainGame,float alphaDelta) {
        super(mainGame,alphaDelta);
        restart();
    }

    @Override
    public void restart() {
        curAlpha = 1;
        setAlpha(curAlpha);
    }
}
