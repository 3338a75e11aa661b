/*
 * Draws only the cells near the clip rectangle, passing each to drawCell row by row.
 */
package edu.raldevia.cs.steele.tiles;

import java.awt.Graphics;
import java.awt.Rectangle;

abstract class BoardDrawer {

  protected Board board;

  BoardDrawer(Board board) {
    this.board = board;
  }

  void draw(Graphics g) {
    BoardSettings boardSettings = board.boardSettings;
    Rectangle bounds = g.getClipBounds();
    int rows = board.rows;
    int columns = board.columns;
    for (int i = 0; i < rows; i++) {
      // A one-cell margin on each side catches cells whose drawings reach into the clipped area
      // from a neighbour.
      if ((i + 1) * boardSettings.cellHeight >= bounds.y
	  && (i - 1) * boardSettings.cellHeight <= bounds.y + bounds.height) {
	for (int j = 0; j < columns; j++) {
	  if ((j + 1) * boardSettings.cellWidth >= bounds.x
	      && (j - 1) * boardSettings.cellWidth <= bounds.x + bounds.width
	      ) {
	    drawCell(i, j, g);
	  }
	}
      }
    }
  }

  abstract void drawCell(int row, int column, Graphics g);
}
