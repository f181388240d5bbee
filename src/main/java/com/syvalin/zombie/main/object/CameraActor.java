/*
 * A moving actor that steers the world camera to follow the player inside the level's bounds. Each
 * update first picks velocities from where the player stands relative to dead zones around the
 * actor, then moves. It then clamps the actor so the viewport never leaves the cell grid, and
 * finally kills the player if they drop too far below. The actor's x and y are the camera's
 * centre, copied into camera.position by adjustPosition. The constructor seeds everything by
 * calling initialize and then one update.
 */
package com.syvalin.zombie.main.object;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.syvalin.zombie.lifecycle.MainGame;
import com.syvalin.zombie.world.Mob;

public class CameraActor extends Mob {
    protected GameWorld gameWorld;
    protected OrthographicCamera camera;
    protected Char player;
    protected Vector2 constVel;
    protected float mostLeftX;
    protected float mostRightX;
    protected float mostBottomY;
    protected float mostTopY;
    protected float maxHorizontalRange;
    protected float maxVerticalRange;
    protected float fallToDeath;
    protected MainGame mainGame;

    protected float centerX; // offset untuk camera movement center X dari player
    protected float centerY; // offset untuk camera movement center Y

    public CameraActor(MainGame mainGame, GameWorld gameWorld) {
        this.mainGame = mainGame;
        this.gameWorld = gameWorld;
        this.player = gameWorld.getPlayer();
        this.setCamera(this.gameWorld.getCamera());
        initialize();
        update(0.16f); // init default needed value
    }

    public void setPlayer(Char player) {
        this.player = player;
    }

    public void restart() {
        setPosition(player.getCenter(new Vector2()));
        // Bounds are read again from the grid, since the grid may have been rebuilt since
        // initialize.
        initWorldBounds();
        update(0.16f);
    }

    public void initialize() {
        // Both axes use the player's horizontal constVelX as the camera speed.
        setConstVel(player.constVelX, player.constVelX);
        this.setPosition(player.getCenter(new Vector2()));
        // A horizontal range of 0 makes the camera start following as soon as the player's centre
        // passes the camera's x in the facing direction; the vertical dead zone reaches a quarter
        // of the world height above and below y.
        maxHorizontalRange = 0;
        maxVerticalRange = mainGame.size.worldHeight * 0.25f;
        centerX = 0;
        centerY = maxVerticalRange;
        // For a 480-unit viewport and a 32-unit player this is 240 + 64 = 304, the gap between the
        // camera's centre and the player's y at which playerFall kills the player.
        fallToDeath = camera.viewportHeight * 0.5f + player.height * 2f ; // player mati jika menyebrang camera
        initWorldBounds();
    }

    public void setCamera(OrthographicCamera camera) {
        this.camera = camera;
    }

    public void setConstVel(Vector2 constVel) {
        this.constVel = constVel;
    }

    public void setConstVel(float velX, float velY) {
        this.setConstVel(new Vector2(velX, velY));
    }

    // camera actor ikut movement player
    public void setCenterPlayer() {
        x = player.x + centerX;
        y = player.y + centerY;
    }

    public boolean isHorizontalDirection(Mob.Direction checkDir) {
        return horizontalDirection == checkDir;
    }

    public boolean isVerticalDirection(Mob.Direction checkDir) {
        return verticalDirection == checkDir;
    }

    public boolean isMoveLeft() {
        // Moving requires a nonzero velocity as well as a matching direction.
        return getVelX() != 0 && isHorizontalDirection(Mob.Direction.LEFT);
    }

    public boolean isMoveRight() {
        return getVelX() != 0 && isHorizontalDirection(Mob.Direction.RIGHT);
    }

    public boolean isMoveUp() {
        return getVelY() != 0 && isVerticalDirection(Mob.Direction.UP);
    }

    public boolean isMoveDown() {
        return getVelY() != 0 && isVerticalDirection(Mob.Direction.DOWN);
    }

    public boolean isStop() {
        return getVelX() == 0 && getVelY() == 0;
    }

    public boolean isStopX() {
        return getVelX() == 0;
    }

    public boolean isStopY() {
        return getVelY() == 0;
    }

    public void update(float deltaTimer) {
        updateCameraMovement();
        move(deltaTimer);
        cameraInBounds();
        playerFall();
    }

