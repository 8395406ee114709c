/*
 * Checks the arrangements from SimulationResult.tileFrames on an 800 by 600 desktop, modes 0 to 3
 * being rows, columns, cascade and grid, and that closeFrames closes every frame. Frames come from
 * desktop. The results are compared as sets from bounds, because the order in which frames are
 * placed follows the desktop's z-order.
 */
package drarivan;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

import org.junit.Test;

public class WindowArrangeTest {

    private JInternalFrame[] desktop(JDesktopPane desktop, int count) {
        // A fixed desktop size gives known layouts, and the 100×100 start size means any other
        // bounds come from tiling.
        desktop.setSize(800, 600);
        JInternalFrame[] frames = new JInternalFrame[count];
        for (int i = 0; i < count; i++) {
            // The four flags make the frame resizable, closable, maximizable and iconifiable;
            // iconifiable is needed for the grid test.
            frames[i] = new JInternalFrame("" + i, true, true, true, true);
            frames[i].setSize(100, 100);
            desktop.add(frames[i]);
            frames[i].setVisible(true);
        }
        return frames;
    }

    /** The bounds of the visible, non-iconified frames; tiling goes in z-order, so compare as a set. */
    private Set<Rectangle> bounds(JInternalFrame[] frames) {
        Set<Rectangle> result = new HashSet<Rectangle>();
        for (JInternalFrame frame : frames) {
            // Iconified frames are left out of the layout, so they are left out of the comparison.
            if (!frame.isIcon()) {
                result.add(frame.getBounds());
            }
        }
        return result;
    }

    private Set<Rectangle> expected(Rectangle... rectangles) {
        return new HashSet<Rectangle>(Arrays.asList(rectangles));
    }

    @Test
    public void horizontalStacksFullWidthRows() {
        JDesktopPane desktop = new JDesktopPane();
        JInternalFrame[] frames = desktop(desktop, 2);
        SimulationResult.tileFrames(desktop, 0);
        // Two rows split the height of 600 into 300 each.
        assertEquals(expected(new Rectangle(0, 0, 800, 300),
                new Rectangle(0, 300, 800, 300)), bounds(frames));
    }

    @Test
    public void verticalPlacesFullHeightColumns() {
        JDesktopPane desktop = new JDesktopPane();
        JInternalFrame[] frames = desktop(desktop, 2);
        SimulationResult.tileFrames(desktop, 1);
        // Two columns split the width of 800 into 400 each.
        assertEquals(expected(new Rectangle(0, 0, 400, 600),
                new Rectangle(400, 0, 400, 600)), bounds(frames));
    }

    @Test
    public void cascadeSteps30PixelsAtSixtyPercent() {
        JDesktopPane desktop = new JDesktopPane();
        JInternalFrame[] frames = desktop(desktop, 2);
        SimulationResult.tileFrames(desktop, 2);
        // Each frame is 60% of the desktop, 480×360, and each step moves 30 pixels right and down.
        assertEquals(expected(new Rectangle(0, 0, 480, 360),
                new Rectangle(30, 30, 480, 360)), bounds(frames));
    }

    @Test
    public void arrangeAllPutsTheExtraFrameInTheLastRow() throws Exception {
        JDesktopPane desktop = new JDesktopPane();
        JInternalFrame[] frames = desktop(desktop, 6);
        // an iconified frame is left out and reserves 50 pixels for the icons
        frames[5].setIcon(true);
        SimulationResult.tileFrames(desktop, 3);
        // Five visible frames in 600 - 50 = 550 give two rows of 275: two frames of 400 on top and
        // three of 800 / 3 truncated to 266 below, at x 0, 266 and 532.
        assertEquals(expected(new Rectangle(0, 0, 400, 275),
                new Rectangle(400, 0, 400, 275),
                new Rectangle(0, 275, 266, 275),
                new Rectangle(266, 275, 266, 275),
                new Rectangle(532, 275, 266, 275)), bounds(frames));
    }

    @Test
    public void closeWindowsLetsFramesStopTheirThreadsFirst() {
        JDesktopPane desktop = new JDesktopPane();
        JInternalFrame[] frames = desktop(desktop, 2);
        // An array, so the anonymous listener can change the count.
        final int[] closing = new int[1];
        // the downloader, chart and simulation windows halt their threads on this event
        frames[0].addInternalFrameListener(new javax.swing.event.InternalFrameAdapter() {
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent e) {
                closing[0]++;
            }
        });
        // Even with DO_NOTHING_ON_CLOSE, closeFrames is expected to close this frame.
        frames[1].setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
        SimulationResult.closeFrames(desktop);
        // A count of one shows that frames[0] got its closing event before it was closed.
        assertEquals(1, closing[0]);
        assertEquals(true, frames[0].isClosed() && frames[1].isClosed());
    }
}
