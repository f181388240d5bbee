/*
 * Base for screens that draw their own content each frame and lay a fade transition over it.
 * render calls renderContent first, then, while a transition runs, moves the shared batch to the
 * UI camera and draws the current effect. When the effect's alpha reaches its end value, the
 * transition stops and any pending screen name is passed to MainGame.setScreen. show starts the
 * fade-in, and switchScreen records a target and starts the fade-out, so a requested switch
 * happens only once that fade-out has finished. The cameras and the one SpriteBatch belong to
 * MainGame, and this class only sets projections on them.
 */
package com.syvalin.zombie.lifecycle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.syvalin.zombie.lifecycle.transition.HideEffect;
import com.syvalin.zombie.lifecycle.transition.ShowEffect;
import com.syvalin.zombie.lifecycle.transition.Transition;
import com.syvalin.zombie.lifecycle.transition.TransitionEffect;

/**
 * Base screen: subclasses draw in renderContent, and a running fade is drawn over it. show() fades
 * in; switchScreen fades out and then sets the named screen.
 */
public abstract class GameScreen implements Screen {
    /**
     * Step handed to the effects: negative for the fade-in, positive for the fade-out.
     */
    private static final float ALPHA_DELTA = 0.05f;
    protected MainGame mainGame;
    /**
     * Set by startTransition and cleared by render once the effect reaches its end alpha;
     * subclasses can read it to tell a fade is still running.
     */
    protected boolean transitioning;
    private ShowEffect showEffect;
    private HideEffect hideEffect;
    /**
     * Whichever of the two effects is running; it is only read while transitioning is true, so its
     * being null before the first transition is never reached.
     */
    private TransitionEffect effect;
    /**
     * Name of the screen to set once the fade-out ends; null when no switch is pending.
     */
    private String nextScreen;

    public GameScreen(MainGame mainGame) {
        this.mainGame = mainGame;
    }

    public abstract void renderContent(float delta);

    @Override
    public void render(float delta) {
        renderContent(delta);
        if (!transitioning) return;
        // Every frame with a transition leaves the batch on the UI projection, so renderContent
        // must set the projection it needs each frame and not rely on the last one.
        renderUi();
        batch().begin();
        effect.draw(batch());
        batch().end();
        // A fade in ends clear, a fade out ends opaque.
        if (effect.getColor().a == (effect == showEffect ? 0 : 1)) {
            transitioning = false;
            if (nextScreen != null) {
                // The name is cleared before setScreen, because setScreen hides this screen and
                // shows the next; if the next is this same screen, its show starts a new fade-in
                // with no stale switch left pending.
                String name = nextScreen;
                nextScreen = null;
                mainGame.setScreen(name);
            }
        }
    }

    public void startTransition(Transition transition) {
        // Both effects are made once per screen, since each loads its own texture.
        if (showEffect == null) {
            showEffect = new ShowEffect(mainGame, -ALPHA_DELTA);
            hideEffect = new HideEffect(mainGame, ALPHA_DELTA);
        }
        // Any value other than SHOW selects the fade-out.
        effect = transition == Transition.SHOW ? showEffect : hideEffect;
        // The effects are reused, so each must be reset before it runs again.
        effect.restart();
        transitioning = true;
    }

    public void switchScreen(String name) {
        // The current screen stays in place and keeps rendering during the fade-out; render makes
        // the actual switch.
        nextScreen = name;
        startTransition(Transition.HIDE);
    }

    protected void renderUi() {
        setProjection(mainGame.uiCamera);
    }

    protected void renderWorld() {
        setProjection(mainGame.worldCamera);
    }

    private void setProjection(OrthographicCamera camera) {
        // Updating recomputes camera.combined, so a moved camera takes effect before the matrix is
        // copied to the batch.
        camera.update();
        batch().setProjectionMatrix(camera.combined);
    }

    protected void glClear(float r, float g, float b, float a) {
        Gdx.gl.glClearColor(r, g, b, a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }

    protected SpriteBatch batch() {
        return mainGame.batch;
    }

    protected void setInputProcessor(InputProcessor processor) {
        Gdx.input.setInputProcessor(processor);
    }

    @Override
    public void show() {
        // Runs each time MainGame sets this screen, so every entry fades in.
        startTransition(Transition.SHOW);
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
    }
}
