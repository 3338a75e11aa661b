/*
 * Shifts the row and column by a random offset, fixed per instance, before asking the subclass for
 * a target state. The same rule can therefore land on the board in a different phase.
 */
package edu.raldevia.cs.steele.tiles;

import edu.raldevia.cs.steele.utils.NumberUtilities;

abstract class PhaseDependentAnimator extends TargetStateAnimator {

  int dx = NumberUtilities.random(2);
  int dy = NumberUtilities.random(2);

  PhaseDependentAnimator(String name, Board board) {
    super(name, board);
  }

  final CellState computeTargetState(int row, int column) {
    return computeShiftedTargetState(row + dy, column + dx);
  }

  abstract CellState computeShiftedTargetState(int row, int column);
}
