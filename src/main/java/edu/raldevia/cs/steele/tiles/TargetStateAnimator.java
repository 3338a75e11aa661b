/*
 * Visits every cell once in shuffled order and sets it to the state a subclass computes. Each step
 * keeps going until one cell actually changes, so cells already in their target state cost no
 * frame. isDone reports true once every cell has been visited.
 */
package edu.raldevia.cs.steele.tiles;

import edu.raldevia.cs.steele.utils.VectorUtilities;

import java.awt.Point;
import java.util.Vector;

abstract class TargetStateAnimator extends BoardAnimator {

  Vector addresses = new Vector();

  TargetStateAnimator(String name, Board board) {
    super(name, board);
    for (int i = 0; i < board.rows; i++) {
      for (int j = 0; j < board.columns; j++) {
	addresses.addElement(new Point(j, i));
      }
    }
    VectorUtilities.randomize(addresses);
  }

  void step() {
    while (!addresses.isEmpty()) {
      Point address = (Point) addresses.firstElement();
      addresses.removeElementAt(0);
      int row = address.y;
      int column = address.x;
      CellState targetState = computeTargetState(row, column);
      // If no remaining cell changes, a single step empties the list.
      if (board.setCellState(row, column, targetState)) break;
    }
  }

  abstract CellState computeTargetState(int row, int column);

  boolean isDone() {
    return addresses.isEmpty();
  }
}
