/*
 * A column by row block of square cells filled only with the "land" texture and no edge overrides,
 * placed at x, y and tagged "PMG".
 */
package com.syvalin.zombie.main.object.platform;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.world.TiledPlatform;

public class MiddleGround extends TiledPlatform {

    public MiddleGround(int column, int row, float x, float y, float size,
                        OrthographicCamera camera) {
        super(column, row, size, size);
        setCamera(camera);
        setPosition(x, y);
        setOrigin();
        initialize();
        setName("PMG");
    }

    public void initialize() {
        setTexture(Assets.getTextureRegion("land"));
    }

}
