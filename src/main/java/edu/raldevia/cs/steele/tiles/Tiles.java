/*
 * Runs a tiling animation on a board of square cells. The cell size comes from the applet's
 * "cellSize" parameter, and the board fills the component's bounds. The animation thread calls
 * step, which advances the current animator and, once it is done, swaps in a randomly chosen new
 * one. Mouse events drive the rest: entering or leaving shows or clears the status line, pressing
 * pauses the animation, releasing resumes it, and dragging cycles the cell under the pointer.
 * Because update and step are both synchronized on this canvas, drawing never interleaves with a
 * step.
 */
package edu.raldevia.cs.steele.tiles;

import edu.raldevia.cs.steele.utils.AnimatedCanvas;
import edu.raldevia.cs.steele.utils.AppletUtilities;
import edu.raldevia.cs.steele.utils.NumberUtilities;

import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * "Tiles" is an animated canvas that draws tilings.
 */
public class Tiles extends AnimatedCanvas {
    Applet applet;
    Board board;
    BoardAnimator animator;
    /**
     * animator is still null when this initializer runs, so this starts as null, and the status
     * text has no "from" name until the first animator finishes.
     */
    BoardAnimator previousAnimator = animator;

    /**
     * Built on the first update and sized to the board rather than the component; a null
     * offGraphics marks the first paint.
     */
    Image offImage;
    Graphics offGraphics;
    /**
     * Records whether the pointer is over the canvas; step refreshes the status line only while it
     * is true.
     */
    boolean showTilingStatus = false;

    public void init (Applet applet) {
        this.applet = applet;

        int cellPixels = AppletUtilities.getInt(applet, "cellSize", 20);
        int cellWidthPixels = cellPixels;
        int cellHeightPixels = cellPixels;
        // Integer division drops partial cells; for example, a height of 410 with 20-pixel cells
        // gives 20 rows and leaves 10 pixels unused.
        int rows = getBounds().height / cellHeightPixels;
        int columns = getBounds().width / cellWidthPixels;
        BoardSettings settings = new BoardSettings(cellWidthPixels, cellHeightPixels);
        board = new Board(this, rows, columns, settings);

        addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                showTilingStatus(true);
            }

            public void mouseExited(MouseEvent evt) {
                showTilingStatus(false);
            }

            public void mousePressed(MouseEvent evt) {
                // Stopping discards the thread; on release, start builds a fresh one.
                stop();
            }

