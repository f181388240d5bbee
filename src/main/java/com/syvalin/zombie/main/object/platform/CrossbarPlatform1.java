/*
 * A one-row crossbar of column cells, each width wide and three sevenths as tall, textured
 * "crossbar1" and tagged "PCB1".
 */
package com.syvalin.zombie.main.object.platform;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.world.TiledPlatform;

public class CrossbarPlatform1 extends TiledPlatform {

	
	public CrossbarPlatform1(float x, float y, int column, float width,
			OrthographicCamera camera) {
		// Cell height is width times 3/7, so width 70 gives 30.
		super(column, 1, width, width * (3.0f / 7f));
		setCamera(camera);
		setPosition(x, y);
		initialize();
        setName("PCB1");
	}

    public void initialize() {
		setTexture(Assets.getTextureRegion("crossbar1"));
	}
	
}
