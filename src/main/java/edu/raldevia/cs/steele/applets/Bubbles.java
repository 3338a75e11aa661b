/*
 * Draws a moving grayscale moiré of concentric rings into an int pixel array that backs an
 * animated MemoryImageSource. init reads the size and parameters, fills the pixels and only then
 * builds the source and image. step does nothing until that source exists. After that, each step
 * raises the modulus and recomputes every pixel.
 */
package edu.raldevia.cs.steele.applets;

import edu.raldevia.cs.steele.utils.AnimatedCanvas;
import edu.raldevia.cs.steele.utils.AppletUtilities;

import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.MemoryImageSource;

/**
 * Animated moiré pattern.
 **/

public class Bubbles extends AnimatedCanvas {

  MemoryImageSource source;
  Image image;

  int width;
  int height;

  int xOffset;
  int yOffset;

  /**
   * Modulus applied to the squared distance; grows by scaleStep each step
   * and wraps back to 1.
   **/

  int scale = 10;
  int scaleStep = 1;

  int cycle = 256;

  int[] pixels;

  public void init(Applet applet) {
    width = getBounds().width;
    height = getBounds().height;
    xOffset = width / 2;
    yOffset = height / 2;
    int offset = AppletUtilities.getInt(applet, "offset", 0);
    // The ring centre lies xOffset and yOffset pixels from the middle of the canvas. The "offset"
    // parameter is the default for both, so with no parameters the centre is the middle.
    xOffset = AppletUtilities.getInt(applet, "xOffset", offset);
    yOffset = AppletUtilities.getInt(applet, "yOffset", offset);
    cycle = AppletUtilities.getInt(applet, "cycle", 256);
    pixels = new int[width * height];
    updatePixels();
    source = new MemoryImageSource(width, height, pixels, 0, width);
    source.setAnimated(true);
    image = createImage(source);
    repaint();
  }

  public synchronized void step() {
    if (source != null) {
      // With cycle 256, scale runs 11, 12, … 255, then 1 and climbs again.
      if ((scale += scaleStep) >= cycle) scale = 1;
      updatePixels();
    }
  }

  public void paint(Graphics g) {
    g.drawImage(image, 0, 0, this);
  }

  void updatePixels() {
    int index = 0;
    for (int y = 0; y < height; y++) {
      int ty = (y + yOffset - (height / 2));
      int tdx = (xOffset - (width / 2));
      int sum = (ty * ty + tdx * tdx);
      for (int x = 0; x < width; x++) {
	int gray = sum % scale;
	// Java's % keeps the dividend's sign, so this keeps the remainder in 0..scale-1.
	if (gray < 0) gray += scale;
	// Spreads 0..scale-1 over 0..254; for example, scale 10 and remainder 5 give 127.
	gray = (gray * 255 / scale);
	pixels[index++] = (0xff000000 | (gray << 16) | (gray << 8) | (gray));
	int ttx = (x + xOffset - (width / 2));
	sum += (ttx + ttx + 1);
      }
    }
    // Skipped on the first call from init, because the source is built afterwards from the filled
    // array.
    if (source != null) source.newPixels(0, 0, width, height);
  }
}
