/*
 * Builds the overlay shown after a level is won: a translucent background, a centred title, a row
 * of stars for the score, and a menu button beside a next-level button. Layout is computed once in
 * the constructor from a Cells grid, and show() fills in the stars and decides whether to offer
 * the next level. The next button advances the stored current level and re-shows the play screen,
 * so play must be a GameScreen and the enclosing group a GamePlayUi for its casts to hold.
 */
package com.syvalin.zombie.main.ui;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.game.Cells;
import com.syvalin.zombie.lifecycle.GameScreen;
import com.syvalin.zombie.lifecycle.MainGame;
import com.syvalin.zombie.main.AudioPlayer;
import com.syvalin.zombie.main.PlayLifecycle;
import com.syvalin.zombie.main.Text;
import com.syvalin.zombie.pref.Pref;
import com.syvalin.zombie.ui.SubGroup;
import com.syvalin.zombie.ui.TouchListener;
import com.syvalin.zombie.ui.View;
import com.syvalin.zombie.ui.ViewGroup;
import com.syvalin.zombie.ui.widget.TextButton;
import com.syvalin.zombie.ui.widget.TextView;

public class LevelCompletedDialog extends SubGroup {
    private MainGame main;
    private PlayLifecycle play;
    private Stars stars;
    private TextView titleView;
    private TextButton nextBtn, menuBtn;

    public LevelCompletedDialog(ViewGroup vg, MainGame main, PlayLifecycle play) {
        super(vg);
        this.main = main;
        this.play = play;
        initButton();
    }

    private void initButton() {
        Cells cells = new Cells(main.size.uiWidth, main.size.uiHeight, 3, 15);

        // background
        Rectangle r = new Rectangle();
        r.set(0f, 0f, main.size.uiWidth, main.size.uiHeight);
        View bg = new View();
        bg.setImage(Assets.getTextureRegion("black_trans_bg"));
        bg.set(r);
        add(bg);

        // title
        float h = main.size.uiSize / 2f / 4f;
        titleView = new TextView();
        titleView.setFontHeight(h * 0.5f);
        titleView.setText(Text.titleLevelCompleted);// title
        float x = main.size.uiWidth / 2 - titleView.width / 2;
        float y = cells.getCellPosition(1, 9).y;
        titleView.setPosition(x, y);
        add(titleView);

        Vector2 v = cells.getCellPosition(1, 7);
        // Stars are squares of two cell heights; the row spans MAX_STARS * s, and half of that is
        // subtracted from the screen midpoint to centre it.
        float s = cells.getCellHeight() * 2;
        x = main.size.uiWidth / 2 - Stars.MAX_STARS * s / 2;
        y = v.y;
        stars = new Stars(s);
        stars.setPosition(x, y);
        add(stars);

        // cells.getCellWidth() = 1/3 layar
        v = cells.getCellPosition(1, 5);
        float ww = cells.getCellWidth();
        float hh = cells.getCellHeight() * 1.5f;
        float space = ww * 5 / 100;
        // The two buttons span 2 * ww + space and are centred on v.x + ww/2. With ww = 300 and
        // space = 15, menu runs from v.x - 157.5 to v.x + 142.5 and next from v.x + 157.5 to v.x +
        // 457.5.
        x = v.x - ww * 0.5f - space * 0.5f;
        y = v.y;
        nextBtn = new TextButton("");
        nextBtn.setSize(ww, hh);
        nextBtn.setPosition(x + ww + space, y);
        nextBtn.setFontHeight(nextBtn.height * 0.4f);
        nextBtn.setText(Text.btnNext);
        nextBtn.setImage(Assets.getTextureRegion("btn_bg_dark"));
        nextBtn.setImagePressed(Assets.getTextureRegion("btn_bg_light"));
        nextBtn.setTouchListener(new TouchListener() {
            @Override
            public void onTouchUp() {
                hide();

                // The level is raised before the screen's show() runs, so it loads the next level
                // rather than the one just finished.
                Pref.setCurrentLevel(Pref.getCurrentLevel() + 1);
                ((GameScreen) play).show();
                ((GamePlayUi) viewGroup).hideControlAndHud(false);
            }

            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }
        });
        add(nextBtn);

        menuBtn = new TextButton("");
        menuBtn.setSize(ww, hh);
        menuBtn.setPosition(x, y);
        menuBtn.setFontHeight(menuBtn.height * 0.4f);
        menuBtn.setText(Text.btnMenu);
        menuBtn.setImage(Assets.getTextureRegion("btn_bg_dark"));
        menuBtn.setImagePressed(Assets.getTextureRegion("btn_bg_light"));
        menuBtn.setTouchListener(new TouchListener() {
            @Override
            public void onTouchUp() {
                // The dialog is not hidden here; only the screen is switched.
                main.setScreen("intrstl");
            }

            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }
        });
        add(menuBtn);

    }

    public void show() {
        super.show();
        // At the last level there is nothing further to load, so the next button is removed and
        // only the menu button remains.
        if (Pref.getCurrentLevel() == Pref.MAX_LEVEL) nextBtn.setHidden(true);
        // The stars shown come straight from the score of the level just completed.
        stars.setStars(play.getScore());
        AudioPlayer.playSound("powerup1");


    }
}
