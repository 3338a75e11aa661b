/*
 * Checks that ComponentRunner creates the canvas named by its component parameter, gives it the
 * applet's bounds and starts its animation. It also checks that a name with no matching class
 * makes the viewer's constructor throw a RuntimeException carrying the ClassNotFoundException
 * text.
 */
package edu.raldevia.cs.steele.utils;

import appletviewer.AppletViewer;
import edu.raldevia.cs.steele.applets.Bubbles;

import static org.junit.Assert.*;
import org.junit.Test;

public class ComponentRunnerTest {

    @Test
    public void runsTheNamedComponentAtTheAppletsSize () throws Exception {
        AppletViewer viewer = new AppletViewer("edu.raldevia.cs.steele.utils.ComponentRunner", 200, 100,
                                               new String[] {"component=edu.raldevia.cs.steele.applets.Bubbles"});
        try {
            AnimatedCanvas component = ((ComponentRunner) viewer.applet).component;
            assertTrue(component instanceof Bubbles);
            // Equal bounds mean the canvas covers the applet exactly, from the same top-left
            // corner.
            assertEquals(viewer.applet.getBounds(), component.getBounds());
            assertTrue(Animations.isAnimating(component));
        } finally {
            viewer.close();
        }
    }

    @Test
    public void failsOnAComponentThatNamesNoClass () throws Exception {
        try {
            new AppletViewer("edu.raldevia.cs.steele.utils.ComponentRunner", 200, 100,
                             new String[] {"component=no.such.Canvas"});
            fail();
        } catch (RuntimeException e) {
            // Only the cause's text is matched, since the message may carry more around it.
            assertTrue(e.getMessage(), e.getMessage().contains("ClassNotFoundException: no.such.Canvas"));
        }
    }

}
