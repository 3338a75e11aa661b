/*
 * Checks the Tiles canvas in a 200 by 100 viewer. The first test counts the board cells for
 * 25-pixel cells and waits for the off-screen image to appear with no uncaught exceptions. It then
 * stops the thread and drives tilings by hand: it forces a chosen animator, steps until finish
 * sees a new one, and checks the board. The second test sends mouse events directly. It checks
 * that pressing pauses the animation, dragging changes a cell, the status line names the previous
 * and next tilings, and releasing resumes.
 */
package edu.raldevia.cs.steele.tiles;

import appletviewer.AppletViewer;
import static edu.raldevia.cs.steele.utils.Animations.isAnimating;

import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.util.Vector;

import static org.junit.Assert.*;
import org.junit.Test;

public class TilesTest {

    static AppletViewer open (String cellSize) throws Exception {
        return new AppletViewer("edu.raldevia.cs.steele.utils.ComponentRunner", 200, 100,
                                new String[] {"component=edu.raldevia.cs.steele.tiles.Tiles", "cellSize=" + cellSize});
    }

    // Steps until the current tiling is done and the next one begins.
    static BoardAnimator finish (Tiles tiles) {
        BoardAnimator animator = tiles.animator;
        // This compares object identity, so the loop ends once step has replaced the animator,
        // which means the tiling in hand is done.
        while (tiles.animator == animator) {
            tiles.step();
        }
        return animator;
    }

    @Test
    public void tilingsReachTheirTargetAndChange () throws Exception {
        final Vector errors = new Vector();
        // Exceptions thrown on the animation or event threads never reach JUnit, so a default
        // handler collects them for the check below, and finally removes it.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException (Thread thread, Throwable e) {
                errors.addElement(e);
            }
        });
        AppletViewer viewer = open("25");
        try {
            Tiles tiles = (Tiles) viewer.applet.getComponent(0);
            // 100 / 25 gives 4 rows and 200 / 25 gives 8 columns.
            assertEquals(4, tiles.board.rows);
            assertEquals(8, tiles.board.columns);
            // Polls up to 50 times, every 100 ms, for the first off-screen image.
            for (int i = 0; i < 50 && tiles.offImage == null; i++) {
                Thread.sleep(100);
            }
            // An empty task run with invokeAndWait returns only after the events queued before it,
            // so painting already queued has finished.
            EventQueue.invokeAndWait(new Runnable() { public void run () {} });
            assertNotNull(tiles.offImage);
            assertEquals(new Vector(), errors);
            viewer.applet.stop();
            Thread.sleep(100);  // the stopped thread ends soon after, not at once

            // A Pentagon tiling in the phase dx = 1, dy = 0.
            do {
                // newAnimator picks at random, so this redraws until it yields a Pentagon. dx and
                // dy then set the phase that the expected pattern below belongs to.
                tiles.animator = tiles.newAnimator();
            } while (!tiles.animator.name.equals("Pentagon"));
            ((PhaseDependentAnimator) tiles.animator).dx = 1;
            ((PhaseDependentAnimator) tiles.animator).dy = 0;
            finish(tiles);
            CellState[][] states = tiles.board.states;
            for (int i = 0; i < 4; i++) {
                for (int j = 0; j < 8; j++) {
                    // A cell is SOLID where i and j + 1 have equal parity. Otherwise it is DEXTER
                    // on even rows and SINISTER on odd ones. For example, (0, 1) gives 0 ^ 2 = 2,
                    // which is even, so SOLID; (0, 0) gives 1, which is odd, on an even row, so
                    // DEXTER.
                    CellState expected = ((i ^ (j + 1)) & 1) == 0 ? CellState.SOLID
                        : (i & 1) == 0 ? CellState.DEXTER : CellState.SINISTER;
                    assertSame(expected, states[i][j]);
                }
            }

            // A Square tiling is never followed by another.
            for (int round = 0; round < 20; round++) {
                // The check runs twenty times because the tiling that follows a Square is drawn at
                // random, and one round could pass by chance.
                do {
                    tiles.animator = tiles.newAnimator();
                } while (!tiles.animator.name.equals("Square"));
                BoardAnimator square = finish(tiles);
                for (int i = 0; i < 4; i++) {
                    for (int j = 0; j < 8; j++) {
                        assertSame(CellState.SOLID, states[i][j]);
                    }
                }
                // Once finish returns, previousAnimator holds the finished Square, and the new
                // animator must be of another class.
                assertSame(square, tiles.previousAnimator);
                assertNotSame(square.getClass(), tiles.animator.getClass());
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(null);
            viewer.close();
        }
        viewer = open("big");
        viewer.close();
        // A cellSize that is not a number leaves cells 20 pixels wide.
        assertEquals(20, ((Tiles) viewer.applet.getComponent(0)).board.boardSettings.cellWidth);
    }

    static void mouse (Tiles tiles, int id, int x, int y) {
        // Sends a one-click event with no modifiers straight to the component at (x, y).
        tiles.dispatchEvent(new MouseEvent(tiles, id, System.currentTimeMillis(), 0, x, y, 1, false));
    }

    @Test
    public void mouseChangesCellsAndShowsTheTilings () throws Exception {
        AppletViewer viewer = open("25");
        try {
            Tiles tiles = (Tiles) viewer.applet.getComponent(0);
            // (60, 35) falls in row 1, column 2 with 25-pixel cells, the cell that the drag later
            // changes.
            mouse(tiles, MouseEvent.MOUSE_PRESSED, 60, 35);
            Thread.sleep(100);  // the stopped thread ends soon after, not at once
            assertFalse(isAnimating(tiles));
            mouse(tiles, MouseEvent.MOUSE_ENTERED, 60, 35);
            // With no earlier tiling, the left side is empty, giving text such as " -> Square
            // Tiling".
            String previous = tiles.previousAnimator == null ? "" : tiles.previousAnimator.name + " Tiling";
            assertEquals(previous + " -> " + tiles.animator.name + " Tiling", viewer.status.getText());

            CellState state = tiles.board.states[1][2];
            mouse(tiles, MouseEvent.MOUSE_DRAGGED, 60, 35);
            assertNotSame(state, tiles.board.states[1][2]);

            // step still works while paused, and once a tiling ends the status shows the new pair.
            BoardAnimator animator = finish(tiles);
            assertEquals(animator.name + " Tiling -> " + tiles.animator.name + " Tiling", viewer.status.getText());

            mouse(tiles, MouseEvent.MOUSE_RELEASED, 60, 35);
            assertTrue(isAnimating(tiles));
            // x 250 lies outside the 200-pixel canvas, and exiting clears the status line.
            mouse(tiles, MouseEvent.MOUSE_EXITED, 250, 35);
            assertEquals("", viewer.status.getText());
        } finally {
            viewer.close();
        }
    }

}
