/*
 * A tiled strip of three cells in one row, each cell size by size, with a middle texture and its
 * own left and right end textures.
 */
package com.syvalin.zombie.main.object.sceneplatform;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.game.Cells;
import com.syvalin.zombie.world.TiledScenePlatform;

public class BigMonitor extends TiledScenePlatform{

	public BigMonitor(float x, float y, float size, 
			OrthographicCamera camera) {
		// Three columns by one row: for example, size 2 gives a strip 6 wide and 2 high, if each
		// cell is size by size.
		super(3, 1, size, size);
		setCamera(camera);
		setPosition(x, y);
		initialize();
		setName("SMG");
	}
	
	public void initialize(){
		setTexture(Assets.getTextureRegion("big_monitor_mid"));
		// There is only one row, so its top-left and top-right edge cells are the strip's two
		// ends.
		setEdgeTexture(Cells.Edges.TOP_LEFT, 
				Assets.getTextureRegion("big_monitor_left"));
		setEdgeTexture(Cells.Edges.TOP_RIGHT, 
				Assets.getTextureRegion("big_monitor_right"));
	}
	
}
