package edu.raldevia.cs.steele.utils;

import java.util.Vector;

/**
* Utility methods for manipulating vectors.
*/
public abstract class VectorUtilities {

    /**
    * Shuffles the elements of the argument vector into a random order.
    */
    public static void randomize (Vector vector) {
        // Each pass swaps element i - 1 with element j; a vector of size 0 or 1 is left as it is.
        for (int i = vector.size(); i > 1; i--) {
            int j = NumberUtilities.random(i);
            Object element = vector.elementAt(i - 1);
            vector.setElementAt(vector.elementAt(j), i - 1);
            vector.setElementAt(element, j);
        }
    }

}
