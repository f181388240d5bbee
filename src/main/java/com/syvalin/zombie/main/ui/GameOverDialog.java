/*
 * Builds the overlay shown when the player's run ends: a full-screen translucent background, a
 * centred title and three stacked buttons for restart, return to menu and revive. All layout is
 * computed once in the constructor from the UI size and a Cells grid, and the listeners then act
 * on the shared MainGame and PlayLifecycle references. The buttons play a click on touch down but
 * act only on touch up. The enclosing group must be a GamePlayUi, because the restart handler
 * casts it to one to show the controls again.
 */
package com.syvalin.zombie.main.ui;

import com.badlogic.gdx.math.Rectangle;
import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.game.Cells;
import com.syvalin.zombie.lifecycle.MainGame;
import com.syvalin.zombie.main.AudioPlayer;
import com.syvalin.zombie.main.PlayLifecycle;
import com.syvalin.zombie.main.Text;
import com.syvalin.zombie.ui.SubGroup;
import com.syvalin.zombie.ui.TouchListener;
import com.syvalin.zombie.ui.View;
import com.syvalin.zombie.ui.ViewGroup;
import com.syvalin.zombie.ui.widget.TextButton;
import com.syvalin.zombie.ui.widget.TextView;

public class GameOverDialog extends SubGroup {
    private MainGame main;
    private PlayLifecycle play;
    private TextView titleView;
    private TextButton restart, menuBtn, saveLife;

    public GameOverDialog(ViewGroup vg, MainGame main, PlayLifecycle play) {
        super(vg);
        this.main = main;
        this.play = play;
        initButton();
    }

    private void initButton() {
        // Every widget below is placed by cell index in this grid, so changing its dimension
        // arguments moves the title and all three buttons at once.
        Cells cells = new Cells(main.size.uiWidth, main.size.uiHeight, 3, 15);

        // background
        Rectangle r = new Rectangle();
        // Covering the full UI size lets the translucent image dim the whole game view behind the
        // dialog.
        r.set(0f, 0f, main.size.uiWidth, main.size.uiHeight);
        View bg = new View();
        bg.setImage(Assets.getTextureRegion("black_trans_bg"));
        bg.set(r);
        add(bg);

        // title
        float h = main.size.uiSize / 2f / 4f;
        titleView = new TextView();
        titleView.setFontHeight(h * 0.5f);
        titleView.setText(Text.titleLevelFailed);// title
        // The width is read only after the font height and text are set, so centring uses the
        // sized text.
        float x = main.size.uiWidth / 2 - titleView.width / 2;
        float y = cells.getCellPosition(1, 9).y;
        titleView.setPosition(x, y);
        add(titleView);

        restart = new TextButton("");
        // All three buttons share one cell width and 1.5 cell heights, and their font is 40% of
        // that height.
        restart.setSize(cells.getCellWidth(), cells.getCellHeight() * 1.5f);
        restart.setPosition(cells.getCellPosition(1, 7));
        restart.setFontHeight(restart.height * 0.4f);
        restart.setText(Text.btnRestart);
        restart.setImage(Assets.getTextureRegion("btn_bg_dark"));
        restart.setImagePressed(Assets.getTextureRegion("btn_bg_light"));
        restart.setTouchListener(new TouchListener() {
            @Override
            public void onTouchUp() {
                // The dialog is hidden before the restart so the next frame draws the fresh level
                // without the overlay.
                hide();
                play.restartGame();
                ((GamePlayUi) viewGroup).hideControlAndHud(false);
            }

            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }
        });
        add(restart);

        menuBtn = new TextButton("");
        menuBtn.setSize(cells.getCellWidth(), cells.getCellHeight() * 1.5f);
        menuBtn.setPosition(cells.getCellPosition(1, 5));
        menuBtn.setFontHeight(menuBtn.height * 0.4f);
        menuBtn.setText(Text.btnMenu);
        menuBtn.setImage(Assets.getTextureRegion("btn_bg_dark"));
        menuBtn.setImagePressed(Assets.getTextureRegion("btn_bg_light"));
        menuBtn.setTouchListener(new TouchListener() {
            @Override
            public void onTouchUp() {
                hide();
                // Only the screen switch happens here; play state is left as it is.
                main.setScreen("intrstl");
            }

            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }
        });
        add(menuBtn);


        saveLife = new TextButton("");
        saveLife.setSize(cells.getCellWidth(), cells.getCellHeight() * 1.5f);
        saveLife.setPosition(cells.getCellPosition(1, 3));
        saveLife.setFontHeight(saveLife.height * 0.4f);
        saveLife.setText(Text.btnRevive);
        saveLife.setImage(Assets.getTextureRegion("btn_bg_dark"));
        saveLife.setImagePressed(Assets.getTextureRegion("btn_bg_light"));
        saveLife.setTouchListener(new TouchListener() {
            @Override
            public void onTouchUp() {
                // Neither branch hides the dialog or changes play state, so a failed or pending ad
                // leaves the game-over overlay up for another try.
                if (main.listener.isRewardedVideoAdLoaded()) {
                    main.listener.showRewardedVideoAdFromGame();
                } else {
                    main.listener.toast(Text.videoNotReady);
                }
            }

            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }
        });
        add(saveLife);

    }

    public void show() {
        super.show();
        // The sound is played after the parent show() so it accompanies the dialog becoming
        // visible.
        AudioPlayer.playSound("low3t");

    }
}
