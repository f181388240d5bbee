/*
 * Builds a full-screen pause overlay with a dimmed backdrop, a centered title, and resume and menu
 * buttons placed at cells of a Cells layout spanning the UI area. Resume sets the play state back
 * to PLAY, hides the dialog and shows the game controls and HUD again through the parent group.
 * Menu switches to the "intrstl" screen. Both buttons play a click sound on touch down.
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

public class PauseDialog extends SubGroup {
    private TextView titleView;
    private TextButton menuBtn;
    private TextButton resumeBtn;
    private MainGame main;
    private PlayLifecycle play;

    public PauseDialog(ViewGroup parent, MainGame main, PlayLifecycle play) {
        super(parent);
        this.main = main;
        this.play = play;
        initButton();
    }

    private void initButton() {
        Cells cells = new Cells(main.size.uiWidth, main.size.uiHeight, 3, 15);
        Rectangle bounds = new Rectangle(0, 0, main.size.uiWidth, main.size.uiHeight);
        View bg = new View();
        bg.setImage(Assets.getTextureRegion("black_trans_bg"));
        bg.set(bounds);
        add(bg);

        // With uiSize 800 this is 100, and the title uses half of it, 50.
        float fontHeight = (main.size.uiSize / 2f) / 4f;
        titleView = new TextView();
        titleView.setFontHeight(fontHeight * 0.5f);
        titleView.setText(Text.titlePause);

        // titleView.width is read after setFontHeight and setText, so it reflects the sized text
        // and centers the title horizontally.
        float x = main.size.uiWidth / 2f - titleView.width / 2;
        float y = cells.getCellPosition(1, 9).y;

        titleView.setPosition(x, y);
        add(titleView);

        resumeBtn = new TextButton("");
        // Buttons are one cell wide and one and a half cells tall, with text at 40 percent of that
        // height.
        resumeBtn.setSize(cells.getCellWidth(), cells.getCellHeight() * 1.5f);
        resumeBtn.setPosition(cells.getCellPosition(1, 7));
        resumeBtn.setFontHeight(resumeBtn.height * 0.4f);
        resumeBtn.setText(Text.btnResume);
        resumeBtn.setImage(Assets.getTextureRegion("btn_bg_dark"));
        resumeBtn.setImagePressed(Assets.getTextureRegion("btn_bg_light"));
        resumeBtn.setTouchListener(new TouchListener() {
            @Override
            public void onTouchUp() {
                // The game state is set first, then the dialog is hidden. The cast that follows
                // requires the parent view group to be a GamePlayUi, or it throws
                // ClassCastException.
                play.setState(PlayLifecycle.States.PLAY);
                hide();
                ((GamePlayUi) viewGroup).hideControlAndHud(false);
            }

            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }
        });
        add(resumeBtn);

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
                main.setScreen("intrstl");
            }

            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }
        });
        add(menuBtn);
    }
}
