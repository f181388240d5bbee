/*
 * Tests of the level editor that press its buttons at fixed UI coordinates and then read back the
 * level file it writes. Holds repeat an action for as many frames as the finger stays down, and
 * taps step through choices one at a time. Answers to text prompts go through the Android dialog
 * the editor opens. Both tests save to level 2's file, which saved() loads with LevelLoader as the
 * game does, and removeSavedLevel deletes it after each test.
 */
package com.syvalin.zombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import com.badlogic.gdx.Gdx;
import com.syvalin.zombie.main.LevelLoader;
import com.syvalin.zombie.main.MainMenuScreen;
import com.syvalin.zombie.main.SuperZombie;
import com.syvalin.zombie.main.WorldEditorScreen;
import com.syvalin.zombie.main.object.GameWorld;
import com.syvalin.zombie.world.Entity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The level editor, through touches on its own buttons and its text input. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    // The editor's UI grid at 800x480: 10 columns of 80 by 12 rows of 40.
    static final float LEFT_X = 40, RIGHT_X = 200, MOVE_Y = 60, UP_X = 120, UP_Y = 100;
    /**
     * Size buttons in one column: holding them grows or shrinks the selected entity for as long as
     * the finger stays down.
     */
    static final float SIZE_X = 730, GROW_W_Y = 370, SHRINK_W_Y = 290, GROW_H_Y = 210;
    static final float ADD_X = 680, ADD_Y = 60, TOP_Y = 460, PREV_X = 40, NEXT_X = 200, UNDO_X = 360, SAVE_X = 520, QUIT_X = 680;
    static final float ROTATE_X = 575, ROTATE_Y = 130;
    static final float LEVEL_Y = 212, LEVEL_X = 20, LEVEL_UP_X = 175, LEVEL_DOWN_X = 255;
    /**
     * Both tests end by saving to this file.
     */
    static final File SAVED = new File(LevelLoader.EXTERNAL_PATH, "level2.lvl");

    GameHost host;

    /**
     * Opens the editor by its screen name, without going through the menu, and runs 25 frames
     * before any touch.
     */
    static GameHost openEditor() {
        GameHost host = LaunchTest.launchToMenu();
        host.game().setScreen(SuperZombie.SCREEN_WE);
        host.frames(25);
        return host;
    }

    /**
     * The frame after the release lets the editor see the finger lift before the next touch.
     */
    void hold(float x, float y, int frames) {
        host.press(0, x, y);
        host.frames(frames);
        host.release(0);
        host.frame();
    }

    void taps(float x, float y, int times) {
        for (int i = 0; i < times; i++) host.tap(x, y);
    }

    /**
     * The frame before lets the posted dialog appear, and the two after let the OK answer reach
     * the game.
     */
    void type(String text) {
        host.frame();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.frames(2);
    }

    /** Loads the saved level as the game does and lists its entities as name@x,y. */
    List<String> saved(GameWorld world) {
        // A fresh GameWorld must be passed each time, since entities are added to the given world.
        new LevelLoader(host.game(), world).importWorld(Gdx.files.absolute(SAVED.getPath()));
        List<String> names = new ArrayList<>();
        // Positions are rounded so that small float drift does not change the names.
        for (Entity e : world.getEntities()) names.add(e.getName() + "@" + Math.round(e.x) + "," + Math.round(e.y));
        return names;
    }

    @After
    public void removeSavedLevel() {
        // File.delete fails on a non-empty directory, so the parent directories are removed only
        // when nothing else is left in them.
        SAVED.delete();
        SAVED.getParentFile().delete();
        SAVED.getParentFile().getParentFile().delete();
    }

    @Test
    public void placedEntitiesAreSavedAndLoadBack() {
        host = openEditor();
        // Level 2: up three times, down once.
        taps(LEVEL_UP_X, LEVEL_Y, 3);
        taps(LEVEL_DOWN_X, LEVEL_Y, 1);
        // A ground 30 tiles wide and 3 high at the origin: wider than the view, so the world grows.
        taps(NEXT_X, TOP_Y, 4);
        // The width and height hold lengths give the 30 by 3 tile ground described above.
        hold(SIZE_X, GROW_W_Y, 119);
        hold(SIZE_X, GROW_H_Y, 11);
        host.tap(ADD_X, ADD_Y);
        // On the ground: the player, a zombie to his right, the finish sign, and a turned arrow.
        hold(UP_X, UP_Y, 12);
        taps(NEXT_X, TOP_Y, 7);
        host.tap(ADD_X, ADD_Y);
        hold(RIGHT_X, MOVE_Y, 12);
        host.tap(NEXT_X, TOP_Y);
        host.tap(ADD_X, ADD_Y);
        hold(RIGHT_X, MOVE_Y, 48);
        taps(PREV_X, TOP_Y, 17);
        hold(SIZE_X, SHRINK_W_Y, 112);
        host.tap(ADD_X, ADD_Y);
        taps(PREV_X, TOP_Y, 5);
        host.tap(ROTATE_X, ROTATE_Y);
        hold(LEFT_X, MOVE_Y, 24);
        host.tap(ADD_X, ADD_Y);
        host.tap(SAVE_X, TOP_Y);

        GameWorld world = new GameWorld(host.game().worldCamera);
        // Entities are listed in the world's order, which differs from the order they were placed
        // in.
        assertEquals(List.of("CZ@10,10", "CP@0,10", "PG@0,0", "FS@50,10", "SAR@30,10"), saved(world));
        // The wide ground made the world grow to 100 units.
        assertEquals(100, world.cells.getWidth(), 0.01f);
        assertEquals(90, world.backScene.get(1).register[0], 0);
    }

    @Test
    public void levelOneOpensByItsNumberAndUndoTakesBackAPlacement() {
        host = openEditor();
        host.tap(LEVEL_X, LEVEL_Y);
        // Typing the level number loads that level into the editor.
        type("1");
        host.tap(ADD_X, ADD_Y);
        // Undo takes back the one added entity, so the saved level must match level 1's entity
        // list.
        host.tap(UNDO_X, TOP_Y);
        taps(LEVEL_UP_X, LEVEL_Y, 2);
        host.tap(SAVE_X, TOP_Y);

        GameWorld level1 = new GameWorld(host.game().worldCamera);
        new LevelLoader(host.game(), level1).importWorld(1);
        List<String> expected = new ArrayList<>();
        for (Entity e : level1.getEntities()) expected.add(e.getName() + "@" + Math.round(e.x) + "," + Math.round(e.y));
        assertEquals(expected, saved(new GameWorld(host.game().worldCamera)));
    }

    @Test
    public void onlyTypingQuitLeavesTheEditor() {
        host = openEditor();
        host.tap(QUIT_X, TOP_Y);
        // Any answer other than "quit" keeps the editor open.
        type("stay");
        assertTrue(host.screen() instanceof WorldEditorScreen);
        host.tap(QUIT_X, TOP_Y);
        type("quit");
        assertTrue(host.screen() instanceof MainMenuScreen);
    }
}
