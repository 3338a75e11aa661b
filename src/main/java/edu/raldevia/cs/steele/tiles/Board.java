/*
 * Holds one CellState per cell, each chosen at random at construction, and sizes the board from
 * BoardSettings. Drawing paints pebble fills first and tile lines over them. Every state change
 * goes through setCellState, which repaints the area around the cell. Rows map to y and columns to
 * x, and address Points carry x = column, y = row.
 */
package edu.raldevia.cs.steele.tiles;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;

class Board {
  protected BoardSettings boardSettings;
  protected final Component target;
  protected int rows;
  protected int columns;
  protected final CellState[][] states;
  BoardDrawer pebbleDrawer;
  BoardDrawer tileDrawer;

  Board(Component target, int rows, int columns, BoardSettings boardSettings) {
    this.target = target;
    this.rows = rows;
    this.columns = columns;
    this.boardSettings = boardSettings;
    states = new CellState[rows][columns];

    for (int i = 0; i < rows; i++) {
      for (int j = 0; j < columns; j++) {
	states[i][j] = CellState.nextRandomState();
      }
    }
    // The drawers are built last because PebbleDrawer reads rows and columns when it is
    // constructed.
    pebbleDrawer = new PebbleDrawer(this);
    tileDrawer = new TileDrawer(this);
  }

  int getPixelWidth() {
    return columns * boardSettings.cellWidth;
  }

  int getPixelHeight() {
    return rows * boardSettings.cellHeight;
  }

  void draw(Graphics g) {
    // Problem; clipBounds may be null.
    pebbleDrawer.draw(g);
    tileDrawer.draw(g);
  }

  // Use Directions.UP, DOWN, LEFT, RIGHT.

  Point centerFacing(int row, int column, Point direction) {
    // The state gives a point inside the cell, moved here to board pixels. SOLID at row 2, column
    // 3 with 15-pixel cells gives (7,7) + (45,30) = (52,37).
    Point point = states[row][column].centerFacing(direction, boardSettings);
    point.translate(column * boardSettings.cellWidth,
		    row * boardSettings.cellHeight);
    return point;
  }

  // Return true when a change results.

  boolean setCellState(int row, int column, CellState newState) {
    if (states[row][column] != newState) {
      states[row][column] = newState;
      // States are singletons, so != detects a real change. The repaint starts one cell above and
      // to the left, clamped at 0, and spans (column + 2) by (row + 2) cells, covering the
      // neighbours whose drawings touch this cell.
      target.repaint(Math.max(0, (column - 1) * boardSettings.cellWidth),
		     Math.max(0, (row - 1) * boardSettings.cellHeight),
		     (column + 2) * boardSettings.cellWidth,
		     (row + 2) * boardSettings.cellHeight);
      return true;
    }
    return false;
  }

  // Keeps searching until it finds a change that results.

  void cycleCell(int row, int column) {
    // Ends only because STATES holds more than one state.
    while (!setCellState(row, column, CellState.nextRandomState())) {}
  }

  Point getAddress(int x, int y) {
    // Division truncates toward zero, so with 15-pixel cells an x from -14 to -1 still yields
    // column 0.
    int column = x / boardSettings.cellWidth;
    int row = y / boardSettings.cellHeight;
    if (column >= 0 && column < columns && row >= 0 && row < rows) {
      return new Point(column, row);
    } else {
      return null;
    }
  }

  void cycleCellAt(int x, int y) {
    int column = x / boardSettings.cellWidth;
    int row = y / boardSettings.cellHeight;
    if (column >= 0 && column < columns && row >= 0 && row < rows) {
      cycleCell(row, column);
    }
  }
}
