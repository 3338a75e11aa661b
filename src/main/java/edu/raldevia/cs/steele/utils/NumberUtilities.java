package edu.raldevia.cs.steele.utils;

import java.util.Random;

/**
* Utility methods for manipulating numbers.
*/
public abstract class NumberUtilities {
    static Random generator = new Random();

    /**
    * Returns a randomly chosen integer in the range [0..limit).
    */
    public static int random (int limit) {
        // nextInt() may be negative, so % lands in (-limit, limit). Adding limit maps negatives
        // into range: -7 % 5 = -2 becomes 3. limit must be positive, since zero throws
        // ArithmeticException.
        int plusOrMinusLimit = generator.nextInt() % limit;
        return (plusOrMinusLimit < 0) ? plusOrMinusLimit + limit : plusOrMinusLimit;
    }

    /**
    * Returns a randomly chosen integer in the range [min..max).
    */
    public static int random (int min, int max) {
        // max must be greater than min.
        return min + random(max - min);
    }

    /**
    * Returns a randomly chosen floating-point number in the range [min..max).
    */
    public static double random (double min, double max) {
        // nextDouble() is in [0, 1), so max itself is never returned.
        return min + generator.nextDouble()*(max - min);
    }

    /**
    * Returns a randomly chosen boolean {true, false}.
    */
    public static boolean randomBoolean () {
        // Uses the low bit of a random int.
        return (generator.nextInt() & 1) == 1;
    }

    /**
    * Returns a randomly chosen element from the argument array.
    */
    public static Object pick (Object[] array) {
        // An empty array throws, because random(0) divides by zero.
        return array[random(array.length)];
    }

}
