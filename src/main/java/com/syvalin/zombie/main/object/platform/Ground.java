/*
 * A column by row block of ground cells filled with "land", whose top-left, top and top-right edge
 * cells use "land_top" so the surface row looks different from the fill.
 */
package com.syvalin.zombie.main.object.platform;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.game.Cells;
import com.syvalin.zombie.world.TiledPlatform;

public class Ground extends TiledPlatform {


	public Ground(int column, int row, float x, float y, float width, float height, OrthographicCamera camera) {
		super(column, row, width, height);
		setPosition(x, y);
        setOrigin();
		setCamera(camera);
		initialize();
        setName("PG");
    }


    /**
     * Only the three top edges are overridden, so side and bottom cells keep the base "land"
     * texture.
     */
    private void initialize() {
		setTexture(Assets.getTextureRegion("land"));

		setEdgeTexture(Cells.Edges.TOP_LEFT,
				Assets.getTextureRegion("land_top"));
		setEdgeTexture(Cells.Edges.TOP,
				Assets.getTextureRegion("land_top"));
		setEdgeTexture(Cells.Edges.TOP_RIGHT,
				Assets.getTextureRegion("land_top"));
	}


	
}