    /**
     * With a vertical range of 120 and y at 500, a player whose top rises above 620 starts an
     * upward pan, and one whose bottom falls below 380 starts a downward pan; while panning, the
     * pan stops once the player is back inside that band.
     */
    public void updateCameraMovement() {
        // get current player centerX
        float playerCenterX = player.x + player.width * 0.5f;
        // if tidak bergerak x
        if (isStopX()) {
            // taruh camera stop gerak jika player gerak,
            // tapi gerakan belum melebihi batas maxHorizontalRange
            if (player.horizontalDirection == Mob.Direction.RIGHT) {
                if (playerCenterX > x - maxHorizontalRange) {
                    moveRight();
                }
            } else if (player.horizontalDirection == Mob.Direction.LEFT) {
                if (playerCenterX < x + maxHorizontalRange) {
                    moveLeft();
                }
            }
        } else {
            // else if bergerak x.
            if (isMoveLeft()) {
                // player gerak melebihi batas maxHorizontalRange
                if (playerCenterX > x + maxHorizontalRange) {
                    // player jika berbalik kanan lagi take control
                    if(player.horizontalDirection == Mob.Direction.RIGHT) {
                        // If the player overtakes a left-panning camera on the right, the camera
                        // reverses at once when the player faces right; otherwise it halts.
                        moveRight();
                        // else stop move
                    } else {
                        stopX();
                    }
                }
            } else if (isMoveRight()) {
                if (playerCenterX < x - maxHorizontalRange) {
                    if(player.horizontalDirection == Mob.Direction.LEFT) {
                        moveLeft();
                    } else {
                        stopX();
                    }
                }
            }
        }
        // if tidak bergerak y
        if (isStopY()) {
            // taruh camera stop gerak jika player gerak,
            // tapi gerakan belum melebihi batas maxVerticalRange
            if (player.y + player.height > y + maxVerticalRange) {
                // up take control
                moveUp();
            } else if (player.y < y - maxVerticalRange) {
                // down take control
                moveDown();
            }
        } else {
            // else if bergerak y.
            // UP DOWN TIDAK TAKE CONTROL KECUALI PEAK (keposisi tinggi/rendah)
            if (isMoveDown()) {
                // player gerak melebihi batas maxVerticalRange
                if (player.y > y - maxVerticalRange) {
                    stopY();
                }
            } else if (isMoveUp()) {
                if (player.y + player.height < y + maxVerticalRange) {
                    stopY();
                }
            }
        }
        // camera.position is copied here, before update runs move and cameraInBounds, so the
        // camera shows the actor's position from the end of the previous update.
        adjustPosition();
    }

    // keep camera view inside world bounds
    protected void cameraInBounds() {
        // Left and bottom are checked first, so in a level narrower than the viewport the left
        // edge wins; with an 800-wide viewport and mostLeftX 0, an x of 300 becomes 400.
        if (x - camera.viewportWidth / 2 < mostLeftX) {
            x = mostLeftX + camera.viewportWidth / 2;
        } else if (x + camera.viewportWidth / 2 > mostRightX) {
            x = mostRightX - camera.viewportWidth / 2;
        }

        if (y - camera.viewportHeight / 2 < mostBottomY) {
            y = mostBottomY + camera.viewportHeight / 2;
        } else if (y + camera.viewportHeight / 2 > mostTopY) {
            y = mostTopY - camera.viewportHeight / 2;
        }
    }

    protected void playerFall() {
        // The isDead check keeps die from being called again on later frames.
        if (y - player.y > fallToDeath && !player.isDead()) {
            player.die();
        }
    }

    protected void initWorldBounds() {
        mostLeftX = gameWorld.cells.getCellPosition(0, 0).x;
        // The right and top edges add one cell size to the position of the last column and last
        // row; 50 columns of 100 starting at 0 give mostRightX 4900 + 100 = 5000.
        mostRightX = gameWorld.cells.getCellPosition(gameWorld.cells.getColsAmount() - 1, 0).x + gameWorld.cells.getCellWidth();
        mostBottomY = gameWorld.cells.getCellPosition(0, 0).y;
        mostTopY = gameWorld.cells.getCellPosition(0, gameWorld.cells.getRowsAmount() - 1).y + gameWorld.cells.getCellHeight();
    }

    public void adjustPosition() {
        camera.position.x = x;
        camera.position.y = y;
    }

    public void moveLeft() {
        setVelX(-constVel.x);
    }

    public void moveRight() {
        setVelX(constVel.x);
    }

    public void moveUp() {
        setVelY(constVel.y);
    }

    public void moveDown() {
        setVelY(-constVel.y);
    }

    public void stop() {
        setZeroVel();
    }

    public void stopX() {
        setVelX(0);
    }

    public void stopY() {
        setVelY(0);
    }
}
