/*
 * Cell size in pixels and the line colour shared by a board's drawers.
 */
package edu.raldevia.cs.steele.tiles;

import java.awt.Color;

class BoardSettings {

  int cellWidth = 15;
  int cellHeight = 15;

  Color dualColor = Color.black;

  BoardSettings(int cellWidth, int cellHeight) {
    this.cellWidth = cellWidth;
    this.cellHeight = cellHeight;
  }
}
