/*
 * Scrolls a grid of randomly chosen tiles upward one pixel per step. init loads a tile sheet,
 * waits for it, crops it into square cells two columns wide, and fills rowContents with one random
 * row more than the height needs. step moves yOffset and, after a whole cell, drops the top row
 * and appends a new one. paint draws each row raised by yOffset. step and paint are synchronized,
 * so a paint never sees the rows mid-rotation.
 */
package edu.raldevia.cs.steele.applets;

import edu.raldevia.cs.steele.utils.AnimatedCanvas;
import edu.raldevia.cs.steele.utils.NumberUtilities;

import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;
import java.util.Vector;

public class Truchet extends AnimatedCanvas {

  int width;
  int height;
  int cellWidth;
  int cellHeight;
  int rows;
  int columns;
  int yOffset = 0;

  Image[] images;

  Vector rowContents = new Vector();

  public void
    init(Applet applet)
  {
    width = getBounds().width;
    height = getBounds().height;

    String imageURL = "images/Truchet.gif";
    String imageParameter = applet.getParameter("image");
    // The "image" parameter replaces the default path; either one is resolved against the code
    // base.
    if (imageParameter != null) imageURL = imageParameter;
    Image source = applet.getImage(applet.getCodeBase(), imageURL);
    MediaTracker tracker = new MediaTracker(this);
    tracker.addImage(source, 0);
    try {
      // Blocks until the sheet is loaded, so getWidth and getHeight below return real sizes.
      tracker.waitForAll();
    } catch (InterruptedException e) {
      throw new RuntimeException(e.toString());
    }
    if (tracker.isErrorAny()) {
      throw new RuntimeException("error loading " + imageURL);
    }
    int imageWidth = source.getWidth(this);
    int imageHeight = source.getHeight(this);
    int sourceColumns = 2;
    // Cells are square and half the sheet wide. A 60×120 sheet gives 30-pixel cells, 4 source rows
    // and 8 tile images; leftover pixels are dropped by integer division.
    cellWidth = imageWidth / sourceColumns;
    cellHeight = cellWidth;
    int sourceRows = imageHeight / cellHeight;
    images = new Image[sourceRows * sourceColumns];
    int index = 0;
    for (int i = 0; i < sourceRows; i++) {
      for (int j = 0; j < sourceColumns; j++) {
	ImageFilter filter
	  = new CropImageFilter(j * cellWidth, i * cellHeight,
				cellWidth, cellHeight);
	ImageProducer producer
	  = new FilteredImageSource(source.getSource(), filter);
	images[index++] = createImage(producer);
      }
    }

    // Rounds up. A width of 100 with 30-pixel cells gives 4 columns.
    columns = (width + cellWidth - 1) / cellWidth;
    // The extra row keeps the bottom covered while the grid is raised by up to cellHeight-1
    // pixels; a height of 100 with 30-pixel cells gives 4 rows.
    rows = height / cellHeight + 1;
    for (int i = 0; i < rows; i++) {
      addRow();
    }
    repaint();
  }

  public synchronized void
    step()
  {
    // Once the offset reaches a full cell, resetting it and rotating the rows draws the same
    // picture as before, so the scroll looks continuous. rowContents keeps exactly rows entries.
    if (++yOffset == cellHeight) {
      yOffset = 0;
      rowContents.removeElementAt(0);
      addRow();
    }
    repaint();
  }

  protected void
    addRow()
  {
    Image[] rowImages = new Image[columns];
    for (int i = 0; i < columns; i++) {
      rowImages[i] = (Image) NumberUtilities.pick(images);
    }
    rowContents.addElement(rowImages);
  }

  public synchronized void
    paint(Graphics g)
  {
    for (int i = 0; i < rows; i++) {
      for (int j = 0; j < columns; j++) {
	// Relies on rowContents holding at least rows entries, which init sets up.
	Image[] rowImages = (Image[]) rowContents.elementAt(i);
	g.drawImage(rowImages[j],
		    j * cellWidth, i * cellHeight - yOffset, this);
      }
    }
  }
}
