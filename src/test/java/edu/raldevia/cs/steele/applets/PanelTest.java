/*
 * Checks that the Panel applet, opened with show-menu=true, puts a three-entry Choice first and
 * swaps the shown animated canvas when an entry is picked. The test imitates a user's pick with
 * choose. It then checks that the old canvas is stopped and removed, and that the new one is added
 * and animating. Picking the first entry again must bring back the same canvas object.
 */
package edu.raldevia.cs.steele.applets;

import appletviewer.AppletViewer;
import edu.raldevia.cs.steele.utils.AnimatedCanvas;
import static edu.raldevia.cs.steele.utils.Animations.isAnimating;

import java.awt.Choice;
import java.awt.event.ItemEvent;

import static org.junit.Assert.*;
import org.junit.Test;

public class PanelTest {

  static void choose(Choice choice, int index) {
    // select alone fires no ItemEvent, so the event is dispatched by hand to reach the panel's
    // listener.
    choice.select(index);
    choice.dispatchEvent(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED,
				       choice.getItem(index), ItemEvent.SELECTED));
  }

  @Test
  public void menuSwitchesBetweenTheAnimations() throws Exception {
    AppletViewer viewer = new AppletViewer("edu.raldevia.cs.steele.applets.Panel", 300, 200,
					   new String[] {"show-menu=true"});
    try {
      Panel panel = (Panel) viewer.applet;
      Choice choice = (Choice) panel.getComponent(0);
      assertEquals(3, choice.getItemCount());
      assertEquals("Bubbles", choice.getItem(0));
      assertEquals("Tiles", choice.getItem(1));
      assertEquals("Truchet", choice.getItem(2));

      int first = choice.getSelectedIndex();
      AnimatedCanvas shown = panel.current;
      assertSame(panel, shown.getParent());
      assertTrue(isAnimating(shown));

      // Always picks a different entry, wrapping from 2 back to 0.
      int other = (first + 1) % 3;
      choose(choice, other);
      assertFalse(isAnimating(shown));
      assertNull(shown.getParent());
      assertEquals(panel.componentClasses[other], panel.current.getClass().getName());
      assertSame(panel, panel.current.getParent());
      assertTrue(isAnimating(panel.current));

      choose(choice, first);
      assertSame(shown, panel.current);
      assertSame(panel, shown.getParent());
      assertTrue(isAnimating(shown));
    } finally {
      viewer.close();
      ((Panel) viewer.applet).current.stop();
    }
  }
}
