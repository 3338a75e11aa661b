/*
 * Draws lines in dualColor from each of a cell's side points to the matching point of the
 * neighbour on that side, plus a line inside the cell. Because both cells draw a shared
 * connection, each such line is drawn twice.
 */
package edu.raldevia.cs.steele.tiles;

import edu.raldevia.cs.steele.utils.Directions;

import java.awt.Graphics;
import java.awt.Point;

class TileDrawer extends BoardDrawer {

  TileDrawer(Board board) {
    super(board);
  }

  void drawCell(int row, int column, Graphics g) {
    BoardSettings boardSettings = board.boardSettings;
    g.setColor(boardSettings.dualColor);
    drawConnection(row, column, Directions.UP, g);
    drawConnection(row, column, Directions.LEFT, g);
    drawConnection(row, column, Directions.RIGHT, g);
    drawConnection(row, column, Directions.DOWN, g);
    drawInteriorConnection(row, column, g);
  }

  void drawConnection(int row, int column, Point direction, Graphics g) {
    int rows = board.rows;
    int columns = board.columns;
    // The direction's x is the column change and its y the row change; neighbours off the board
    // get no line.
    if (row + direction.y < 0) return;
    if (row + direction.y >= rows) return;
    if (column + direction.x < 0) return;
    if (column + direction.x >= columns) return;
    Point from = board.centerFacing(row, column, direction);
    Point to = board.centerFacing(row + direction.y, column + direction.x,
				  Directions.reverse(direction));
    g.drawLine(from.x, from.y, to.x, to.y);
  }

  void drawInteriorConnection(int row, int column, Graphics g) {
    // SOLID gives a single point at the centre; SINISTER with 15-pixel cells runs from (5,5) to
    // (10,10).
    Point from = board.centerFacing(row, column, Directions.UP);
    Point to = board.centerFacing(row, column, Directions.DOWN);
    g.drawLine(from.x, from.y, to.x, to.y);
  }
}
