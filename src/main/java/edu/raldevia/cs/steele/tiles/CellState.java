/*
 * Defines three shared cell states, each giving the point inside a cell where a line from a given
 * side attaches. Board compares states with !=, so these single instances are the only values
 * used. Directions are also compared by identity, so callers must pass the Directions constants
 * themselves.
 */
package edu.raldevia.cs.steele.tiles;

import edu.raldevia.cs.steele.utils.Directions;
import edu.raldevia.cs.steele.utils.NumberUtilities;

import java.awt.Point;

abstract class CellState {

  static final CellState SOLID =
    new CellState() {
      Point centerFacing(Point direction, BoardSettings settings) {
	return new Point(settings.cellWidth / 2, settings.cellHeight / 2);
      }};

  static final CellState SINISTER =
    new CellState() {
      Point centerFacing(Point direction, BoardSettings settings) {
	// With 15-pixel cells, left and up attach at (5,5) and right and down at (10,10), giving a
	// diagonal from top-left to bottom-right.
	if (direction == Directions.LEFT || direction == Directions.UP) {
	  return new Point(settings.cellWidth / 3, settings.cellHeight / 3);
	} else {
	  return new Point(settings.cellWidth * 2 / 3,
			   settings.cellHeight * 2 / 3);
	}
      }};

  static final CellState DEXTER =
    new CellState() {
      Point centerFacing(Point direction, BoardSettings settings) {
	// The opposite diagonal: up and right attach at (10,5), and left and down at (5,10).
	if (direction == Directions.RIGHT || direction == Directions.UP) {
	  return new Point(settings.cellWidth * 2 / 3, settings.cellHeight / 3);
	} else {
	  return new Point(settings.cellWidth / 3, settings.cellHeight * 2 / 3);
	}
      }};

  abstract Point centerFacing(Point direction, BoardSettings boardSettings);

  static final CellState[] STATES = {
    SOLID, SINISTER, DEXTER
  };

  static final CellState nextRandomState() {
    return (CellState) NumberUtilities.pick(STATES);
  }
}
