package com.syvalin.zombie.lifecycle;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.ObjectMap;
import com.syvalin.zombie.callback.Callbacks;
import com.syvalin.zombie.config.Config;

/**
 * Base game: holds the named screens, the UI and world cameras, one batch for every screen, and
 * tells the platform listener when a screen is hidden or shown.
 */
public abstract class MainGame extends Game {
    public final Callbacks listener;
    public final Size size = new Size();
    public OrthographicCamera uiCamera;
    public OrthographicCamera worldCamera;
    SpriteBatch batch;
    private final ObjectMap<String, GameScreen> screens = new ObjectMap<String, GameScreen>();

    public MainGame(Callbacks listener) {
        this.listener = listener;
    }

    @Override
    public void create() {
        size.set(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        uiCamera = new OrthographicCamera(size.uiWidth, size.uiHeight);
        // The UI origin is the bottom left corner of the screen.
        uiCamera.position.set(size.uiWidth / 2f, size.uiHeight / 2f, 0);
        worldCamera = new OrthographicCamera(size.worldWidth, size.worldHeight);
        batch = new SpriteBatch();
    }

    public void addScreen(String name, GameScreen screen) {
        screens.put(name, screen);
    }

    public GameScreen getScreen(String name) {
        return screens.get(name);
    }

    public void setScreen(String name) {
        setScreen(getScreen(name));
    }

    @Override
    public void setScreen(Screen screen) {
        Screen old = getScreen();
        if (old != null) listener.onHideScreen(old);
        super.setScreen(screen);
        listener.onShowScreen(screen);
    }

    public void exit() {
        Gdx.app.exit();
    }

    /**
     * The short side of the screen is Config.UI_SIZE for the UI and Config.WORLD_SIZE for the
     * world; the long side follows the screen's aspect, so 800x480 gives a UI of 800x480.
     */
    public static class Size {
        public float uiWidth, uiHeight, uiSize, worldWidth, worldHeight, worldSize;

        void set(float width, float height) {
            float aspect = Math.max(width, height) / Math.min(width, height);
            boolean landscape = width >= height;
            uiSize = Config.UI_SIZE;
            worldSize = Config.WORLD_SIZE;
            uiWidth = landscape ? uiSize * aspect : uiSize;
            uiHeight = landscape ? uiSize : uiSize * aspect;
            worldWidth = landscape ? worldSize * aspect : worldSize;
            worldHeight = landscape ? worldSize : worldSize * aspect;
        }
    }
}
