/*
 * Full-screen sprite that fades by changing its alpha by a fixed step on every draw, clamped to
 * the 0 to 1 range. Subclasses choose the starting alpha in restart, which the base class leaves
 * empty.
 */
package com.syvalin.zombie.lifecycle.transition;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.syvalin.zombie.lifecycle.MainGame;

public class TransitionEffect extends Sprite {
    protected float alphaDelta;
    protected float curAlpha;

    public TransitionEffect(MainGame mainGame,float alphaDelta) {
        setTexture(new Texture(Gdx.files.internal("texture/ui/t.png")));
        setSize(mainGame.size.uiWidth, mainGame.size.uiHeight);
        setAlphaDelta(alphaDelta);
    }

    public void setAlphaDelta(float delta) {
        this.alphaDelta = delta;
    }

    @Override
    public void draw(Batch spriteBatch) {
        // After clamping, curAlpha always stays within 0..1, so the step applies on every draw;
        // e.g. 0.95 + 0.1 clamps to 1 and then stays there.
        if (curAlpha >= 0 && curAlpha <= 1) {
            curAlpha += alphaDelta;
            if (curAlpha < 0) curAlpha = 0;
            if (curAlpha > 1) curAlpha = 1;
            setAlpha(curAlpha);
        }
        super.draw(spriteBatch);
    }

    public void restart() {

    }
}
