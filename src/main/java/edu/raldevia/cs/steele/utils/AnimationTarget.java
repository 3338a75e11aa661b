package edu.raldevia.cs.steele.utils;

/**
* An object whose step() method is invoked repeatedly by an AnimationThread.
*/
public interface AnimationTarget {
    /**
     * Called repeatedly on the animation thread, not the AWT event thread, so state shared with
     * painting needs locking.
     */
    public void step ();
}
