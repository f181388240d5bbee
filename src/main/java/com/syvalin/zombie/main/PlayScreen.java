/*
 * Runs one level: each show loads the level saved as current into a GameWorld, takes the player it
 * holds, counts the live zombies and sets the PLAY state. Every frame advances the world by a
 * fixed step only while playing, then draws the world and the play UI over it. Each state change
 * is reported to the game's listener, the score compares live zombies with the count taken at
 * load, and hide exports the player's state and empties the world.
 */
package com.syvalin.zombie.main;

import com.syvalin.zombie.lifecycle.GameScreen;
import com.syvalin.zombie.lifecycle.MainGame;
import com.syvalin.zombie.lifecycle.transition.Transition;
import com.syvalin.zombie.main.object.CameraActor;
import com.syvalin.zombie.main.object.Char;
import com.syvalin.zombie.main.object.GameWorld;
import com.syvalin.zombie.main.object.character.Player;
import com.syvalin.zombie.main.object.character.Zombie;
import com.syvalin.zombie.main.ui.GamePlayUi;
import com.syvalin.zombie.main.ui.Stars;
import com.syvalin.zombie.pref.Pref;
import com.syvalin.zombie.ui.widget.TextView;
import com.syvalin.zombie.world.Actor;
import com.syvalin.zombie.world.World;

public class PlayScreen
        extends GameScreen implements PlayLifecycle {
    public TextView debug;
    private GameWorld gameWorld;
    private LevelLoader levelLoader;
    private Player player;

    private GamePlayUi gamePlayUi;
    private CameraActor cameraActor;
    private int totalEnemy;
    private States state;

    public PlayScreen(MainGame game) {
        super(game);
    }

    @Override
    public void show() {
        newGame();
        super.show();
    }

    @Override
    public void hide() {
        player.exportStateSafe();
        gameWorld.clear();
    }

    @Override
    public void renderContent(float delta) {
        // The world moves a fixed 0.016 per frame whatever delta is, and 0 in every state but
        // PLAY, so pause, game over and completion freeze it while the UI still updates with the
        // real delta.
        float step = (getState() == States.PLAY) ? 0.016f : 0;

        gameWorld.update(step);
        gamePlayUi.update(delta);
        glClear(0, 0, 0, 1f);
        //render
        renderWorld();
        //draw world objects here.
        batch().begin();
        gameWorld.draw(batch(), step);
        batch().end();
        //render ui.
        renderUi();
        //draw these objects over the world:
        batch().begin();
        gamePlayUi.draw(batch(), delta);
        batch().end();
        //set camera
        gameWorld.updateCameraActor(step);

    }

    @Override
    public Char getPlayer() {
        return player;
    }

    @Override
    public World getWorld() {
        return gameWorld;
    }

    @Override
    public void setState(States state) {
        this.state = state;
        callListener(state);
    }

    @Override
    public States getState() {
        return state;
    }

    @Override
    public int getTotalEnemy() {

        return totalEnemy;
    }

    @Override
    public int getRemainingEnemy() {

        return countEnemy();
    }

    protected int countEnemy() {
        int count = 0;
        for (Actor actor : gameWorld.actors) {
            // instanceof also counts subclasses of Zombie; dead ones are skipped, so the count
            // falls as enemies die.
            if (actor instanceof Zombie && !((Zombie) actor).isDead()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getScore() {
        // Stars follow the share of enemies killed: 10 enemies with 3 left give 70 percent, so 0.7
        // of MAX_STARS, rounded. Full stars drop to 2 while any enemy lives, and with no enemies
        // the share is NaN and rounds to 0.
        float total = getTotalEnemy();
        float percentPerEnemy = 100 / total;
        float percent = (total - getRemainingEnemy()) * percentPerEnemy;
        percent /= 100;
        int result = Math.round(percent * Stars.MAX_STARS);
        if (result == Stars.MAX_STARS && getRemainingEnemy() > 0) {
            result = 2;
        }
        return result;
    }

    @Override
    public void newGame() {
        // Later calls reuse the world, loader and camera actor built by the first call; the old
        // player exports its state before the reference moves to the newly loaded player, which
        // then imports it.
        if (gameWorld != null) {
            gameWorld.clear();
            levelLoader.importWorld(Pref.getCurrentLevel());
            player.exportStateSafe();
            player = (Player) gameWorld.getPlayer();
            player.importState();
            cameraActor.setPlayer(player);
            cameraActor.restart();
        } else {
            gameWorld = new GameWorld(mainGame.worldCamera);
            levelLoader = new LevelLoader(mainGame, gameWorld);
            levelLoader.importWorld(Pref.getCurrentLevel());
            player = (Player) gameWorld.getPlayer();
            player.importState();
            cameraActor = new CameraActor(mainGame, gameWorld);
            gameWorld.setCameraActor(cameraActor);

        }
        initUi(player);
        // Enemies are counted only after the level is loaded; setting PLAY also fires
        // onStartLevel.
        totalEnemy = countEnemy();
        setState(States.PLAY);
        startTransition(Transition.SHOW);
    }

    @Override
    public void restartGame() {

        // Reloads the current level without rebuilding the UI or its input processor, so newGame
        // must have run first for the UI and camera actor to exist.
        gameWorld.clear();
        levelLoader.importWorld(Pref.getCurrentLevel());
        totalEnemy = countEnemy();
        player.exportStateSafe();

        player = (Player) gameWorld.getPlayer();
        player.importState();

        cameraActor.setPlayer(player);
        cameraActor.restart();

        gamePlayUi.setPlayer(player);
        gamePlayUi.playMode();

        setState(States.PLAY);
        startTransition(Transition.SHOW);
    }

    private void initUi(Player player) {
        // The UI is built once and afterwards only given the new player and put back in play mode.
        if (gamePlayUi == null) {
            gamePlayUi = new GamePlayUi(mainGame, this);
        }
        gamePlayUi.setPlayer(player);
        gamePlayUi.playMode();

        setInputProcessor(gamePlayUi.getViewInputProcessor());

    }

    @Override
    public void respawnPlayer() {

        // Keeps the world as it is and resets only the player and camera; setting PLAY fires
        // onStartLevel again.
        player.respawn();
        cameraActor.restart();
        setState(States.PLAY);
    }


    private void callListener(States state) {
        // Each of the four states maps to one listener callback.
        switch (state) {
            case PLAY:
                mainGame.listener.onStartLevel();
                break;
            case GAMEOVER:
                mainGame.listener.onLevelFailed();
                break;
            case COMPLETED:
                mainGame.listener.onLevelCompleted();
                break;
            case PAUSE:
                mainGame.listener.onPauseLevel();
                break;
        }
    }

    public GamePlayUi getGamePlayUi() {
        return gamePlayUi;
    }
}
