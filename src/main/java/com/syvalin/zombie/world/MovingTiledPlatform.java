/*
 * A moving platform built from a grid of equal cells, each drawn with a texture picked by its edge
 * status. Every position change, including the movement in each update, repositions the cell grid
 * so the cells follow the platform. Drawing walks every cell and skips cells outside the camera
 * view. It uses the edge texture for the cell's cached status, or the plain texture when none is
 * set for that status, so setCamera must be called before the first draw.
 */
package com.syvalin.zombie.world;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ArrayMap;
import com.syvalin.zombie.game.Cells;

public class MovingTiledPlatform extends MovingPlatform {
	
	private ArrayMap<Cells.Edges, TextureRegion> edgeTexture;
	private Cells cells;
	private OrthographicCamera camera;
	private Entity cameraBound;
	private TextureRegion textureRegion;
	private float tileDrawWidth, tileDrawHeight;
	
	public MovingTiledPlatform(int cellsAmountCol, int cellsAmountRow, float cellWidth, float cellHeight) {
		cells = new Cells();
		// The overall size is the cell size times the counts.
		cells.setByCellSize(cellWidth, cellHeight, cellsAmountCol, cellsAmountRow);
		setSize(cells.getWidth(), cells.getHeight());
		
		cameraBound = new Entity();
		edgeTexture = new ArrayMap<Cells.Edges, TextureRegion>();
		// x and y are still zero here; setPosition and update move the grid later.
		cells.setAbsolutePosition(x, y);
		cells.initEdgeStatusChace();
		
		// Tiles are drawn 0.1 percent larger than a cell, so a 32-unit cell is drawn 32.032 wide.
		tileDrawWidth = cells.getCellWidth() * 1.001f;
		tileDrawHeight = cells.getCellHeight() * 1.001f;
	}

	@Override
	public Rectangle setPosition(float x, float y) {
		Rectangle ret = super.setPosition(x, y);
		cells.setAbsolutePosition(x, y);
		return ret;
	}
	
	@Override
	public Rectangle setPosition(Vector2 pos) {
		Rectangle ret = super.setPosition(pos.x, pos.y);
		cells.setAbsolutePosition(pos.x, pos.y);
		return ret;
	}
	
	public void setCamera(OrthographicCamera camera) {
		this.camera = camera;
	}
	
	public void setEdgeTexture(Cells.Edges edgeRequirement, TextureRegion textureRegion) {
		edgeTexture.put(edgeRequirement, textureRegion);
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		cells.setAbsolutePosition(x, y);	
	}
	
	@Override
	public void draw(Batch batch, float delta) {
		time += delta;
		
		for (int i = 0; i < cells.getColsAmount(); i++) {
			for (int j = 0; j < cells.getRowsAmount(); j++) {
				if (inCamera(cells.getCellEntity(i, j))) {
					Vector2 drawPos = cells.getCellPosition(i, j);
					Cells.Edges cacheStatus = cells.edgeStatusChache(i, j);
					textureRegion = edgeTexture.get(cacheStatus);
					batch.draw(
							textureRegion != null ? textureRegion : texture, 
							drawPos.x, drawPos.y, tileDrawWidth, tileDrawHeight);
				}
			}
		}
	}
	
	public boolean inCamera(Entity rect) {
		float width = camera.viewportWidth;
		float height = camera.viewportHeight;
		// The view rectangle is centered on the camera position: a camera at 400,240 with an 800
		// by 480 viewport covers 0,0 to 800,480.
		float left = camera.position.x - camera.viewportWidth / 2;
		float bottom = camera.position.y - camera.viewportHeight / 2;
		cameraBound.set(left, bottom, width, height);
		return cameraBound.overlaps(rect);
	}

	public Cells getCells() {
		return cells;
	}

}
