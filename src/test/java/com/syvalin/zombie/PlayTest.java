/*
 * End-to-end tests of play, plus direct checks of world objects and Pref. Most tests launch
 * MainActivity through GameHost, reach a level through the level select and act through taps and
 * holds at fixed UI coordinates, reading state from PlayScreen, its player and the stored
 * preferences. Helpers such as openLevels, playLevel1, completeLevel1 and unlockLevels are shared
 * with the Android-side and editor tests. Other tests build a GameWorld by hand with groundWorld,
 * step it with run at a fixed 0.016 s, and check movers, hazards, bullets and collisions without
 * drawing.
 */
package com.syvalin.zombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.math.Vector2;
import com.syvalin.zombie.game.Collision;
import com.syvalin.zombie.main.InterstitialScreen;
import com.syvalin.zombie.main.LevelsScreen;
import com.syvalin.zombie.main.MainMenuScreen;
import com.syvalin.zombie.main.PlayLifecycle.States;
import com.syvalin.zombie.main.PlayScreen;
import com.syvalin.zombie.main.object.Char;
import com.syvalin.zombie.main.object.CameraActor;
import com.syvalin.zombie.main.object.GameWorld;
import com.syvalin.zombie.main.object.character.Player;
import com.syvalin.zombie.main.object.character.Zombie;
import com.syvalin.zombie.main.object.movingplatform.ActivableMover;
import com.syvalin.zombie.main.object.movingplatform.Mover;
import com.syvalin.zombie.main.object.platform.CircleObs;
import com.syvalin.zombie.main.object.platform.Ground;
import com.syvalin.zombie.main.object.platform.Thorn;
import com.syvalin.zombie.main.object.weapon.Ammo;
import com.syvalin.zombie.main.object.weapon.GreenAmmo;
import com.syvalin.zombie.main.object.weapon.GreenWeapon;
import com.syvalin.zombie.main.object.weapon.RedAmmo;
import com.syvalin.zombie.world.Entity;
import com.syvalin.zombie.world.Mob;
import com.syvalin.zombie.world.MovingPlatform;
import com.syvalin.zombie.world.Platform;
import com.syvalin.zombie.pref.Pref;
import com.syvalin.zombie.world.Actor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Level select, play, pause, game over, level completion and the kept prefs, through touches from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    // Level select at 800x480: boxes 112 wide, rows at y 262..374 and 106..218, columns from x 142
    // every 134.4; prev and next arrows at the sides, back at the top left.
    static final float BOX_Y = 318, PREV_X = 40, NEXT_X = 760, ARROW_Y = 240;
    // Gamepad and HUD.
    static final float LEFT_X = 62, RIGHT_X = 174, JUMP_X = 626, ATTACK_X = 738, PAD_Y = 45;
    /**
     * The pause button sits at the top right of the HUD.
     */
    static final float PAUSE_X = 764, PAUSE_Y = 444;
    // Dialogs: the upper and lower buttons of the pause and game-over dialogs; next and menu of
    // the completed dialog.
    static final float DIALOG_X = 400, UPPER_Y = 248, LOWER_Y = 184, NEXT_BTN_X = 540, MENU_BTN_X = 260;

    /**
     * Centre of a level box: column 0 is 142 plus half of 112, so 198, and column 1 is at 332.4.
     */
    static float boxX(int column) {
        return 198 + 134.4f * column;
    }

    /**
     * The Play tap fades out first, so the level select may take up to 40 frames; 25 more give it
     * time to settle before boxes are tapped.
     */
    static LevelsScreen openLevels(GameHost host) {
        host.runUntil(MainMenuScreen.class, 200);
        host.tap(LaunchTest.PLAY_X, LaunchTest.PLAY_Y);
        LevelsScreen levels = host.runUntil(LevelsScreen.class, 40);
        host.frames(25);
        return levels;
    }

    /**
     * A box tap reaches PlayScreen within 5 frames, and the 25 frames after it let the level
     * settle before input.
     */
    static PlayScreen playLevel1(GameHost host) {
        openLevels(host);
        host.tap(boxX(0), BOX_Y);
        PlayScreen play = host.runUntil(PlayScreen.class, 5);
        host.frames(25);
        return play;
    }

    /**
     * 0 means no level has been stored yet.
     */
    static int currentLevel(GameHost host) {
        return LaunchTest.prefs(host).getInt("current_level", 0);
    }

    /**
     * done is checked before each frame, so a supplier that is already true holds for no frames;
     * the release is followed by a frame so the game sees it.
     */
    static void holdUntil(GameHost host, float x, float y, int frames, java.util.function.BooleanSupplier done) {
        host.press(0, x, y);
        for (int i = 0; i < frames && !done.getAsBoolean(); i++) host.frame();
        host.release(0);
        host.frame();
    }

    @Test
    public void levelSelectOpensOnPageOneWithOnlyLevelOneOpen() {
        GameHost host = new GameHost();
        LevelsScreen levels = openLevels(host);
        // Level 2 is locked, so its box leaves the same LevelsScreen in place.
        host.tap(boxX(1), BOX_Y);
        host.frames(5);
        assertSame(levels, host.screen());
        host.tap(boxX(0), BOX_Y);
        assertTrue(host.screen() instanceof PlayScreen);
        // Box 0 switches to PlayScreen at once and stores the level as current.
        assertEquals(1, currentLevel(host));
    }

    /** A returning player's stored profile, with levels 1 to last open. */
    static void unlockLevels(int last) {
        SharedPreferences.Editor profile = RuntimeEnvironment.getApplication()
                .getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
        for (int level = 1; level <= last; level++) profile.putBoolean("level_" + level, true);
        profile.commit();
    }

    @Test
    public void pagingArrowsAreHiddenAtTheEnds() {
        // A profile with levels 1 to 12 open: the selector opens on page 2, and page 3 is locked.
        unlockLevels(12);
        GameHost host = new GameHost();
        openLevels(host);
        // Page 3 is locked, so next does nothing and box 0 of page 2 is level 9: eight levels a
        // page, in two rows of four.
        host.tap(NEXT_X, ARROW_Y);
        host.tap(boxX(0), BOX_Y);
        assertEquals(9, currentLevel(host));

        host = new GameHost();
        openLevels(host);
        host.tap(PREV_X, ARROW_Y);
        // The first prev reaches page 1 and the second finds no arrow there, so box 0 is level 1.
        host.tap(PREV_X, ARROW_Y);
        host.tap(boxX(0), BOX_Y);
        assertEquals(1, currentLevel(host));
    }

    @Test
    public void holdingRightMovesThePlayerAndJumpLiftsHim() {
        GameHost host = new GameHost();
        PlayScreen play = playLevel1(host);
        Char player = play.getPlayer();
        float startX = player.x, groundY = player.y;
        holdUntil(host, RIGHT_X, PAD_Y, 30, () -> false);
        // 30 frames of holding right move the player more than 10 units.
        assertTrue(player.x > startX + 10);
        host.press(0, JUMP_X, PAD_Y);
        host.frames(10);
        host.release(0);
        // The finger stays on jump for ten frames before the height is checked.
        assertTrue(player.y > groundY + 3);
    }

    @Test
    public void reachingTheFinishCompletesTheLevelAndNextPlaysLevelTwo() {
        GameHost host = new GameHost();
        PlayScreen play = completeLevel1(host);
        SharedPreferences prefs = LaunchTest.prefs(host);
        assertTrue(prefs.getBoolean("level_2", false));
        // The first level's score is stored as 3.
        assertEquals(3, prefs.getInt("score_level_1", 0));

        host.tap(NEXT_BTN_X, LOWER_Y);
        assertEquals(2, currentLevel(host));
        assertEquals(States.PLAY, play.getState());
        // The next button loads level 2 with the player back near its left start.
        assertTrue(play.getPlayer().x < 20);

        // Progress survives a relaunch: level 2 opens from the level select.
        host = new GameHost();
        openLevels(host);
        host.tap(boxX(1), BOX_Y);
        assertTrue(host.screen() instanceof PlayScreen);
        assertEquals(2, currentLevel(host));
    }

    /** Turns to the zombie behind, shoots it, then runs to the finish sign. */
    static PlayScreen completeLevel1(GameHost host) {
        PlayScreen play = playLevel1(host);
        host.tap(LEFT_X, PAD_Y);
        host.frames(5);
        // Up to five shots, 40 frames apart, stopping once no zombie is left alive.
        for (int shot = 0; shot < 5 && zombiesLeft(play) > 0; shot++) {
            host.tap(ATTACK_X, PAD_Y);
            host.frames(40);
        }
        assertEquals(0, zombiesLeft(play));
        // Up to 600 frames to the finish sign, stopping as soon as the state leaves PLAY.
        holdUntil(host, RIGHT_X, PAD_Y, 600, () -> play.getState() != States.PLAY);
        assertEquals(States.COMPLETED, play.getState());
        return play;
    }

    static int zombiesLeft(PlayScreen play) {
        int left = 0;
        // Dead zombies can stay among the actors, so only living ones are counted.
        for (Actor actor : play.getWorld().actors) if (actor instanceof Zombie && !((Zombie) actor).isDead()) left++;
        return left;
    }

    @Test
    public void pauseFreezesTheWorldUntilResume() {
        GameHost host = new GameHost();
        PlayScreen play = playLevel1(host);
        host.tap(PAUSE_X, PAUSE_Y);
        assertEquals(States.PAUSE, play.getState());
        float x = play.getPlayer().x;
        holdUntil(host, RIGHT_X, PAD_Y, 20, () -> false);
        // An exact match: while paused the player does not move at all.
        assertEquals(x, play.getPlayer().x, 0);
        // The upper button of the pause dialog resumes play.
        host.tap(DIALOG_X, UPPER_Y);
        assertEquals(States.PLAY, play.getState());
        holdUntil(host, RIGHT_X, PAD_Y, 20, () -> false);
        assertTrue(play.getPlayer().x > x);
    }

    @Test
    public void dyingLeadsToGameOverAndRestartReloadsTheLevel() {
        GameHost host = new GameHost();
        PlayScreen play = playLevel1(host);
        float startX = play.getPlayer().x;
        // Standing still, the zombie behind catches the player and hits until he dies.
        int frames = 0;
        while (!play.getPlayer().isDead() && frames++ < 1000) host.frame();
        assertTrue(play.getPlayer().isDead());
        host.frames(100);
        // The state stays PLAY for a while after death, and GAMEOVER comes within 40 more frames.
        assertEquals(States.PLAY, play.getState());
        host.frames(40);
        assertEquals(States.GAMEOVER, play.getState());
        // The upper button of the game-over dialog restarts the level: full health and the
        // starting x.
        host.tap(DIALOG_X, UPPER_Y);
        assertEquals(States.PLAY, play.getState());
        assertFalse(play.getPlayer().isDead());
        assertEquals(3, play.getPlayer().getHealthAmount());
        assertEquals(startX, play.getPlayer().x, 0);
    }

    @Test
    public void menuFromPauseAndFromGameOverGoesToTheHouseAdScreen() {
        GameHost host = new GameHost();
        playLevel1(host);
        host.tap(PAUSE_X, PAUSE_Y);
        // The lower button of both dialogs leads to the house-ad screen, not straight to the menu.
        host.tap(DIALOG_X, LOWER_Y);
        assertTrue(host.screen() instanceof InterstitialScreen);

        host = new GameHost();
        PlayScreen play = playLevel1(host);
        int frames = 0;
        while (play.getState() != States.GAMEOVER && frames++ < 1500) host.frame();
        host.tap(DIALOG_X, LOWER_Y);
        assertTrue(host.screen() instanceof InterstitialScreen);
    }

    /**
     * Duck and weapon-change buttons on the left of the HUD.
     */
    static float DUCK_X = 29, DUCK_Y = 107, CHANGE_X = 29, CHANGE_Y = 153;

    @Test
    public void duckItemsAndWeaponsWithAmmoKeptAcrossLaunches() {
        unlockLevels(2);
        GameHost host = new GameHost();
        openLevels(host);
        host.tap(boxX(1), BOX_Y);
        host.frames(25);
        Player player = (Player) ((PlayScreen) host.screen()).getPlayer();
        float height = player.height;
        host.tap(DUCK_X, DUCK_Y);
        assertTrue(player.isDuck());
        // Ducking halves the player's height, and a second tap restores it.
        assertEquals(height / 2, player.height, 0);
        host.tap(DUCK_X, DUCK_Y);
        assertEquals(height, player.height, 0);

        // Level 2 has a green ammo pack on the ground ahead; picking it up offers a second weapon.
        assertEquals(1, player.getAvailableWeapon());
        // Holding right until x passes 55 walks the player over the ammo pack.
        holdUntil(host, RIGHT_X, PAD_Y, 200, () -> player.x > 55);
        assertEquals(2, player.getAvailableWeapon());
        host.tap(CHANGE_X, CHANGE_Y);
        assertTrue(player.getWeapon() instanceof GreenWeapon);
        host.tap(ATTACK_X, PAD_Y);
        // One shot from the new weapon leaves 6 ammo.
        assertEquals(6, player.getWeapon().getAmountOfAmmo());
        host.tap(PAUSE_X, PAUSE_Y);
        host.tap(DIALOG_X, LOWER_Y);
        // Leaving through the menu stores that count under "ammo_1".
        assertEquals(6, LaunchTest.prefs(host).getInt("ammo_1", 0));

        host = new GameHost();
        openLevels(host);
        host.tap(boxX(1), BOX_Y);
        host.frames(25);
        Player relaunched = (Player) ((PlayScreen) host.screen()).getPlayer();
        host.tap(CHANGE_X, CHANGE_Y);
        assertTrue(relaunched.getWeapon() instanceof GreenWeapon);
        assertEquals(6, relaunched.getWeapon().getAmountOfAmmo());
    }

    @Test
    public void theCompletedDialogOffersNoNextLevelAfterTheLast() {
        GameHost host = new GameHost();
        PlayScreen play = playLevel1(host);
        // The dialog reads the current level when it shows: let the level run be taken as the last.
        Pref.setCurrentLevel(Pref.MAX_LEVEL);
        holdUntil(host, RIGHT_X, PAD_Y, 600, () -> play.getState() != States.PLAY);
        assertEquals(States.COMPLETED, play.getState());
        host.tap(NEXT_BTN_X, LOWER_Y);
        // With no next level the button does nothing: the state stays COMPLETED and the current
        // level is unchanged.
        assertEquals(States.COMPLETED, play.getState());
        assertEquals(Pref.MAX_LEVEL, currentLevel(host));
    }

    @Test
    public void moversCarryOnlyOnceActivatedAndHazardsHurt() {
        GameHost host = LaunchTest.launchToMenu();
        // Tile size 10/3, the same as groundWorld's cells, so the ground's 3 tiles top out at y
        // 10.
        float tile = 10f / 3;
        for (boolean activable : new boolean[] {false, true}) {
            for (boolean standing : new boolean[] {false, true}) {
                GameWorld world = groundWorld(host, tile);
                // A plain mover starts moving by itself; an activable one moves only with the
                // player on it.
                Mover mover = activable ? new ActivableMover(20, 20, tile, 30, world.getCamera(), true)
                        : new Mover(20, 20, tile, 30, world.getCamera(), true);
                world.addMovingPlatform(mover);
                Player player = new Player(22, standing ? mover.y + mover.height : 10, 6.25f, 6.25f, world);
                run(host, world, player, 60);
                boolean moved = mover.x > 25;
                // After 60 frames the mover is past x 25 in every case except an activable one
                // with no rider.
                assertEquals(!activable || standing, moved);
                // The player starts at x 22 and passes 25 only when he stands on the mover and is
                // carried.
                assertEquals(standing, player.x > 25);
            }
        }
        // Each hazard stands at x 26 on the ground, in the path of a player walking right from x
        // 20.
        for (Platform hazard : new Platform[] {new Thorn(26, 10, 2, tile, null, false), new CircleObs(26, 10, 4)}) {
            GameWorld world = groundWorld(host, tile);
            world.addPlatform(hazard);
            // Standing on the ground, as a player who has landed rests just below its top.
            Player player = new Player(20, 9.96f, 6.25f, 6.25f, world);
            int health = player.getHealthAmount();
            player.moveRight();
            run(host, world, player, 20);
            assertTrue(player.getHealthAmount() < health);
        }
        // A level trip with speed on both axes runs to its end and stays level.
        MovingPlatform platform = new MovingPlatform(0, 0, 10, 2);
        platform.setConstVel(10, 10);
        platform.travelTo(new Vector2(30, 0));
        // Up to 400 steps of 0.016 s, stopping when the trip ends.
        for (int i = 0; i < 400 && platform.traveling; i++) platform.update(0.016f);
        assertEquals(30, platform.x, 0.2f);
        // Even with vertical speed set, the level target keeps y at exactly 0.
        assertEquals(0, platform.y, 0);
    }

    @Test
    public void piercingBulletsHurtEachZombieOnce() {
        GameHost host = LaunchTest.launchToMenu();
        GameWorld world = groundWorld(host, 10f / 3);
        for (Ammo bullet : new Ammo[] {new GreenAmmo(20, 12, 1, 1, 20), new RedAmmo(20, 12, 1, 20)}) {
            Zombie zombie = new Zombie(20, 10, 6.25f, 6.25f, host.game(), world);
            // With attack 1, a zombie hit twice would lose 2 health; the test expects only one hit
            // to count.
            bullet.setAttackValue(1);
            // Two frames of the same overlap.
            bullet.collides(zombie);
            bullet.collides(zombie);
            assertEquals(4, zombie.getHealthAmount());
        }
    }

    @Test
    public void collisionSideComesFromTheRealOverlap() {
        // A tall mob at the same x as a wider block: the overlap is 10 wide and 20 tall, a side contact.
        Mob mob = new Mob();
        mob.set(0, 0, 10, 30);
        // Mob spans x 0–10 and y 0–30, the block x 0–40 and y 10–40; the overlap is x 0–10 by y
        // 10–30, taller than it is wide, so the result is a side.
        assertEquals(Collision.Side.LEFT, Collision.check(mob, new Entity(0, 10, 40, 30)));
    }

    /** A 300x50 world with a ground 3 tiles high along it. */
    static GameWorld groundWorld(GameHost host, float tile) {
        GameWorld world = new GameWorld(host.game().worldCamera);
        world.cells.set(300, 50, 90, 15);
        world.addPlatform(new Ground(90, 3, 0, 0, tile, tile, world.getCamera()));
        return world;
    }

    /**
     * Steps the world and its camera actor at a fixed 0.016 s, with no rendering or input, so the
     * results do not depend on frame timing.
     */
    static void run(GameHost host, GameWorld world, Player player, int frames) {
        world.addActor(player);
        world.setPlayer(player);
        world.setCameraActor(new CameraActor(host.game(), world));
        for (int i = 0; i < frames; i++) {
            world.update(0.016f);
            world.updateCameraActor(0.016f);
        }
    }

    @Test
    public void progressIsTheUnbrokenRunAndOnlyTheBestScoreIsKept() {
        GameHost host = new GameHost();
        host.runUntil(MainMenuScreen.class, 200);
        Pref.unlockLevel(2);
        Pref.unlockLevel(3);
        Pref.unlockLevel(5);
        // Levels 1, 2, 3 and 5 are open: the unbroken run from 1 ends at 3.
        assertEquals(3, Pref.getLevelProgress());
        Pref.incrementLevelProgress();
        // Incrementing opens level 4, and the run then reaches 5.
        assertEquals(5, Pref.getLevelProgress());
        Pref.lockLevel(1);
        // With level 1 locked the run is empty, so progress is 0.
        assertEquals(0, Pref.getLevelProgress());
        Pref.putScore(1, 3);
        Pref.putScore(1, 1);
        // A lower score does not replace a higher one.
        assertEquals(3, Pref.getScore(1));
    }

    @Test
    public void everyLevelLoadsAndRuns() {
        GameHost host = new GameHost();
        host.runUntil(MainMenuScreen.class, 200);
        // Levels 1 to 32 each load without the level select.
        for (int level = 1; level <= 32; level++) {
            // What a level box does: store the level and show the play screen.
            Pref.setCurrentLevel(level);
            host.game().setScreen("play");
            PlayScreen play = (PlayScreen) host.screen();
            // 60 frames of holding right must leave the level still in play with at least one
            // enemy.
            holdUntil(host, RIGHT_X, PAD_Y, 60, () -> false);
            assertEquals("level " + level, States.PLAY, play.getState());
            assertTrue("level " + level, play.getTotalEnemy() > 0);
            // Returning to the main screen lets the next iteration show "play" again.
            host.game().setScreen("main");
        }
    }
}
