/*
 * A block of column by row square cells, each size wide and high, placed at x, y with the "box"
 * texture and tagged "PBX".
 */
package com.syvalin.zombie.main.object.platform;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.world.TiledPlatform;

public class Box extends TiledPlatform {

	
	public Box(int column, int row, float x, float y, float size, OrthographicCamera camera) {
		super(column, row, size, size);
		setCamera(camera);
		setPosition(x, y);
        setOrigin();
		initialize();
        setName("PBX");
	}

    public void initialize() {
		setTexture(Assets.getTextureRegion("box"));
	}
	
}
