/*
 * Shows a splash image while the game's real setup waits behind a short delay, then performs that
 * setup and hands off to the next screen. The constructor loads the image and sizes it, and show
 * starts the delay. Each renderContent call advances the delay; once it stops running, the call
 * runs loading once and switches screens. hide releases the image.
 */
package com.syvalin.zombie.main;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.lifecycle.GameScreen;
import com.syvalin.zombie.lifecycle.MainGame;
import com.syvalin.zombie.pref.Pref;
import com.syvalin.zombie.util.DelayTime;

public class SplashScreen extends GameScreen {
	private Texture splashTexture;
	private TextureRegion image;
	private Rectangle imageBounds;
	private DelayTime delayTime;

	private boolean loaded;
	
	public SplashScreen(MainGame mainGame) {
		super(mainGame);

        splashTexture = new Texture(Gdx.files.internal("texture/ui/splash.png"));
        image = new TextureRegion(splashTexture);

        // The image is a square as large as the shorter UI side, centred by fitInside; for an 800
        // by 480 UI it becomes 480 by 480 at x 160, y 0.
        float imageSize = Math.min(mainGame.size.uiWidth, mainGame.size.uiHeight);
        imageBounds = new Rectangle(0, 0, imageSize, imageSize);
        imageBounds.fitInside(new Rectangle(0, 0, mainGame.size.uiWidth, mainGame.size.uiHeight));

        delayTime = new DelayTime();
	}
	
	@Override
	public void renderContent(float delta) {
        // The delay advances by a fixed 0.016 per frame, not by the frame's delta.
        delayTime.step(0.016f);
        if(!delayTime.isRunning()) {
            if (!transitioning && !loaded) {
                // loading() must come before switchScreen, because it is what registers
                // SCREEN_MAIN. A level designer's build, with LevelLoader.DEBUG on, opens the
                // level editor instead.
                loading();
                // loaded keeps the setup and the switch from repeating on the frames drawn while
                // the transition runs.
                loaded = true;
                switchScreen(LevelLoader.DEBUG ? SuperZombie.SCREEN_WE : SuperZombie.SCREEN_MAIN);
            }
        }

        glClear(0, 0, 0, 1.0f);
		renderUi();

		batch().begin();
		batch().draw(image, imageBounds.x, imageBounds.y, imageBounds.width, imageBounds.height);
		batch().end();
	}
	
	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}
	
	@Override
	public void show() {
		super.show();
        delayTime.start(0);
	}
	
	@Override
	public void hide() {
		// The splash texture is created privately by this screen and released when the screen is
		// hidden.
		splashTexture.dispose();
	}

	public void loading() {
        Pref.init();
        if(!Pref.isLevelAvailable(1)) {
            Pref.unlockLevel(1);
        }
		Assets.load();
        AudioPlayer.init();
		mainGame.addScreen(SuperZombie.SCREEN_MAIN, new MainMenuScreen(mainGame));
		mainGame.addScreen(SuperZombie.SCREEN_LEVELS, new LevelsScreen(mainGame));
		mainGame.addScreen(SuperZombie.SCREEN_PLAY, new PlayScreen(mainGame));
		mainGame.addScreen(SuperZombie.SCREEN_WE, new WorldEditorScreen(mainGame));
		mainGame.addScreen(SuperZombie.SCREEN_INTRSTL, new InterstitialScreen(mainGame));
	}
}
