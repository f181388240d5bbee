/*
 * Builds and runs the main menu: a background scaled to cover the screen, a centered play button,
 * a title fitted into the space above it, a column of small buttons at the bottom left for sound,
 * quit and a web page, and a banner button at the bottom right that opens another page. Everything
 * is created once by the constructor inside one ViewGroup. Each frame a MotionFx moves the
 * banner's bounds before the views update and draw. Showing the screen attaches input and passes
 * the stored audio preference to the music player.
 */
package com.syvalin.zombie.main;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.game.Cells;
import com.syvalin.zombie.game.MotionFx;
import com.syvalin.zombie.lifecycle.GameScreen;
import com.syvalin.zombie.lifecycle.MainGame;
import com.syvalin.zombie.pref.Pref;
import com.syvalin.zombie.ui.TouchListener;
import com.syvalin.zombie.ui.View;
import com.syvalin.zombie.ui.ViewGroup;
import com.syvalin.zombie.ui.widget.Button;
import com.syvalin.zombie.ui.widget.TextView;
import com.syvalin.zombie.ui.widget.Toggle;

public class MainMenuScreen extends GameScreen {

    private static final String FB_URL = "https://fanpage.example/zombie-game";
    private static final String BANNER_URL = "https://store.example/apps/details?id=com.example.adventure";
    private Cells cells;
    private ViewGroup viewGroup;
    private View gameTitle;
    MotionFx mFx;
    private Button bannerBtn;
    private Button playBtn;

    public MainMenuScreen(final MainGame game) {
        super(game);
        initNew();
    }

    public void initNew() {
        // A 10 by 10 grid over the UI area; the corner buttons are placed and sized in its cells.
        cells = new Cells(mainGame.size.uiWidth, mainGame.size.uiHeight, 10, 10);
        //background view group
        viewGroup = new ViewGroup();
        viewGroup.setCamera(mainGame.uiCamera);

        TextureRegion bgTxr = Assets.getTextureRegion("main_menu_bg");

        Rectangle screen = new Rectangle(0, 0, mainGame.size.uiWidth, mainGame.size.uiHeight);
        Rectangle bg = new Rectangle(0, 0, bgTxr.getRegionWidth(), bgTxr.getRegionHeight());
        // fitOutside scales the texture-sized rectangle, keeping its aspect ratio, until it covers
        // the whole screen and centers it there, so parts of the image may fall off screen rather
        // than leaving bars.
        bg.fitOutside(screen);
        View bgView = new View();
        bgView.setImage(bgTxr);
        bgView.set(bg);
        viewGroup.addView(bgView);

        //add play button

        float size = mainGame.size.uiSize * 0.3f;
        Rectangle playRect = new Rectangle(0, 0, size, size);
        playRect.setCenter(screen.getCenter(new Vector2()));
        playBtn = new Button();
        playBtn.set(playRect);
        playBtn.setImage(Assets.getTextureRegion("play_btn"));
        playBtn.setImagePressed(Assets.getTextureRegion("play_btn_pressed"));
        playBtn.setTouchListener(new TouchListener() {
            @Override
            public void onTouchUp() {
                // Touch down only plays the click; the action happens on touch up, as with every
                // button in this menu.
                switchScreen("levels");
            }

            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }

        });
        viewGroup.addView(playBtn);

        //add game Title
        TextureRegion gameTitleTxr = Assets.getTextureRegion("game_title");

        // The title zone spans the whole gap above the play button: the gap is halved and then
        // doubled for the height, e.g. a UI height of 720 with the button top at 480 gives a zone
        // 240 high, 60 percent of the width wide and centered.
        float titlePadd = mainGame.size.uiHeight - (playBtn.y + playBtn.height);
        titlePadd = titlePadd / 2;
        float titleZoneWidth = mainGame.size.uiWidth * 0.6f;
        float titleZoneX = mainGame.size.uiWidth / 2f - titleZoneWidth / 2;
        float titleZoneY = playBtn.y + playBtn.height;

        Rectangle gameTitleZoneRect = new Rectangle(titleZoneX, titleZoneY, titleZoneWidth,
                titlePadd * 2);
        Rectangle gameTitleRect = new Rectangle(0, 0, gameTitleTxr.getRegionWidth(),
                gameTitleTxr.getRegionHeight());
        // fitInside scales the title to fit the zone while keeping its aspect ratio and centers it
        // there.
        gameTitleRect.fitInside(gameTitleZoneRect);

        gameTitle = new View();
        gameTitle.setImage(gameTitleTxr);
        gameTitle.set(gameTitleRect);
        viewGroup.addView(gameTitle);

        // Corner buttons are one cell height square and pushed in by 30 percent of a cell height
        // from their cell's position.
        float cornerInset = cells.getCellHeight() * 0.30f;
        //SOUND tOggLe
        final Toggle audioToggle = new Toggle();
        audioToggle.setImageActive(Assets.getTextureRegion("sound_on_btn"));
        audioToggle.setImageNonactive(Assets.getTextureRegion("sound_off_btn"));


