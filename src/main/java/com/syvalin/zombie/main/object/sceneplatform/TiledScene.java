/*
 * A grid of square tiles, columns by rows, filled with the "tiled_scene" region. The camera,
 * position and origin are set before the texture.
 */
package com.syvalin.zombie.main.object.sceneplatform;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.world.TiledScenePlatform;

public class TiledScene extends TiledScenePlatform{

	public TiledScene(int columns, int rows, float x, float y, float size, 
			OrthographicCamera camera) {
		// Each cell is size by size, so 4 columns, 2 rows and size 3 would cover 12 wide by 6
		// high.
		super(columns, rows, size, size);
		setCamera(camera);
		setPosition(x, y);
		setOrigin();
		initialize();
		setName("STS");
	}
	
	public void initialize(){
		setTexture(Assets.getTextureRegion("tiled_scene"));
	}
	
}
