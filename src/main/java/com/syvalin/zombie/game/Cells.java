package com.syvalin.zombie.game;

import com.badlogic.gdx.math.Vector2;
import com.syvalin.zombie.world.Entity;

/**
 * Contains grid cells
 */
public class Cells {

	private float cellWidth;
	private float cellHeight;
	private float width;
	private float height;
	private int colsAmount;
	private int rowsAmount;

	private Vector2 cellPosition = new Vector2();
	private Vector2 absolutePosition = new Vector2();

	private Entity cellEntity = new Entity();
	private Edges[][] edgeStatusChacheMap;

	public Cells() {
	}

	public Cells(float w, float h, int columnAmount, int rowAmount) {
		this();
		set(w, h, columnAmount, rowAmount);
	}

	/**
	 * Cell size is derived from the total size. Example: width 100 with 4 columns gives cellWidth
	 * 25. Zero columns or rows divide by zero.
	 */
	public void set(float w, float h, int _colsAmount, int _rowsAmount) {
		width = w;
		height = h;

		colsAmount = _colsAmount;
		rowsAmount = _rowsAmount;

		cellWidth = width / colsAmount;
		cellHeight = height / rowsAmount;

		cellEntity.setSize(cellWidth, cellHeight);
	}

	//Set width height using cellSize
	public void setByCellSize(float cellW, float cellH, int _colsAmount, int _rowsAmount) {
		colsAmount = _colsAmount;
		rowsAmount = _rowsAmount;

		cellWidth = cellW;
		cellHeight = cellH;

		width = colsAmount * cellWidth;
		height = rowsAmount * cellHeight;

		cellEntity.setSize(cellWidth, cellHeight);
	}

	//use before everything
	public void setAbsolutePosition(float x, float y) {
		absolutePosition.set(x, y);
	}

	/**
	 * Returns one shared vector that the next call overwrites, so copy it if you keep it. Rows
	 * grow upward from absolutePosition. Indices are not bounds-checked.
	 */
	public Vector2 getCellPosition(int colsIndex, int rowsIndex) {
		float x = absolutePosition.x + (cellWidth * colsIndex);
		float y = absolutePosition.y + (cellHeight * rowsIndex);

		return cellPosition.set(x, y);
	}

	/**
	 * The same Entity instance is returned and repositioned on every call.
	 */
	public Entity getCellEntity(int colsIndex, int rowsIndex) {
		cellEntity.setPosition(getCellPosition(colsIndex, rowsIndex));
		return cellEntity;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public float getCellWidth() {
		return cellWidth;
	}

	public float getCellHeight() {
		return cellHeight;
	}

	public int getColsAmount() {
		return colsAmount;
	}

	public int getRowsAmount() {
		return rowsAmount;
	}


	/**
	 * Grid edge status information
	 * Defines all the possible edges of cells
	 * Good for filtering cells, and assigning different type of behavior to different cells
	 */
	public enum Edges {
		TOP_LEFT, TOP, TOP_RIGHT,
		LEFT, RIGHT,
		BOTTOM_LEFT, BOTTOM, BOTTOM_RIGHT,
		NONE
	}

	//Return cell status, depending on where it is on grid
	public Edges edgeStatus(int colIndex, int rowIndex) {
		Edges status = Edges.NONE;

		if (colIndex == 0 && rowIndex == rowsAmount - 1) status = Edges.TOP_LEFT;
		else if (colIndex > 0 && colIndex < colsAmount - 1 && rowIndex == rowsAmount - 1) status = Edges.TOP;
		else if (colIndex == colsAmount - 1 && rowIndex == rowsAmount - 1) status = Edges.TOP_RIGHT;
		else if (colIndex == 0 && rowIndex > 0 && rowIndex < rowsAmount - 1) status = Edges.LEFT;
		else if (colIndex == colsAmount - 1 && rowIndex > 0 && rowIndex < rowsAmount - 1) status = Edges.RIGHT;
		else if (colIndex == 0 && rowIndex == 0) status = Edges.BOTTOM_LEFT;
		else if (colIndex > 0 && colIndex < colsAmount - 1 && rowIndex == 0) status = Edges.BOTTOM;
		else if (colIndex == colsAmount - 1 && rowIndex == 0) status = Edges.BOTTOM_RIGHT;

		return status;
	}

	//initialize a search friendly chache map for edge status
	public void initEdgeStatusChace() {
		// Must be rerun after set or setByCellSize changes the counts. Indexed as [col][row].
		edgeStatusChacheMap = new Edges[colsAmount][rowsAmount];

		for (int col = 0; col < colsAmount; col++)
			for (int row = 0; row < rowsAmount; row++)
				edgeStatusChacheMap[col][row] = edgeStatus(col, row);
	}

	//return edge from the precomputed array
	public Edges edgeStatusChache(int colIndex, int rowIndex) {
		// Throws if the cache was never initialised or an index is out of range, unlike
		// edgeStatus.
		return edgeStatusChacheMap[colIndex][rowIndex];
	}
}
