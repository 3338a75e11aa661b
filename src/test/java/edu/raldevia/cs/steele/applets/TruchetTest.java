/*
 * Checks the Truchet canvas, run by ComponentRunner in a 95 by 50 viewer. The first test writes a
 * two-tile GIF to a temporary file and stops the thread. It then paints into a BufferedImage and
 * calls step by hand. Along the way it checks the layout counts, the colour at the middle of each
 * tile, and how rows shift as the view scrolls. The second test checks the default image and the
 * error message for an image that cannot be loaded.
 */
package edu.raldevia.cs.steele.applets;

import appletviewer.AppletViewer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import static org.junit.Assert.*;
import org.junit.Test;

public class TruchetTest {

  static AppletViewer open(String[] parameters) throws Exception {
    String[] arguments = new String[parameters.length + 1];
    arguments[0] = "component=edu.raldevia.cs.steele.applets.Truchet";
    System.arraycopy(parameters, 0, arguments, 1, parameters.length);
    return new AppletViewer("edu.raldevia.cs.steele.utils.ComponentRunner",
			    95, 50, arguments);
  }

  @Test
  public void rowsOfTilesCoverTheCanvasAndScrollUp() throws Exception {
    // Two 10-pixel tiles: black on the left, white on the right.
    BufferedImage source = new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB);
    // A new TYPE_INT_RGB image starts all black, so only the right-hand tile needs painting.
    Graphics g = source.getGraphics();
    g.setColor(Color.white);
    g.fillRect(10, 0, 10, 10);
    File file = File.createTempFile("tiles", ".gif");
    file.deleteOnExit();
    ImageIO.write(source, "gif", file);

    AppletViewer viewer = open(new String[] {"image=" + file.toURI()});
    try {
      viewer.applet.stop();
      Thread.sleep(100);  // the stopped thread ends soon after, not at once
      Truchet truchet = (Truchet) viewer.applet.getComponent(0);
      // With yOffset 0 the top row starts at the canvas top, so row i's tile middles are at y = i
      // * 10 + 5.
      truchet.yOffset = 0;
      assertEquals(2, truchet.images.length);
      // 95 pixels take 10 columns of 10-pixel tiles, the last one cut short. 50 pixels show 5
      // rows, plus one more held below, so 6 rows in all.
      assertEquals(10, truchet.columns);
      assertEquals(6, truchet.rows);
      assertEquals(6, truchet.rowContents.size());

      // Waits until both tile images are fully loaded, so paint draws them rather than nothing.
      MediaTracker tracker = new MediaTracker(truchet);
      for (int i = 0; i < 2; i++) tracker.addImage(truchet.images[i], i);
      tracker.waitForAll();
      BufferedImage canvas = new BufferedImage(95, 50, BufferedImage.TYPE_INT_RGB);
      truchet.paint(canvas.getGraphics());
      for (int i = 0; i < truchet.rows - 1; i++) {  // the last row waits below
	Image[] row = (Image[]) truchet.rowContents.elementAt(i);
	for (int j = 0; j < truchet.columns; j++) {
	  int expected = (row[j] == truchet.images[0]) ? 0x000000 : 0xffffff;
	  // Math.min keeps the sample inside the canvas, because column 9's middle would be at x 95,
	  // past the last pixel 94.
	  assertEquals(expected,
		       canvas.getRGB(Math.min(j * 10 + 5, 94), i * 10 + 5) & 0xffffff);
	}
      }

      Object second = truchet.rowContents.elementAt(1);
      Object last = truchet.rowContents.lastElement();
      // Ten steps scroll one full 10-pixel row. The top row leaves, the others move up one place,
      // the count stays at 6 and yOffset is back to 0.
      for (int i = 0; i < 10; i++) truchet.step();
      assertEquals(6, truchet.rowContents.size());
      assertSame(second, truchet.rowContents.firstElement());
      assertSame(last, truchet.rowContents.elementAt(4));
      assertEquals(0, truchet.yOffset);

      // Scrolled part way, the rows still reach the bottom of the canvas.
      for (int i = 0; i < 5; i++) truchet.step();
      // Red is painted first, so any strip the rows leave uncovered would show up in the bottom
      // line.
      g = canvas.getGraphics();
      g.setColor(Color.red);
      g.fillRect(0, 0, 95, 50);
      truchet.paint(g);
      Image[] bottom = (Image[]) truchet.rowContents.lastElement();
      for (int j = 0; j < truchet.columns; j++) {
	int expected = (bottom[j] == truchet.images[0]) ? 0x000000 : 0xffffff;
	// y 49 is the canvas's last line, and after five more steps it must still show the last row's
	// tiles.
	assertEquals(expected, canvas.getRGB(Math.min(j * 10 + 5, 94), 49) & 0xffffff);
      }
    } finally {
      viewer.close();
    }
  }

  @Test
  public void loadsTheDefaultImageAndFailsOnAMissingOne() throws Exception {
    AppletViewer viewer = open(new String[0]);
    Truchet truchet = (Truchet) viewer.applet.getComponent(0);
    // The fields checked next are already set when the constructor returns, so the viewer can be
    // closed first.
    viewer.close();
    // With no image parameter, the default image gives 20-pixel cells and two tiles.
    assertEquals(20, truchet.cellWidth);
    assertEquals(2, truchet.images.length);
    try {
      open(new String[] {"image=images/no-such.gif"});
      fail();
    } catch (RuntimeException e) {
      assertEquals("error loading images/no-such.gif", e.getMessage());
    }
  }
}
