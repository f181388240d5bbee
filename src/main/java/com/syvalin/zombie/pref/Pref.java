/*
 * Static wrapper around a libGDX Preferences store named "Pref". It holds audio settings, unlocked
 * levels, best scores, the current level and the level selector page. init must run before any
 * other method, since pref is null until then. Audio flags and level progress are cached in fields
 * and re-read after each write that affects them, and every setter flushes immediately.
 */
package com.syvalin.zombie.pref;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Pref {
    private static Preferences pref;

    private final static String PREF_NAME = "Pref";
    private final static String PREF_FIRST_INIT = "first_init";
    private final static String PREF_PLAY_AUDIO = "play_audio";
    private final static String PREF_PLAY_MUSIC = "play_music";
    private final static String PREF_REMIND_TO_RATE = "remindToRate";
    private final static String PREF_HAS_SHOW_DIALOG_LIKE = "hasShowDialogLike";
    private final static String PREF_CURRENT_LEVEL = "current_level";
    private final static String PREF_CUR_LEVEL_SELECTOR_PAGE = "clsp";
    private final static String PREF_LEVEL_PREFIX = "level_";
    private final static String PREF_SCORE_LEVEL_PREFIX = "score_level_";

    public final static int MAX_LEVEL = 32;

    private static boolean playAudio;
    private static boolean playMusic;
    private static int levelProgress;

    public static void init () {
        pref = Gdx.app.getPreferences(PREF_NAME);
        firsInit();
        refreshAudio();
        refreshProgress();
    }

    private static void firsInit () {
        // first_init defaults to true, so on an empty store audio and music are switched on once
        // and the flag is written as false.
        if (isFirstInit()) {
            pref.putBoolean(PREF_FIRST_INIT, false);
            setPlayAudio(true);
            setPlayMusic(true);
            pref.flush();
        }
    }

    public static boolean isFirstInit () {
        return pref.getBoolean(PREF_FIRST_INIT, true);
    }

    public static void refreshAudio () {
        // Both default to false when absent, though firsInit writes true on first launch.
        playAudio = pref.getBoolean(PREF_PLAY_AUDIO, false);
        playMusic = pref.getBoolean(PREF_PLAY_MUSIC, false);
    }

    public static void refreshProgress () {
        // Progress is the last level of the unbroken unlocked run from 1: with 1 to 5 and 7
        // unlocked it is 5, and with level 1 locked it is 0.
        levelProgress = 0;
        for (int i = 1; i <= MAX_LEVEL; i++) {
            if (isLevelAvailable(i)) {
                levelProgress = i;
            } else {
                return;
            }
        }
    }

    public static boolean isPlayAudio () {
        return playAudio;
    }

    public static boolean isPlayMusic () {
        return playMusic;
    }

    public static void setPlayAudio (boolean b) {
        pref.putBoolean(PREF_PLAY_AUDIO, b);
        pref.flush();
        refreshAudio();
    }

    public static void setPlayMusic (boolean b) {
        pref.putBoolean(PREF_PLAY_MUSIC, b);
        pref.flush();
        refreshAudio();
    }

    public static void unlockLevel (int id) {
        pref.putBoolean(PREF_LEVEL_PREFIX + id, true);
        pref.flush();
        refreshProgress();
    }

    public static void lockLevel (int id) {
        pref.putBoolean(PREF_LEVEL_PREFIX + id, false);
        pref.flush();
        refreshProgress();
    }

    public static boolean isLevelAvailable (int id) {
        // Absent keys count as locked, so on a fresh store even level 1 stays locked until
        // unlockLevel is called.
        return pref.getBoolean(PREF_LEVEL_PREFIX + id, false);
    }

    public static void setCurrentLevel (int id) {
        pref.putInteger(PREF_CURRENT_LEVEL, id);
        pref.flush();
    }

    public static int getCurrentLevel () {
        // Without a default argument, libGDX returns 0 when no level has been stored.
        return pref.getInteger(PREF_CURRENT_LEVEL);
    }

    public static void putScore (int id, int score) {
        // Only a higher score is stored; an equal or lower one leaves the best unchanged and skips
        // the flush.
        if (score > getScore(id)) {
            pref.putInteger(PREF_SCORE_LEVEL_PREFIX + id, score);
            pref.flush();
        }
    }

    public static int getScore (int id) {
        return pref.getInteger(PREF_SCORE_LEVEL_PREFIX + id, 0);
    }

    public static int getLevelProgress () {
        return levelProgress;
    }

    public static void incrementLevelProgress () {
        // Unlocks the level after the unbroken run. With progress 5 it unlocks 6, and if 7 was
        // already unlocked, refreshProgress then lands on 7.
        unlockLevel(getLevelProgress() + 1);
    }

    public static void putInt (String key, int value) {
        // Stores under any caller-given key; getInt reads 0 for keys never written.
        pref.putInteger(key, value);
        pref.flush();
    }

    public static int getInt (String key) {
        return pref.getInteger(key, 0);
    }

    public static void setLevelSelectorPage (int page) {
        pref.putInteger(PREF_CUR_LEVEL_SELECTOR_PAGE, page);
        pref.flush();
    }

    public static int getLevelSelectorPage () {
        // Defaults to page 1 when nothing was saved.
        return pref.getInteger(PREF_CUR_LEVEL_SELECTOR_PAGE, 1);
    }

    public static boolean hasShowDialogLike () {
        // Reads false when never set, as does remindToRate.
        return pref.getBoolean(PREF_HAS_SHOW_DIALOG_LIKE);
    }

    public static boolean remindToRate () {
        return pref.getBoolean(PREF_REMIND_TO_RATE);
    }

    public static void setHasShowDialogLike (boolean b) {
        pref.putBoolean(PREF_HAS_SHOW_DIALOG_LIKE, b);
        pref.flush();
    }

    public static void setRemindToRate (boolean b) {
        pref.putBoolean(PREF_REMIND_TO_RATE, b);
        pref.flush();
    }
}
