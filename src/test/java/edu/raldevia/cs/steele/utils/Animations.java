package edu.raldevia.cs.steele.utils;

/**
* Test helper: tells whether a canvas's animation thread is running.
*/
public abstract class Animations {

    public static boolean isAnimating (AnimatedCanvas canvas) {
        Thread thread = canvas.animationThread;
        // A thread that has ended but is still referenced counts as not animating.
        return thread != null && thread.isAlive();
    }

}
