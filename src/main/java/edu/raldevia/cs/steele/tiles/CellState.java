package edu.raldevia.cs.steele.tiles;

import edu.raldevia.cs.steele.utils.Directions;
import edu.raldevia.cs.steele.utils.NumberUtilities;

import java.awt.Point;

abstract class CellState {

  static final CellState SOLID =
    new CellState() {
      Point centerFacing(Point point, BoardSettings settings) {
	return new Point(settings.cellWidth / 2, settings.cellHeight / 2);
      }};

  static final CellState SINISTER =
    new CellState() {
      Point centerFacing(Point point, BoardSettings settings) {
	if (point == Directions.LEFT || point == Directions.UP) {
	  return new Point(settings.cellWidth / 3, settings.cellHeight / 3);
	} else {
	  return new Point(settings.cellWidth * 2 / 3,
			   settings.cellHeight * 2 / 3);
	}
      }};

  static final CellState DEXTER =
    new CellState() {
      Point centerFacing(Point point, BoardSettings settings) {
	if (point == Directions.RIGHT || point == Directions.UP) {
	  return new Point(settings.cellWidth * 2 / 3, settings.cellHeight / 3);
	} else {
	  return new Point(settings.cellWidth / 3, settings.cellHeight * 2 / 3);
	}
      }};

  abstract Point centerFacing(Point point, BoardSettings boardSettings);

  static final CellState[] STATES = {
    SOLID, SINISTER, DEXTER
  };

  static final CellState nextRandomState() {
    return (CellState) NumberUtilities.pick(STATES);
  }
}