            public void mouseReleased(MouseEvent evt) {
                start();
            }

        });

        addMouseMotionListener(new MouseMotionAdapter() {
            // These persist across drag events because they live in this one listener instance.
            Point lastAddress;
            long nextTime;

            public void mouseDragged(MouseEvent evt) {
                Point address = board.getAddress(evt.getX(), evt.getY());
                long time = System.currentTimeMillis();
                // A drag that stays in one cell cycles it once, then again only after more than
                // 1000 ms; moving into a different cell cycles it at once. A null address from
                // getAddress is ignored.
                if (address != null &&
                    (!address.equals(lastAddress) || time > nextTime)) {
                    board.cycleCellAt(evt.getX(), evt.getY());
                    nextTime = time + 1000;
                }
                // Updated even when nothing was cycled, including to null, so returning to a cell
                // after leaving the board cycles it immediately.
                lastAddress = address;
            }
        });

        // Created after the board, since every animator is built with board.
        animator = newAnimator();

        showStatus("Dual-Space Tiling");
    }

    void showTilingStatus (boolean show) {
        // Repeated enter or exit events with no change leave the status line alone.
        if (showTilingStatus != show) {
            showTilingStatus = show;
            if (show) {
                showTilingStatus();
            } else {
                showStatus("");
            }
        }
    }

    void showTilingStatus () {
        if (animator != null) {
            String text = "";
            if (previousAnimator != null) {
                text += previousAnimator.name + " Tiling";
            }
            // Produces, for example, "Square Tiling -> Pentagon Tiling", or " -> Square Tiling"
            // when there is no previous animator.
            showStatus(text + " -> " + animator.name + " Tiling");
        }
    }

    void showStatus (String text) {
        applet.getAppletContext().showStatus(text);
    }

    /**
     * Update the screen.
     */
    public synchronized void update (Graphics g) {
        if (board == null) {
            return;
        } else if (offGraphics == null) {
            int width = board.getPixelWidth();
            int height = board.getPixelHeight();
            offImage = createImage(width, height);
            offGraphics = offImage.getGraphics();
            offGraphics.setClip(0, 0, width, height);

            offGraphics.clearRect(0, 0, width, height);
            board.draw(offGraphics);
        }
        // Later paints clear and redraw only g's clip region, then copy the whole image at the
        // origin.
        Rectangle clipBounds = g.getClipBounds();
        offGraphics.setClip(clipBounds.x, clipBounds.y, clipBounds.width, clipBounds.height);
        offGraphics.clearRect(clipBounds.x, clipBounds.y, clipBounds.width, clipBounds.height);
        board.draw(offGraphics);
        g.drawImage(offImage, 0, 0, this);
    }

    public synchronized void step () {
        animator.step();
        if (animator.isDone()) {
            previousAnimator = animator;
            // Each anonymous animator is its own class, so this redraws only when a
            // non-phase-dependent animator would repeat, such as Square after Square;
            // phase-dependent tilings may follow themselves.
            do {
                animator = newAnimator();
            } while (previousAnimator != null &&
                     previousAnimator.getClass() == animator.getClass() &&
                     !(animator instanceof PhaseDependentAnimator));
        }
        if (showTilingStatus) {
            showTilingStatus();
        }
    }

    public BoardAnimator newAnimator () {
        BoardAnimator newAnimator;

        // Yields 0 to 4; both 0 and 1 end in Square, so Square takes two of the five values.
        switch (NumberUtilities.random(5)) {
            case 0:
                // The Random tiling is constructed but not used; control falls through to Square.
                new TargetStateAnimator("Random", board) {
                    CellState computeTargetState (int row, int column) {
                        return CellState.nextRandomState();
                    }
                };
            case 1:
                newAnimator =
                new TargetStateAnimator("Square", board) {
                    CellState computeTargetState (int row, int column) {
                        return CellState.SOLID;
                    }
                };
                break;
            case 2:
                newAnimator =
                new PhaseDependentAnimator("Semi-Random", board) {
                    CellState computeShiftedTargetState (int row, int column) {
                        // True when row and column share parity, giving a checkerboard; for
                        // example, (2,4) is SOLID, and (2,3) gets a random diagonal.
                        if (((row ^ column) & 1) == 0) {
                            return CellState.SOLID;
                        } else if (NumberUtilities.randomBoolean()) {
                            return CellState.DEXTER;
                        } else {
                            return CellState.SINISTER;
                        }
                    }
                };
                break;
            case 3:
                newAnimator =
                new PhaseDependentAnimator("Pentagon", board) {
                    CellState computeShiftedTargetState (int row, int column) {
                        if (((row ^ column) & 1) == 0) {
                            return CellState.SOLID;
                        } else if ((row & 1) == 0) {
                            return CellState.DEXTER;
                        } else {
                            return CellState.SINISTER;
                        }
                    }
                };
                break;
            case 4:
                newAnimator =
                new PhaseDependentAnimator("Pentagon-Square", board) {
                    CellState computeShiftedTargetState (int row, int column) {
                        // No SOLID cells here; the two diagonals alternate in a checkerboard.
                        if (((row ^ column) & 1) == 0) {
                            return CellState.DEXTER;
                        } else {
                            return CellState.SINISTER;
                        }
                    }
                };
                break;
            default:
                // Lets the compiler treat newAnimator as definitely assigned, since random(5)
                // stays within 0 to 4.
                throw new RuntimeException();
        }

        return newAnimator;
    }

}
