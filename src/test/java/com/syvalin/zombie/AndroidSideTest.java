/*
 * Robolectric tests that drive the game through GameHost and check its Android-side effects. Ad
 * activity is read back from log lines under the "Ads" tag and counted by message prefix. Toasts,
 * alert dialogs from the feedback prompts, and activities started for the store, email and house
 * ad are read through Robolectric's shadows. Helpers in PlayTest and LaunchTest first bring the
 * game to the level select, a game over or the main menu, and each test builds its own GameHost.
 */
package com.syvalin.zombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.syvalin.zombie.main.InterstitialScreen;
import com.syvalin.zombie.main.MainMenuScreen;
import com.syvalin.zombie.main.PlayLifecycle.States;
import com.syvalin.zombie.main.PlayScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** The level-select interstitial, the revive by rewarded ad, the feedback prompts and the house-ad screen. */
@RunWith(RobolectricTestRunner.class)
public class AndroidSideTest {
    /**
     * Height of the game-over dialog's revive button, tapped at PlayTest.DIALOG_X.
     */
    static final float REVIVE_Y = 120;

    /**
     * Matching by prefix keeps "show …" and "load …" counts apart for the same ad type; the list
     * size is the count.
     */
    static List<String> ads(String what) {
        return ShadowLog.getLogsForTag("Ads").stream().map(item -> item.msg)
                .filter(msg -> msg.startsWith(what)).collect(Collectors.toList());
    }

    /**
     * Stands still in level 1 for up to 1500 frames so the zombie behind can kill the player, and
     * fails the test if the game-over state never comes.
     */
    static PlayScreen gameOver(GameHost host) {
        PlayScreen play = PlayTest.playLevel1(host);
        for (int i = 0; i < 1500 && play.getState() != States.GAMEOVER; i++) host.frame();
        assertEquals(States.GAMEOVER, play.getState());
        return play;
    }

    @Test
    public void eachShowingOfLevelSelectShowsAnInterstitialAndLoadsAnother() {
        GameHost host = new GameHost();
        PlayTest.openLevels(host);
        // One show and two loads: each show is followed by a fresh load, so loads stay one ahead
        // of shows.
        assertEquals(1, ads("show interstitial").size());
        assertEquals(2, ads("load interstitial").size());
        // The back button at the top left of the level select returns to the main menu, so
        // openLevels can take the same path a second time.
        host.tap(40, 440);
        PlayTest.openLevels(host);
        assertEquals(2, ads("show interstitial").size());
        assertEquals(3, ads("load interstitial").size());
    }

    @Test
    public void aFailedLevelShowsAnInterstitial() {
        GameHost host = new GameHost();
        gameOver(host);
        // Two shows: one from opening the level select on the way into level 1, and one from the
        // failed level.
        assertEquals(2, ads("show interstitial").size());
    }

    @Test
    public void reviveWatchesTheRewardedAdAndRespawnsWithItsReward() {
        GameHost host = new GameHost();
        PlayScreen play = gameOver(host);
        // The revive button shows the rewarded ad, and its reward puts the player back in play
        // with 3 health; ten more frames check that he stays alive.
        host.tap(PlayTest.DIALOG_X, REVIVE_Y);
        assertEquals("Ad finished, close (x) to continue.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ads("show rewarded").size());
        // One load before the show and one to replace it.
        assertEquals(2, ads("load rewarded").size());
        assertEquals(States.PLAY, play.getState());
        assertEquals(3, play.getPlayer().getHealthAmount());
        host.frames(10);
        assertFalse(play.getPlayer().isDead());
    }

    @Test
    public void offlineNoAdStartsAndReviveSaysTheVideoIsNotReady() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network set before the activity is built, the game sees the device as
        // offline from the start.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        GameHost host = new GameHost();
        PlayScreen play = gameOver(host);
        host.tap(PlayTest.DIALOG_X, REVIVE_Y);
        assertEquals("Video is not ready, please try again later!", ShadowToast.getTextOfLatestToast());
        assertEquals(States.GAMEOVER, play.getState());
        // Not even a load is logged while offline, so the revive tap has no video to show and only
        // the toast answers it.
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
    }

    static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String title(AlertDialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }

    /**
     * The extra frame lets the game handle what the button posted before the next assertion.
     */
    static void click(GameHost host, int button) {
        latestDialog().getButton(button).performClick();
        host.frame();
    }

