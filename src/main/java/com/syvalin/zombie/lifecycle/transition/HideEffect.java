/*
 * Overlay variant that resets its alpha to 0, fully transparent, on construction and on each
 * restart; each draw then steps it.
 */
package com.syvalin.zombie.lifecycle.transition;

import com.syvalin.zombie.lifecycle.MainGame;

public class HideEffect extends TransitionEffect {

    public HideEffect(MainGame mainGame,float alphaDelta) {
        super(mainGame,alphaDelta);
        restart();
    }

    @Override
    public void restart() {
        curAlpha = 0;
        setAlpha(curAlpha);
    }
}
