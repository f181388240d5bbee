/*
 * A ScenePlatform laid out as a grid of equal cells and drawn tile by tile, skipping tiles outside
 * the camera's view. Cells supplies each tile's position and edge status. setPosition moves the
 * grid together with the entity. A tile uses the region mapped to its edge status, otherwise the
 * inherited texture. A camera must be set with setCamera before draw, since inCamera reads it
 * directly.
 */
package com.syvalin.zombie.world;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ArrayMap;
import com.syvalin.zombie.game.Cells;

public class TiledScenePlatform extends ScenePlatform {
	private Entity cameraBound;
	private OrthographicCamera camera;
	
	private Cells cells;
	/**
	 * Edge status to region; statuses left unmapped fall back to the inherited texture.
	 */
	private ArrayMap<Cells.Edges, TextureRegion> edgeTexture;
	private TextureRegion textureRegion;
	
	private float tileDrawWidth;
	private float tileDrawHeight;

	public TiledScenePlatform(int cellsAmountCol, int cellsAmountRow, float cellWidth, float cellHeight) {
		cells = new Cells();
		cells.setByCellSize(cellWidth, cellHeight, cellsAmountCol, cellsAmountRow);
		// Width and height are derived from the grid's cell size and counts.
		setSize(cells.getWidth(), cells.getHeight());

		cameraBound = new Entity();
		edgeTexture = new ArrayMap<Cells.Edges, TextureRegion>();

		// Grid origin starts at the entity's current x and y and follows later setPosition calls.
		cells.setAbsolutePosition(this.x, this.y);
		cells.initEdgeStatusChace();

		// Draw size is 1.001 times the cell, e.g. 16 becomes 16.016, so adjacent tiles overlap by
		// a sliver.
		tileDrawWidth = cells.getCellWidth() * 1.001f;
		tileDrawHeight = cells.getCellHeight() * 1.001f;
	}
	
	@Override
	public Rectangle setPosition(float x, float y) {
		Rectangle bounds = super.setPosition(x, y);
		cells.setAbsolutePosition(x, y);
		return bounds;
	}

	public void setCamera(OrthographicCamera camera) {
		this.camera = camera;
	}
	
	public void setEdgeTexture(Cells.Edges edge, TextureRegion texture){
		edgeTexture.put(edge, texture);
	}

	@Override
	public void draw(Batch batch, float deltaTime) {
		// Overrides ScenePlatform.draw without calling it, so time is advanced once here.
		time += deltaTime;
		
		for (int col = 0; col < cells.getColsAmount(); col++) {
			for (int row = 0; row < cells.getRowsAmount(); row++) {
				if (inCamera(cells.getCellEntity(col, row))) {
					Vector2 position = cells.getCellPosition(col, row);
					Cells.Edges edges = cells.edgeStatusChache(col, row);
					// Scratch field reused for each tile; null when the edge status has no mapped
					// region.
					textureRegion = edgeTexture.get(edges);
					
					if (textureRegion != null) {
						batch.draw(textureRegion, position.x, position.y, tileDrawWidth, tileDrawHeight);
					} else {
						batch.draw(texture, position.x, position.y, tileDrawWidth, tileDrawHeight);
					}
				}
			}
		}
	}

	public boolean inCamera(Entity entity) {
		float cw = camera.viewportWidth;
		float ch = camera.viewportHeight;
		float cx = camera.position.x - cw / 2;
		float cy = camera.position.y - ch / 2;
		// cameraBound is refilled on every call, giving the view rectangle with its lower-left
		// corner at position minus half the viewport.
		cameraBound.set(cx, cy, cw, ch);

		if (cameraBound.overlaps(entity)) {
			return true;
		}
		return false;
	}

	public Cells getCells() {
		return cells;
	}

}