    @Test
    public void likingTheGameLeadsToTheRateDialogAndTheStorePage() {
        // At progress 5 a completed level brings the like prompt instead of an interstitial.
        PlayTest.unlockLevels(5);
        GameHost host = new GameHost();
        PlayTest.completeLevel1(host);
        // The prompt is posted to the UI thread, so a frame is needed before the dialog exists.
        host.frame();
        assertEquals("Do you like this Game?", title(latestDialog()));
        click(host, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Give your rating", title(latestDialog()));
        click(host, AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(FeedbackPrompt.STORE_URL, store.getDataString());
        // The default of true means that false can only come from a stored value, so rating clears
        // the reminder.
        assertEquals(false, LaunchTest.prefs(host).getBoolean("remindToRate", true));
    }

    @Test
    public void notLikingTheGameLeadsToTheEmailDialog() {
        PlayTest.unlockLevels(5);
        GameHost host = LaunchTest.launchToMenu();
        // Calls the activity's completion hook directly, without playing a level.
        host.activity.onLevelCompleted();
        host.frame();
        click(host, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Feedback", title(latestDialog()));
        click(host, AlertDialog.BUTTON_POSITIVE);
        Intent chooser = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser as its EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
    }

    @Test
    public void promptsComeOnceARunFromProgressFiveUntilAnswered() {
        // Progress below 5: an interstitial.
        GameHost host = LaunchTest.launchToMenu();
        int shows = ads("show interstitial").size();
        host.activity.onLevelCompleted();
        host.frame();
        // Below progress 5 no dialog has been made at all, and an interstitial is shown instead.
        assertNull(latestDialog());
        assertEquals(shows + 1, ads("show interstitial").size());

        // Progress 5: the like prompt, once a run; then interstitials.
        PlayTest.unlockLevels(5);
        // A new GameHost is a relaunch, while the stored preferences carry over within the test.
        host = LaunchTest.launchToMenu();
        host.activity.onLevelCompleted();
        host.frame();
        AlertDialog like = latestDialog();
        assertEquals("Do you like this Game?", title(like));
        shows = ads("show interstitial").size();
        host.activity.onLevelCompleted();
        host.frame();
        // The same dialog object means no new prompt was made for the second completion in this
        // run.
        assertEquals(like, latestDialog());
        assertEquals(shows + 1, ads("show interstitial").size());
        click(host, AlertDialog.BUTTON_POSITIVE);
        // Yes to the like prompt opens the rating dialog, and its negative button defers the
        // choice.
        click(host, AlertDialog.BUTTON_NEGATIVE);

        // "Remind me later": the next run asks to rate; "No thanks" ends the prompts.
        host = LaunchTest.launchToMenu();
        host.activity.onLevelCompleted();
        host.frame();
        assertEquals("Give your rating", title(latestDialog()));
        // The neutral button ends the prompts for good: the next run makes no new dialog.
        click(host, AlertDialog.BUTTON_NEUTRAL);
        AlertDialog last = latestDialog();
        host = LaunchTest.launchToMenu();
        host.activity.onLevelCompleted();
        host.frame();
        assertEquals(last, latestDialog());
    }

    /**
     * Menu from the pause dialog opens the house-ad screen. frameIndex is private, so it is read
     * by reflection.
     */
    @Test
    public void houseAdScreenCyclesItsFramesInstallsAndCloses() throws Exception {
        GameHost host = new GameHost();
        PlayTest.playLevel1(host);
        host.tap(PlayTest.PAUSE_X, PlayTest.PAUSE_Y);
        host.tap(PlayTest.DIALOG_X, PlayTest.LOWER_Y);
        InterstitialScreen screen = (InterstitialScreen) host.screen();
        java.lang.reflect.Field frameIndex = InterstitialScreen.class.getDeclaredField("frameIndex");
        frameIndex.setAccessible(true);
        // Each frame stays 0.75 s of real time.
        for (int expected : new int[] {1, 2, 3, 0}) {
            // 800 ms is more than a frame's 0.75 s of real time, and the two frames let the screen
            // notice the elapsed time; four steps wrap from 3 back to 0.
            Thread.sleep(800);
            host.frames(2);
            assertEquals(expected, frameIndex.getInt(screen));
        }

        // With no browser installed, the install tap has nothing to start.
        LaunchTest.addBrowser(host, "https://play.google.com/store/apps/details?id=com.example.SuperWorldAdventure");
        host.tap(496, 79);
        Intent install = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The close button returns to the main menu.
        host.tap(304, 79);
        assertTrue(host.screen() instanceof MainMenuScreen);
    }
}
