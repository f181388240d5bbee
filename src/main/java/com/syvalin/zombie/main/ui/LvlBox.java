/*
 * A single square level button. When its level is unlocked it shows the level number and
 * best-score stars; otherwise it shows a locked image. Tapping an unlocked box stores it as the
 * current level and switches to the play screen.
 */
package com.syvalin.zombie.main.ui;

import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.lifecycle.MainGame;
import com.syvalin.zombie.main.AudioPlayer;
import com.syvalin.zombie.pref.Pref;
import com.syvalin.zombie.ui.TouchListener;
import com.syvalin.zombie.ui.widget.TextButton;

public class LvlBox extends TextButton {

    public int id;
    private MainGame main;
    public Stars stars;

    public LvlBox(float size, MainGame main) {
        super("");
        setSize(size, size);
        this.main = main;

        stars = new Stars(size * 0.3f);

        setTouchListener(new TouchListener() {
            @Override
            public void onTouchUp() {
                // Checked on release against the id set by the latest init, so tapping a locked
                // box only plays the click sound.
                if (Pref.isLevelAvailable(LvlBox.this.id)) {
                    Pref.setCurrentLevel(LvlBox.this.id);
                    LvlBox.this.main.setScreen("play");
                }
            }

            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }
        });
    }

    public void init (float x, float y, int id) {
        this.id = id;
        // Position is set before reskin because setStars reads x and width to center the stars.
        setPosition(x, y);
        reskin(id);
    }

    private void reskin (int id) {
        if (Pref.isLevelAvailable(id)) {
            setText(this.id + "");
            setImage(Assets.getTextureRegion("green_box"));
            setImagePressed(Assets.getTextureRegion("green_box_pressed"));
            setStars(Pref.getScore(id));
            stars.setHidden(false);
        } else {
            setText("");
            setImage(Assets.getTextureRegion("green_box_locked"));
            setImagePressed(Assets.getTextureRegion("green_box_locked"));
            stars.setHidden(true);
        }
    }

    private void setStars(int stars) {
        // Centers the stars horizontally on the box and aligns their bottom with the box bottom.
        float newX = x + (width / 2 - this.stars.width / 2);
        float newY = y;
        this.stars.setPosition(newX, newY);
        this.stars.setStars(stars);
    }
}
