/*
 * Base for animations that change a Board one step at a time until isDone reports true.
 */
package edu.raldevia.cs.steele.tiles;

abstract class BoardAnimator {

  String name;
  Board board;

  BoardAnimator(String name, Board board) {
    this.name = name;
    this.board = board;
  }

  abstract void step();

  abstract boolean isDone();
}
