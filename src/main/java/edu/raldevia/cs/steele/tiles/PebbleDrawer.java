/*
 * Fills the space where four cells meet with a pale polygon, one per 2×2 block of cells. Each of
 * the four cells supplies the two points it shows toward the block, and the eight points are
 * walked around the block. The colours are chosen once in the constructor and reused on every
 * paint.
 */
package edu.raldevia.cs.steele.tiles;

import edu.raldevia.cs.steele.utils.Directions;
import edu.raldevia.cs.steele.utils.NumberUtilities;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;

class PebbleDrawer extends BoardDrawer {

  /**
   * One pale random color for each pebble lying between a cell and its
   * right, lower and lower right neighbours.
   **/

  protected final Color[][] colors;

  PebbleDrawer(Board board) {
    super(board);
    int rows = board.rows;
    int columns = board.columns;
    // Each dimension is one smaller because a pebble needs a cell to the right and below; a board
    // one cell wide or tall has no pebbles.
    colors = new Color[rows - 1][columns - 1];
    for (int i = 0; i < rows - 1; i++) {
      for (int j = 0; j < columns - 1; j++) {
	// Random hue with saturation 0.05 and full brightness gives near-white tints.
	colors[i][j] =
	  new Color(Color.HSBtoRGB((float) NumberUtilities.random(0.0, 1.0),
				   0.05F, 1.0F));
      }
    }
  }

  void drawCell(int row, int column, Graphics graphics) {
    int rows = board.rows;
    int columns = board.columns;
    // The last row and column have no pebble, which also keeps colors in range.
    if (row >= rows - 1) return;
    if (column >= columns - 1) return;
    BoardSettings boardSettings = board.boardSettings;
    int cellWidth = boardSettings.cellWidth;
    int cellHeight = boardSettings.cellHeight;
    int right = (column + 1) * cellWidth;
    int bottom = (row + 1) * cellHeight;
    Point topLeftDown = board.centerFacing(row, column, Directions.DOWN);
    Point topLeftRight = board.centerFacing(row, column, Directions.RIGHT);
    Point topRightLeft = board.centerFacing(row, column + 1, Directions.LEFT);
    Point topRightDown = board.centerFacing(row, column + 1, Directions.DOWN);
    Point bottomRightUp =
      board.centerFacing(row + 1, column + 1, Directions.UP);
    Point bottomRightLeft =
      board.centerFacing(row + 1, column + 1, Directions.LEFT);
    Point bottomLeftRight =
      board.centerFacing(row + 1, column, Directions.RIGHT);
    Point bottomLeftUp =
      board.centerFacing(row + 1, column, Directions.UP);
    // Top-left, top-right, bottom-right, then bottom-left, two points each. With all cells SOLID
    // and 15-pixel cells, block (0,0) collapses to the square (7,7), (22,7), (22,22), (7,22).
    Polygon polygon = new Polygon();
    polygon.addPoint(topLeftDown.x, topLeftDown.y);
    polygon.addPoint(topLeftRight.x, topLeftRight.y);
    polygon.addPoint(topRightLeft.x, topRightLeft.y);
    polygon.addPoint(topRightDown.x, topRightDown.y);
    polygon.addPoint(bottomRightUp.x, bottomRightUp.y);
    polygon.addPoint(bottomRightLeft.x, bottomRightLeft.y);
    polygon.addPoint(bottomLeftRight.x, bottomLeftRight.y);
    polygon.addPoint(bottomLeftUp.x, bottomLeftUp.y);
    graphics.setColor(colors[row][column]);
    graphics.fillPolygon(polygon);
  }
}
