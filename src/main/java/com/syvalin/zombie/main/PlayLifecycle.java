/*
 * Contract for a play screen: four play states, access to player and world, enemy counts, score,
 * and starting, restarting or respawning.
 */
package com.syvalin.zombie.main;

import com.syvalin.zombie.main.object.Char;
import com.syvalin.zombie.world.World;

public interface PlayLifecycle {

    enum States {
        PLAY,
        PAUSE,
        GAMEOVER,
        COMPLETED
    }

    Char getPlayer();

    World getWorld();

    void setState(States state);

    States getState();

    int getTotalEnemy();

    int getRemainingEnemy();

    int getScore();

    void newGame();

    void restartGame();

    void respawnPlayer();
}
