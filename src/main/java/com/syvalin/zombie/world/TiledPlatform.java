/*
 * A Platform that covers a grid of equal cells and is drawn tile by tile. Only tiles that overlap
 * the camera's view are drawn. Cells holds the grid geometry and each cell's edge status, and
 * setPosition keeps the grid's origin in step with the entity. Each visible tile uses the region
 * registered for its edge status, or the base texture when none is registered. setCamera must be
 * called before draw, because inCamera reads the camera on every tile.
 */
package com.syvalin.zombie.world;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ArrayMap;
import com.syvalin.zombie.game.Cells;

public class TiledPlatform extends Platform {
	private Entity cameraBound;
	private OrthographicCamera camera;
	protected Cells cells;
	private ArrayMap<Cells.Edges, TextureRegion> edgeTextures;

	private float tileDrawWidth;
	private float tileDrawHeight;
	private TextureRegion edgeTexture;

	public TiledPlatform(int cellsAmountCol, int cellsAmountRow, float cellWidth, float cellHeight) {
		cells = new Cells();
		cells.setByCellSize(cellWidth, cellHeight, cellsAmountCol, cellsAmountRow);
		// The platform's size comes from the grid rather than being passed in directly.
		setSize(cells.getWidth(), cells.getHeight());

		cameraBound = new Entity();
		edgeTextures = new ArrayMap<Cells.Edges, TextureRegion>();

		// Anchors the grid at the entity's current position; later moves go through the
		// setPosition override.
		cells.setAbsolutePosition(this.x, this.y);
		cells.initEdgeStatusChace();

		// Tiles are drawn 0.1% larger than a cell, so a 32-unit cell becomes 32.032 wide and
		// neighbouring tiles overlap slightly instead of meeting exactly.
		tileDrawWidth = cells.getCellWidth() * 1.001f;
		tileDrawHeight = cells.getCellHeight() * 1.001f;
	}

	@Override
	public Rectangle setPosition(float x, float y) {
		Rectangle bounds = super.setPosition(x, y);
		// Without this the tiles would stay at the old origin while the entity's bounds moved.
		cells.setAbsolutePosition(x, y);
		return bounds;
	}

	public void setCamera(OrthographicCamera camera) {
		this.camera = camera;
	}

	public void setEdgeTexture(Cells.Edges edge, TextureRegion texture) {
		edgeTextures.put(edge, texture);
	}

	@Override
	public void draw(Batch batch, float deltaTime) {
		time += deltaTime;

		for (int col = 0; col < cells.getColsAmount(); col++) {
			for (int row = 0; row < cells.getRowsAmount(); row++) {
				if (inCamera(cells.getCellEntity(col, row))) {
					Vector2 position = cells.getCellPosition(col, row);
					Cells.Edges edges = cells.edgeStatusChache(col, row);
					// Reused field holding this tile's region; a status with no registered region
					// gives null.
					edgeTexture = edgeTextures.get(edges);

					if (edgeTexture != null) {
						batch.draw(edgeTexture, position.x, position.y, tileDrawWidth, tileDrawHeight);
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
		// The view rectangle is centred on camera.position; an 800x480 viewport at (400, 240)
		// spans 0 to 800 by 0 to 480.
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
