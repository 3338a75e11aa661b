/*
 * An applet that shows one AnimatedCanvas at a time, chosen from a list of class names. Each
 * canvas is created by reflection the first time it is chosen, then cached, so switching back
 * resumes the same instance. init fills a Choice menu whose indexes match componentClasses,
 * optionally shows it along the top, and selects a random start. setToComponent stops and removes
 * the current canvas before adding the next one.
 */
package edu.raldevia.cs.steele.applets;

import edu.raldevia.cs.steele.utils.AnimatedCanvas;
import edu.raldevia.cs.steele.utils.NumberUtilities;

import java.applet.Applet;
import java.awt.Choice;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * An applet panel for rotating between settable alternatives.
 **/

public class Panel extends Applet {

  int yOffset = 0;

  /**
   * Each class must extend AnimatedCanvas and have an accessible no-argument constructor for
   * Class.newInstance.
   */
  String[] componentClasses = {
    "edu.raldevia.cs.steele.applets.Bubbles",
    "edu.raldevia.cs.steele.tiles.Tiles",
    "edu.raldevia.cs.steele.applets.Truchet"
  };

  int componentCount = componentClasses.length;

  AnimatedCanvas[] components = new AnimatedCanvas[componentCount];

  AnimatedCanvas current;

  public void init() {
    setLayout(null);
    final Choice choice = new Choice();
    for (int i = 0; i < componentCount; i++) {
      String name = componentClasses[i];
      int index = name.lastIndexOf('.');
      // "edu.raldevia.cs.steele.applets.Bubbles" becomes "Bubbles".
      if (index >= 0) name = name.substring(index + 1);
      choice.add(name);
    }
    choice.addItemListener
      (new ItemListener() {
	  public void
	    itemStateChanged(ItemEvent e)
	  {
	    setToComponent(choice.getSelectedIndex());
	  }
	});
    // The menu is only shown when the "show-menu" parameter is given.
    if (getParameter("show-menu") != null) {
      add(choice);
      Dimension size = choice.getPreferredSize();
      choice.setBounds(new Rectangle(0, 0, size.width, size.height));
      // Canvases are placed below the menu by this amount; it stays 0 when the menu is hidden.
      yOffset = size.height;
    }

    int initialChoice = NumberUtilities.random(componentCount);
    // Selecting the same index in the menu keeps it in step with the canvas shown.
    choice.select(initialChoice);
    setToComponent(initialChoice);
  }

  synchronized void
    setToComponent(int index)
  {
    AnimatedCanvas component = components[index];
    if (current != null) {
      current.stop();
      remove(current);
    }
    Rectangle bounds = getBounds();
    // The canvas takes the applet's bounds moved down past the menu; its height is not reduced.
    bounds.y += yOffset;
    if (component == null) {
      try {
	getAppletContext().showStatus("Loading...");
	Class componentClass = Class.forName(componentClasses[index]);
	getAppletContext().showStatus("");
	component = (AnimatedCanvas) componentClass.newInstance();
      } catch (Exception e) {
	// Any failure to load or construct the class is rethrown carrying only its message text.
	throw new RuntimeException(e.toString());
      }

      add(component);
      component.setBounds(bounds);
      // init comes after setBounds because canvases such as Bubbles and Truchet read their size
      // from getBounds in init. It runs once per class, since the instance is cached below.
      component.init(this);
      components[index] = component;

    } else {
      add(component);
      component.setBounds(bounds);
    }
    current = component;
    component.start();
    invalidate();
  }
}
