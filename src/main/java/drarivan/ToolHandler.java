/*
 * Base class for mouse tools run by the mouse dispatcher. Attaching stores the dispatcher, and
 * canvas, model and change notifier lookups all go through it, returning null before attach. It
 * also offers hit tests at a point, buffered repaint of the canvas with its items, series point
 * highlighting within the zoom range, and a status line showing the values under the pointer.
 */
package drarivan;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.VolatileImage;

import javax.swing.ImageIcon;

/**
 * Represents user-side mouse tool which is active in mouse adapter
 * chain. Processes mouse events.
 *
 */
public abstract class ToolHandler extends MouseAdapter {

    /**
     * Null until attach, and every lookup chain ends there.
     */
    private MouseDispatcher dispatcher;

    public final void attach(MouseDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        // The dispatcher is stored first, so onAttach can already reach the canvas and model.
        onAttach();
    }

    public final MouseDispatcher getDispatcher() {
        return dispatcher;
    }

    public final ChangeNotifier getChangeNotifier() {
        if (getCanvas() == null) {
            return null;
        }
        return getCanvas().getChangeNotifier();
    }

    public final ChartCanvas getCanvas() {
        if (this.dispatcher == null) {
            return null;
        }
        return dispatcher.getCanvas();
    }

    public final Plot getModel() {
        ChartCanvas canvas = getCanvas();
        if (canvas == null) {
            return null;
        }
        return canvas.getChartModel();
    }

    /**
     * Returns tool title to display to user
     */
    public abstract String getTitle();

    /**
     * Returns tool's icon to display to user
     */
    public abstract ImageIcon getIcon();

    /**
     * Paints tool-specific content
     */
    public abstract void paint(Graphics2D g);

    /**
     * Called when tool is attached to mouse dispatcher
     */
    protected abstract void onAttach();

    protected final void paintBuffered(Graphics2D g) {
        ChartCanvas component = getCanvas();
        // A new accelerated image is made on each call. The canvas buffer is copied into it, items
        // are painted over it, and the result is drawn to g in one step. The tool must be
        // attached.
        VolatileImage image = component.createVolatileImage(component.getWidth(), component.getHeight());
        image.setAccelerationPriority(1.0f);
        Image buffer = component.getBuffer();
        Graphics2D gr = (Graphics2D) image.getGraphics();
        gr.drawImage(buffer, 0, 0, component);
        component.paintItems(gr);
        g.drawImage(image, 0, 0, component);
        gr.dispose();
        image.flush();
    }

    /**
     * Repaints component on which tool is attached
     */
    public void repaintCanvas() {
        getCanvas().repaint();
    }

    public final Pane itemAt(int x, int y) {
        return HitTestUtil.itemAt(getModel(), x, y);
    }

    public final ChartHit[] hitsAt(int x, int y) {
        return HitTestUtil.hitsAt(getModel(), x, y);
    }

    public final void paintHighlight(Graphics2D g, SeriesHit hit) {
        ValueRange zoomRange = getModel().getZoomer().getRange();
        // Draws nothing unless a zoom range is set, because the visible index range is taken from
        // its view range.
        if (hit != null && zoomRange != null) {
            SeriesRenderer renderer = hit.getElement();
            XYSeries data = (XYSeries) renderer.getSeries();
            ChartTransform t = hit.getArea().getTransform();
            Rectangle area = hit.getPane().getTitle().getBounds();
            int[] indexRange = KsTest.indexRangeBounds(data, zoomRange.getViewRange());
            int first = indexRange[0];
            int last = indexRange[1];
            // An index of -1 means no data point falls in the view range.
            if (first == -1 || last == -1) {
                return;
            }
            // A copy of g is used so the clip does not leak to the caller. The copy is disposed at
            // the end.
            g = (Graphics2D) g.create();
            g.clip(area);
            int count = last - first + 1;
            // Skips dist+1 points between markers. Example: 100 points give dist 2, so every 4th
            // point is marked. Fewer than 50 points give every 2nd.
            int dist = count / 50;
            int skip = 0;
            for (int i = first; i <= last; i++) {
                if (skip <= dist) {
                    skip++;
                    continue;
                }
                int tx = (int) t.xToPixel(data.getX(i), area);
                int ty = (int) t.yToPixel(data.getY(i), area);

                g.setColor(Color.BLACK);
                g.fillRect(tx - 2, ty - 2, 4, 4);

                g.setColor(Color.GRAY);
                g.drawRect(tx - 2, ty - 2, 4, 4);
                skip = 0;
            }
            g.dispose();
        }
    }

    protected final void reportAt(MouseEvent e) {
        // Same status report with an empty trailing label.
        this.reportAtLabel(e, "");
    }

    protected final void reportAtLabel(MouseEvent e, String label) {
        Pane item = itemAt(e.getX(), e.getY());
        // The status is cleared when the pointer is off any pane, off its title area, or when the
        // first binding's transform has no ranges.
        if (item == null || item.getEntries().size() == 0) {
            MessageLog.setStatus("");
            return;
        }
        AxisBinding entry = item.getEntries().get(0);
        ChartTransform t = entry.getPlot().getTransform();
        if (!item.getTitle().getBounds().contains(e.getPoint())) {
            MessageLog.setStatus("");
            return;
        }
        if (t.getXRange() == null || t.getYRange() == null) {
            MessageLog.setStatus("");
            return;
        }
        double vx = t.pixelToX(e.getX(), item.getTitle().getBounds());
        double vy = t.pixelToY(e.getY(), item.getTitle().getBounds());
        // The X value is formatted by the model's axis and the Y value by the first binding's
        // axis.
        String time = ((Axis) getModel().getAxis()).format(vx);
        String price = ((Axis) entry.getAxis()).format(vy);
        MessageLog.setStatus("  '" + time + "'     " + price + "     " + label);
    }
}
