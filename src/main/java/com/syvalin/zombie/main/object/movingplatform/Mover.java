/*
 * A tiled platform that shuttles along one axis between originPos and directionPos at 2.5 times
 * the cell size per unit of speed. On each update, when it is not traveling, it picks the endpoint
 * to head for and the base class then moves it. Constructor order matters: constVel and horizontal
 * are set before initialize, which subclasses override and which reads both.
 */
package com.syvalin.zombie.main.object.movingplatform;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.world.Mob;
import com.syvalin.zombie.world.MovingTiledPlatform;

public class Mover extends MovingTiledPlatform {

    protected Vector2 originPos;
    protected Vector2 directionPos;

    protected float constVel;
    protected boolean horizontal;

    public Mover(float x, float y, float size, float moveDistance,
                 OrthographicCamera camera, boolean horizontal) {
        // A grid of three columns by one row, with cells size wide and half as tall.
        super(3, 1, size, size / 2);

        // Speed scales with size: size 40 gives 100.
        constVel = size * 2.5f;
        setPosition(x, y);
        setOrigin();
        register[0] = moveDistance;
        setCamera(camera);

        this.horizontal = horizontal;
        initialize(x, y, size, moveDistance);
        initializeTexture();
    }

    /**
     * directionPos is the origin offset by moveDistance along the chosen axis; horizontal at x 100
     * with distance 200 gives x 300.
     */
    protected void initialize(float x, float y, float size, float moveDistance) {
        originPos = new Vector2(x, y);

        if (horizontal) {
            super.setConstVel(constVel, 0);
            directionPos = new Vector2(x + moveDistance, y);
            setName("PMH");
        } else {
            super.setConstVel(0, constVel);
            directionPos = new Vector2(x, y + moveDistance);
            setName("PMV");
        }
    }

    /**
     * Exchanges the endpoints and snaps the platform to the new origin so it starts from the far
     * end; the copy into tmp is needed because set overwrites in place.
     */
    public void swapOrigin() {
        Vector2 tmp = new Vector2(originPos);
        originPos.set(directionPos);
        directionPos.set(tmp);
        setPosition(originPos);
        register[1] = 1;
    }

    protected void initializeTexture() {
        setTexture(Assets.getTextureRegion("moving_platform"));
    }

    @Override
    public void update(float delta) {
        if (horizontal) {
            updateHorizontal();
        } else {
            updateVertical();
        }
        super.update(delta);
    }

    /**
     * When idle and heading up at or past the top endpoint it returns to originPos; every other
     * case heads for directionPos.
     */
    protected void updateVertical() {
        if (!traveling) {
            if (verticalDirection == Mob.Direction.UP && y >= directionPos.y) {
                super.travelTo(originPos);
            } else if (verticalDirection == Mob.Direction.DOWN && y <= originPos.y) {
                super.travelTo(directionPos);
            } else {
                super.travelTo(directionPos);
            }
        }
    }

    /**
     * When idle and heading right at or past the far endpoint it returns to originPos; every other
     * case heads for directionPos.
     */
    protected void updateHorizontal() {
        if (!traveling) {
            if (horizontalDirection == Mob.Direction.RIGHT && x >= directionPos.x) {
                super.travelTo(originPos);
            } else if (horizontalDirection == Mob.Direction.LEFT && x <= originPos.x) {
                super.travelTo(directionPos);
            } else {
                super.travelTo(directionPos);
            }
        }
    }

    @Override
    public boolean isAlwaysUpdated() {
        return true;
    }

}
