package edu.raldevia.cs.steele.utils;

import java.applet.Applet;

/**
* This abstract Applet subclass implements its start() and stop() methods
* in order to invoke step() in a loop from the AnimationThread.
*/
public abstract class AnimatedApplet extends Applet implements AnimationTarget {
    /**
     * Null while stopped. start() creates a thread and stop() discards it, so each stop and start
     * cycle gets a new thread.
     */
    protected Thread animationThread;
    /**
     * Target period between the starts of successive steps, in milliseconds.
     */
    protected int animationDelay = 16;  // 16 ms ~= 60 Hz

    /**
    * Start the applet by creating and starting a animation thread.
    */
    public synchronized void start () {
        if (animationThread == null) {
            animationThread = new AnimationThread(this, animationDelay);
        }
        animationThread.start();
    }

    /**
    * Stop the animation thread.
    */
    public synchronized void stop () {
        if (animationThread != null) {
            animationThread.stop();
            animationThread = null;
        }
    }

    public abstract void step ();

}
