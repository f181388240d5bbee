/*
 * Tests of launch and the main menu, driven through GameHost taps and Android key events. They
 * read the game's stored profile from the "Pref" preferences, the music through Assets, and
 * started activities through Robolectric shadows. A new GameHost counts as a relaunch, because
 * preferences persist within a test. launchToMenu and prefs are shared with the other test
 * classes, and addBrowser as well.
 */
package com.syvalin.zombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;

import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.main.LevelsScreen;
import com.syvalin.zombie.main.MainMenuScreen;
import com.syvalin.zombie.main.SplashScreen;
import com.syvalin.zombie.main.Text;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Launch, the main menu, and what a relaunch keeps. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    // Main menu at 800x480: a 10x10 grid of 80x48 cells; corner buttons one cell high, inset 14.4.
    static final float PLAY_X = 400, PLAY_Y = 240;
    /**
     * Corner buttons sit at 14.4 plus half a 48 cell, 38.4, rounded to 38; each button above is
     * one cell higher, so 38, 86 and 134.
     */
    static final float QUIT_X = 38, QUIT_Y = 38, SOUND_X = 38, SOUND_Y = 86, FANS_X = 38, FANS_Y = 134;

    /**
     * The splash screen can take many frames, so the limit is 200.
     */
    static GameHost launchToMenu() {
        GameHost host = new GameHost();
        host.runUntil(MainMenuScreen.class, 200);
        return host;
    }

    static SharedPreferences prefs(GameHost host) {
        return host.activity.getSharedPreferences("Pref", Context.MODE_PRIVATE);
    }

    static boolean musicPlaying() {
        return Assets.getMusic("music").isPlaying();
    }

    @Test
    public void freshLaunchGoesFromSplashToMainMenuInEnglishWithMusic() {
        GameHost host = new GameHost();
        host.frame();
        // The first frame still shows the splash screen.
        assertTrue(host.screen() instanceof SplashScreen);
        host.runUntil(MainMenuScreen.class, 200);
        // A fresh profile has only level 1 open.
        assertTrue(prefs(host).getBoolean("level_1", false));
        assertFalse(prefs(host).getBoolean("level_2", false));
        assertEquals("CHOOSE LEVEL", Text.titleChooseLevel);
        assertTrue(musicPlaying());
    }

    @Test
    @Config(qualifiers = "in")
    public void indonesianLocaleGivesIndonesianText() {
        launchToMenu();
        assertEquals("PILIH LEVEL", Text.titleChooseLevel);
    }

    @Test
    public void playOpensLevelSelectAfterTheFade() {
        GameHost host = launchToMenu();
        host.tap(PLAY_X, PLAY_Y);
        // Right after the tap the fade-out is still running, so the menu stays current until the
        // fade ends.
        assertTrue(host.screen() instanceof MainMenuScreen);
        host.runUntil(LevelsScreen.class, 40);
    }

    @Test
    public void soundToggleFlipsTheStoredFlagAndTheMusic() {
        GameHost host = launchToMenu();
        host.tap(SOUND_X, SOUND_Y);
        // Each default is the opposite of the expected value, so the assertion proves the value
        // was stored.
        assertFalse(prefs(host).getBoolean("play_audio", true));
        assertFalse(musicPlaying());
        host.tap(SOUND_X, SOUND_Y);
        assertTrue(prefs(host).getBoolean("play_audio", false));
        assertTrue(musicPlaying());
    }

    @Test
    public void quitAndBackExitOnlyFromTheMainMenu() {
        GameHost host = launchToMenu();
        host.tap(PLAY_X, PLAY_Y);
        host.runUntil(LevelsScreen.class, 40);
        pressBack(host);
        // Back on the level select does not finish the activity.
        assertFalse(host.activity.isFinishing());

        host = launchToMenu();
        pressBack(host);
        // Back on the main menu finishes the activity, and so does the quit button.
        assertTrue(host.activity.isFinishing());

        host = launchToMenu();
        host.tap(QUIT_X, QUIT_Y);
        assertTrue(host.activity.isFinishing());
    }

    private static void pressBack(GameHost host) {
        // The game sees a key press only as a down and up pair; the frame lets it act on it.
        host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.frame();
    }

    @Test
    public void fanPageLinkOpensOnceABrowserIsThere() {
        GameHost host = launchToMenu();
        host.tap(FANS_X, FANS_Y);
        // With no activity able to handle the link, the tap starts nothing.
        assertNull(shadowOf(host.activity).getNextStartedActivity());

        addBrowser(host, "https://fanpage.example/zombie-game");
        host.tap(FANS_X, FANS_Y);
        Intent started = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://fanpage.example/zombie-game", started.getDataString());
    }

    /** Installs a browser that can open the given address. */
    static void addBrowser(GameHost host, String url) {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(host.activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
    }

    @Test
    public void audioChoiceSurvivesARelaunch() {
        GameHost host = launchToMenu();
        host.tap(SOUND_X, SOUND_Y);
        host = launchToMenu();
        // The relaunch reads the stored flag back and keeps the music off.
        assertFalse(prefs(host).getBoolean("play_audio", true));
        assertFalse(musicPlaying());
    }
}
