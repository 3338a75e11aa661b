/*
 * Checks that an AnimatedApplet subclass has step called again and again between start and stop,
 * by counting the calls. steps is volatile so the test thread sees the animation thread's writes.
 */
package edu.raldevia.cs.steele.utils;

import appletviewer.AppletViewer;

import static org.junit.Assert.*;
import org.junit.Test;

public class AnimatedAppletTest {

    public static class CountingApplet extends AnimatedApplet {
        volatile int steps;

        public void step () {
            steps++;
        }
    }

    @Test
    public void stepsFromStartUntilStop () throws Exception {
        AppletViewer viewer = new AppletViewer(CountingApplet.class.getName(), 100, 100, new String[0]);
        CountingApplet applet = (CountingApplet) viewer.applet;
        Thread.sleep(300);
        viewer.close();
        int steps = applet.steps;
        assertTrue("steps: " + steps, steps > 3);
        // An unchanged count after another 200 ms shows that no step ran after close.
        Thread.sleep(200);
        assertEquals(steps, applet.steps);
    }

}
