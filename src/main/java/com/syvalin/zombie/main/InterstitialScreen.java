/*
 * Full-screen promotional screen that cycles four images every 0.75 seconds above two buttons.
 * Install opens a store page through Gdx.net, and close switches the game to the "main" screen.
 * The constructor loads the images before building the views, because layout shows the current
 * frame at once. Each render advances the slideshow timer, then updates and draws the view group,
 * and input goes to that group once the screen is shown.
 */
package com.syvalin.zombie.main;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.lifecycle.GameScreen;
import com.syvalin.zombie.lifecycle.MainGame;
import com.syvalin.zombie.ui.TouchListener;
import com.syvalin.zombie.ui.View;
import com.syvalin.zombie.ui.ViewGroup;
import com.syvalin.zombie.ui.widget.TextButton;

public class InterstitialScreen extends GameScreen {

    private static final String URL = "https://play.google.com/store/apps/details?id=com.example.SuperWorldAdventure";

    private ViewGroup viewGroup;

    private View image;
    /**
     * Index into images of the frame on display; it wraps back to 0 after the last image.
     */
    private int frameIndex;
    private Array<TextureRegion> images;
    private float maxFrameTime = 0.75f;
    private float frameTime;

    public InterstitialScreen(MainGame mainGame) {
        super(mainGame);
        initializeImages();
        initialize();
    }

    /**
     * Every size derives from uiHeight; e.g. 480 gives a 480x240 image, 168x58.8 buttons, a 20.58
     * font height and an 11.76 margin.
     */
    private void initialize() {
        viewGroup = new ViewGroup();
        viewGroup.setCamera(mainGame.uiCamera);
        float uiWidth = mainGame.size.uiWidth;
        float uiHeight = mainGame.size.uiHeight;
        float imageHeight = uiHeight * .5f;
        float btnWidth = uiHeight * .35f;

        float btnHeight = btnWidth * .35f;
        float fontHeight = btnHeight * .35f;
        float margin = btnHeight * .2f;

        View bg = new View();
        bg.setImage(Assets.getTextureRegion("i_bg"));
        bg.setSize(uiWidth, uiHeight);

        image = new View();
        image.setSize(uiHeight, imageHeight);
        // The image is uiHeight wide and centred on the screen, so image.x + uiHeight/2 in the
        // button placement below is its horizontal midpoint.
        image.x = uiWidth/2-uiHeight/2;
        image.y = uiHeight/2-imageHeight/2;
        refreshImage();

        TextButton install = new TextButton("");
        install.setImage(Assets.getTextureRegion("i_btn_p"));
        install.setSize(btnWidth, btnHeight);
        install.setFontHeight(fontHeight);
        install.setText("install");
        // Install sits one margin to the right of the image midpoint and close one margin to its
        // left, both one margin below the image.
        install.setPosition(image.x+uiHeight/2+margin, image.y-margin-btnHeight);

        install.setTouchListener(new TouchListener() {
            @Override
            public void onTouchDown() {
            }

            @Override
            public void onTouchUp() {
                Gdx.net.openURI(URL);
            }
        });

        TextButton close = new TextButton("");
        close.setImage(Assets.getTextureRegion("i_btn_n"));
        close.setSize(btnWidth, btnHeight);
        close.setFontHeight(fontHeight);
        close.setText("close");
        close.setPosition(image.x+uiHeight/2-margin-btnWidth, image.y-margin-btnHeight);
        close.setTouchListener(new TouchListener() {
            @Override
            public void onTouchDown() {
            }

            @Override
            public void onTouchUp() {
                mainGame.setScreen("main");
            }
        });

        viewGroup.addView(bg);
        viewGroup.addView(image);
        viewGroup.addView(install);
        viewGroup.addView(close);
    }

    private void initializeImages() {
        images = new Array<TextureRegion>(4);
        images.add(Assets.getTextureRegion("i_image"));
        images.add(Assets.getTextureRegion("i_s_1"));
        images.add(Assets.getTextureRegion("i_s_2"));
        images.add(Assets.getTextureRegion("i_s_3"));
    }

    private void updateImage(float delta) {
        // The switch happens on the call after the total reaches maxFrameTime, and the reset to 0
        // discards any overshoot, so frames last slightly over 0.75 s; with delta 0.02, 38
        // additions reach 0.76 and the 39th call switches.
        if (frameTime >= maxFrameTime) {
            nextFrame();
            refreshImage();
            frameTime = 0;
        }
        frameTime+=delta;
    }

    private void nextFrame() {
        // Increments first, then wraps: with four images, index 3 becomes 4, which resets to 0.
        if (++frameIndex >= images.size) {
            frameIndex = 0;
        }
    }

    private void refreshImage() {
        image.setImage(images.get(frameIndex));
    }

    @Override
    public void show() {
        // Routes touches to the view group so the button listeners receive them.
        setInputProcessor(viewGroup.getViewInputProcessor());
        super.show();
    }

    @Override
    public void renderContent(float delta) {
        // The slideshow frame is chosen before the views update and draw, so a switch appears in
        // the same render.
        updateImage(delta);
        viewGroup.update(delta);
        glClear(1,0,0,1);
        renderUi();
        batch().begin();
        viewGroup.draw(batch(), delta);
        batch().end();
    }
}
