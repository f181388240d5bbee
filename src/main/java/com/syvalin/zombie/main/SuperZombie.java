/*
 * Game entry class: it starts on the splash screen and frees the shared assets on dispose. It also
 * exposes preference-backed flags for the like and rate dialogs, plus the string keys under which
 * screens are registered.
 */
package com.syvalin.zombie.main;

import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.callback.Callbacks;
import com.syvalin.zombie.lifecycle.GameScreen;
import com.syvalin.zombie.lifecycle.MainGame;
import com.syvalin.zombie.pref.Pref;

public class SuperZombie extends MainGame {
    public SuperZombie(Callbacks callbacks) {
        super(callbacks);
    }

    @Override
    public void create() {
        super.create();
        setScreen(new SplashScreen(this));
    }

    @Override
    public void dispose() {
        Assets.dispose();
    }

    @Override
    public void exit() {
        GameScreen main = getScreen(SuperZombie.SCREEN_MAIN);
        // Exit requests are ignored unless the main menu is registered and currently shown.
        if(main != null && getScreen() == main) {
            super.exit();
        }
    }

    private boolean hasShowDialogSession;

    /**
     * Returns false on the first call in this instance's life and true on every later call, so a
     * caller can show a dialog once per session.
     */
    public boolean hasShowDialogSession() {
        boolean temp = hasShowDialogSession;
        if(!hasShowDialogSession) {
            hasShowDialogSession = true;
        }
        return temp;
    }

    public boolean hasShowDialogLike() {
        return Pref.hasShowDialogLike();
    }

    public boolean remindToRate() {
        return Pref.remindToRate();
    }

    public void setHasShowDialogLike(boolean set) {
        Pref.setHasShowDialogLike(set);
    }

    public void setRemindToRate(boolean set) {
        Pref.setRemindToRate(set);
    }

    public int levelProgress() {
        return Pref.getLevelProgress();
    }

    /**
     * Keys used with addScreen, switchScreen and getScreen.
     */
    public static final String SCREEN_MAIN = "main";
    public static final String SCREEN_LEVELS = "levels";
    public static final String SCREEN_PLAY = "play";
    public static final String SCREEN_WE = "we";
    public static final String SCREEN_INTRSTL = "intrstl";
}
