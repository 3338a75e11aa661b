/*
 * Checks the Bubbles canvas, run by ComponentRunner inside a 200 by 100 AppletViewer. Each test
 * opens the viewer with its parameters and stops the animation. It then sets scale to 10 through
 * stopped. After that it reads single pixels from the pixels array and calls step by hand, so the
 * results do not depend on the animation thread's timing. Each test closes the viewer in finally.
 */
package edu.raldevia.cs.steele.applets;

import appletviewer.AppletViewer;

import static org.junit.Assert.*;
import org.junit.Test;

public class BubblesTest {

  static final int WIDTH = 200;
  static final int HEIGHT = 100;

  /**
   * Puts the component parameter naming Bubbles in front of the given name=value strings, so
   * ComponentRunner creates that canvas.
   */
  static AppletViewer open(String[] parameters) throws Exception {
    String[] arguments = new String[parameters.length + 1];
    arguments[0] = "component=edu.raldevia.cs.steele.applets.Bubbles";
    System.arraycopy(parameters, 0, arguments, 1, parameters.length);
    return new AppletViewer("edu.raldevia.cs.steele.utils.ComponentRunner",
			    WIDTH, HEIGHT, arguments);
  }

  // Stops the animation and sets a known modulus.
  static Bubbles stopped(AppletViewer viewer) throws Exception {
    viewer.applet.stop();
    Thread.sleep(100);  // the stopped thread ends soon after, not at once
    Bubbles bubbles = (Bubbles) viewer.applet.getComponent(0);
    // The grey checked below is worked out from a modulus of 10, and updatePixels recomputes
    // pixels from it because the stopped thread no longer does.
    bubbles.scale = 10;
    bubbles.updatePixels();
    return bubbles;
  }

  static int pixel(Bubbles bubbles, int x, int y) {
    // pixels is row-major with WIDTH entries per row, so the centre (100, 50) is at index 50 * 200
    // + 100 = 10100.
    return bubbles.pixels[y * WIDTH + x];
  }

  @Test
  public void patternCentreAndSteps() throws Exception {
    AppletViewer viewer = open(new String[0]);
    try {
      Bubbles bubbles = stopped(viewer);
      assertEquals(0xff000000, pixel(bubbles, WIDTH / 2, HEIGHT / 2));
      // Opaque grey: a squared distance of 1 modulo 10 is 255 / 10.
      assertEquals(0xff191919, pixel(bubbles, WIDTH / 2 + 1, HEIGHT / 2));
      // The copy is compared after one step, to show that step alone changes the pattern while the
      // thread is stopped.
      int[] before = (int[]) bubbles.pixels.clone();
      bubbles.step();
      assertFalse(java.util.Arrays.equals(before, bubbles.pixels));
    } finally {
      viewer.close();
    }
  }

  @Test
  public void offsetsMoveThePatternAndCycleWrapsTheModulus() throws Exception {
    AppletViewer viewer = open(new String[] {"xOffset=10", "yOffset=1", "cycle=11"});
    try {
      Bubbles bubbles = stopped(viewer);
      // With xOffset 10 and yOffset 1, the black centre moves 10 left and 1 up, to (90, 49).
      assertEquals(0xff000000, pixel(bubbles, WIDTH / 2 - 10, HEIGHT / 2 - 1));
      assertTrue(pixel(bubbles, WIDTH / 2, HEIGHT / 2) != 0xff000000);
      bubbles.step();  // the modulus reaches the cycle and wraps back to 1
      assertEquals(1, bubbles.scale);
      assertEquals(0xff000000, pixel(bubbles, WIDTH / 2, HEIGHT / 2));
    } finally {
      viewer.close();
    }
  }
}
