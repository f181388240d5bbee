/*
 * A one-row steel platform of column cells, each size wide and half as tall, placed at x, y with
 * the "steel" texture and tagged "PHS".
 */
package com.syvalin.zombie.main.object.platform;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.world.TiledPlatform;

public class HorizontalSteel extends TiledPlatform {


    public HorizontalSteel(float x, float y, int column, float size,
                           OrthographicCamera camera) {
        super(column, 1, size, size / 2);
        setCamera(camera);
        setPosition(x, y);
        initialize();
        setName("PHS");
    }

    public void initialize() {
        setTexture(Assets.getTextureRegion("steel"));
    }

}
