package edu.raldevia.cs.steele.utils;

import java.awt.Point;

/**
* The four unit steps to a neighbouring cell: x is the column step,
* y the row step.
*/
public abstract class Directions {
    public static final Point UP = new Point(0, -1);
    public static final Point DOWN = new Point(0, 1);
    public static final Point LEFT = new Point(-1, 0);
    public static final Point RIGHT = new Point(1, 0);

    /**
    * Returns the constant for the direction opposite to the argument.
    */
    public static Point reverse (Point direction) {
        // Compares references, not values: only these four constants are recognised, and any other
        // Point, even one equal to UP, gives LEFT.
        if (direction == UP) {
            return DOWN;
        } else if (direction == DOWN) {
            return UP;
        } else if (direction == LEFT) {
            return RIGHT;
        } else {
            return LEFT;
        }
    }

}