        // Sound, quit and web buttons use rows 1, 0 and 2 of column 0, so from the bottom-left
        // corner upward they stack as quit, sound, web.
        Vector2 audioPos = cells.getCellPosition(0, 1);
        audioToggle.setPosition(audioPos.x + cornerInset, audioPos.y + cornerInset);
        audioToggle.setSize(cells.getCellHeight(), cells.getCellHeight());

        audioToggle.setActive(Pref.isPlayAudio());
        audioToggle.setTouchListener(new TouchListener() {
            @Override
            public void onTouchUp() {
                // The preference is flipped first and the toggle then reads it back, so the icon
                // and the music call both follow the stored value.
                Pref.setPlayAudio(!Pref.isPlayAudio());
                audioToggle.setActive(Pref.isPlayAudio());
                playMusic();
            }

            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }
        });
        viewGroup.addView(audioToggle);

        Button quitBtn = new Button();
        quitBtn.setImage(Assets.getTextureRegion("quit_btn"));
        quitBtn.setImagePressed(Assets.getTextureRegion("quit_btn"));

        Vector2 bl = cells.getCellPosition(0, 0);
        quitBtn.setPosition(bl.x + cornerInset, bl.y + cornerInset);
        quitBtn.setSize(cells.getCellHeight(), cells.getCellHeight());

        quitBtn.setTouchListener(new TouchListener() {
            @Override
            public void onTouchUp() {
                mainGame.exit();
            }

            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }

        });

        viewGroup.addView(quitBtn);

        Button fbBtn = new Button();
        fbBtn.setImage(Assets.getTextureRegion("fb_ic"));
        fbBtn.setImagePressed(Assets.getTextureRegion("fb_ic"));

        Vector2 fbPos = cells.getCellPosition(0, 2);
        fbBtn.setPosition(fbPos.x + cornerInset, fbPos.y + cornerInset);
        fbBtn.setSize(cells.getCellHeight(), cells.getCellHeight());

        fbBtn.setTouchListener(new TouchListener() {
            @Override
            public void onTouchUp() {

                // Opens the page through the platform's URI handler; the menu does not change
                // screen.
                Gdx.net.openURI(FB_URL);

            }

            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }

        });

        viewGroup.addView(fbBtn);

        //add bannerBtn
        bannerBtn = new Button();
        bannerBtn.setImage(Assets.getTextureRegion("banner"));
        bannerBtn.setImagePressed(Assets.getTextureRegion("banner"));

        Vector2 br = cells.getCellPosition(cells.getColsAmount() - 1, 0);
        // Right-aligned: the right edge of the last column's bottom cell minus the banner width of
        // two cell heights minus the inset, e.g. 1152 + 128 - 144 - 21.6 = 1114.4 for 128 by 72
        // cells.
        bannerBtn.setPosition((br.x + cells.getCellWidth()) - cells.getCellHeight() * 2
                - cornerInset, br.y + cornerInset);
        bannerBtn.setSize(cells.getCellHeight() * 2, cells.getCellHeight() * 2);

        bannerBtn.setTouchListener(new TouchListener() {
            @Override
            public void onTouchUp() {
                Gdx.net.openURI(BANNER_URL);
            }

            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }


        });

        viewGroup.addView(bannerBtn);

        // The effect gets its own copy of the banner bounds. The swing is 2.4 percent of the
        // height, so a height of 100 gives a swing of plus or minus 2.4 and a step of 0.05.
        mFx = new MotionFx(new Rectangle(bannerBtn));
        float swing = bannerBtn.height * 0.024f;
        float bubbleStep = bannerBtn.height * 0.0005f;
        mFx.bubble.setDelta(bubbleStep);
        mFx.bubble.setMinValue(-swing);
        mFx.bubble.setMaxValue(swing);

        TextView creditText = new TextView();
        creditText.setColor(Color.DARK_GRAY);
        float textHeight = mainGame.size.uiHeight * 0.0125f;
        creditText.setFontHeight(textHeight);
        creditText.setText(" Credits: www.assets.example, music.example, Jane Doe");
        // The credit line is centered across the width, its font 1.25 percent of the UI height,
        // and sits half a text height above the bottom.
        creditText.setPosition(mainGame.size.uiWidth / 2f - creditText.width / 2, textHeight * 0.5f);
        viewGroup.addView(creditText);
    }

    public void playMusic() {
        // Hands the stored audio preference to the music player, so the toggle and show use the
        // same call.
        AudioPlayer.playMusic(Pref.isPlayAudio());
    }

    private void updateBtnFx() {
        // Copies the effect's current bounds onto the banner button, which is how the swing set up
        // in initNew shows on screen.
        bannerBtn.x = mFx.getX();
        bannerBtn.y = mFx.getY();
        bannerBtn.width = mFx.getWidth();
        bannerBtn.height = mFx.getHeight();
    }


    @Override
    public void show() {
        setInputProcessor(viewGroup.getViewInputProcessor());
        playMusic();
        super.show();
    }


    @Override
    public void renderContent(float delta) {

        // The effect advances and its bounds reach the banner before the views update and draw, so
        // each frame draws the banner where the effect puts it.
        mFx.update();
        updateBtnFx();

        viewGroup.update(delta);
        glClear(0, 0, 0, 1);
        renderUi();
        batch().begin();
        viewGroup.draw(batch(), delta);
        batch().end();
    }


}
