/*
 * A one-row ledge of square cells textured "land_top", whose top-left and top-right edge cells use
 * hanging-edge textures so the ends differ from the middle.
 */
package com.syvalin.zombie.main.object.platform;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.game.Cells;
import com.syvalin.zombie.world.TiledPlatform;

public class OverHangingGround extends TiledPlatform {

    public OverHangingGround(float x, float y, int column, float size,
                             OrthographicCamera camera) {
        super(column, 1, size, size);
        setCamera(camera);
        setPosition(x, y);
        initialize();
        setName("POG");
    }

    /**
     * The TOP edge is not overridden, so the middle cells keep this base texture.
     */
    public void initialize() {
        setTexture(Assets.getTextureRegion("land_top"));

        setEdgeTexture(Cells.Edges.TOP_LEFT,
                Assets.getTextureRegion("land_hanging_left"));
        setEdgeTexture(Cells.Edges.TOP_RIGHT,
                Assets.getTextureRegion("land_hanging_right"));
    }

}
