package edu.raldevia.cs.steele.utils;

import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Graphics;

/**
* This abstract Canvas subclass implements its start() and stop() methods
* in order to invoke step() in a loop from the AnimationThread.
*/
public abstract class AnimatedCanvas extends Canvas implements AnimationTarget {
    /**
     * The thread is null while stopped. Unlike AnimatedApplet, start and stop here are not
     * synchronized.
     */
    protected Thread animationThread;
    protected int animationDelay = 16;  // 16 ms ~= 60 Hz

    /**
     * Called once by the host applet before start(); does nothing by default.
     */
    public void init (Applet applet) {
    }

    /**
    * Start the animation by creating and starting a animation thread.
    */
    public void start () {
        if (animationThread == null) {
            animationThread = new AnimationThread(this, animationDelay);
        }
        animationThread.start();
    }

    /**
    * Stop the animation thread.
    */
    public void stop () {
        if (animationThread != null) {
            animationThread.stop();
            animationThread = null;
        }
    }

    public abstract void step ();

    /**
     * Skips the default clear-before-paint, so frames do not flicker.
     */
    public void update (Graphics g) {
        paint(g);
    }

}
