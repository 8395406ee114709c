package drarivan;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

/**
 * Contains static methods providing common precise hit-test for
 * elements in chart area.
 */
public final class HitTestUtil {

    /**
     * The side length in pixels of the square used for hit testing. It also sets the width of the
     * label-edge band, which extends 3 pixels above and below the edge.
     */
    private static int handleSize = 6;

    /**
     * Returns item at specified coordinates
     */
    public static Pane itemAt(Plot chart, int x, int y) {
        int index = HitTestUtil.indexAt(chart, x, y);
        if (index < 0) {
            return null;
        }
        return chart.getPanes().get(index);
    }

    /**
     * Retrieves item index from chart using specified point.
     *
     * @param chart chart to check
     * @param x point X coordinate, in pixels
     * @param y point Y coordinate, in pixels
     */
    public static int indexAt(Plot chart, int x, int y) {
        // A null chart means no hit.
        if (chart == null) {
            return -1;
        }
        List<Pane> panes = chart.getPanes();
        // When panes overlap, the first pane in list order wins.
        for (int i = 0; i < panes.size(); i++) {
            Pane pane = panes.get(i);
            if (pane.getBounds().contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Retrieves item label from chart using specified point.
     */
    public static LegendSymbolRenderer labelAt(Plot chart, int x, int y) {
        if (chart == null) {
            return null;
        }
        Pane pane = itemAt(chart, x, y);
        if (pane == null) {
            return null;
        }
        LegendSymbolRenderer legend = pane.getLegend();
        // A hit is reported only when the point lies inside both the pane and its legend.
        if (legend.getBounds().contains(x, y)) {
            return legend;
        }
        return null;
    }

    /**
     * Checks if the specified point is near the top edge of the item label.
     */
    public static boolean isNearLabelTop(Plot chart, int x, int y) {
        if (chart == null) {
            return false;
        }
        LegendSymbolRenderer legend = labelAt(chart, x, y);
        if (legend == null) {
            return false;
        }
        Rectangle bounds = legend.getBounds();
        // The band is inclusive at both ends. For a label top at y=100, any y from 97 to 103
        // counts.
        if (bounds.y + handleSize / 2 >= y && bounds.y - handleSize / 2 <= y) {
            return true;
        }
        return false;
    }

    /**
     * Returns all hits at specified point.
     */
    public static ChartHit[] hitsAt(Plot chart, int x, int y) {
        // A miss always returns an empty array and never null, so callers can loop over the result
        // directly.
        if (chart == null) {
            return new ChartHit[0];
        }
        List<ChartHit> result = new ArrayList<>();
        Pane pane = itemAt(chart, x, y);
        // The pointer is a square centred on the point, handleSize wide, used for hit testing
        // lines and drawings.
        Rectangle pointer = new Rectangle(x - handleSize / 2, y - handleSize / 2, handleSize, handleSize);
        if (pane == null) {
            return new ChartHit[0];
        }
        Rectangle ib = pane.getTitle().getBounds();
        // Only points inside the pane's title area are tested.
        if (!pane.getTitle().getBounds().contains(x, y)) {
            return new ChartHit[0];
        }
        for (AxisBinding entry : pane.getEntries()) {
            DataModel area = entry.getPlot();
            ChartTransform t = area.getTransform();
            // A mapping that has no range yet cannot convert pixels to values, so it is skipped.
            if (t.getXRange() == null || t.getYRange() == null) {
                continue;
            }
            double vx = t.pixelToX(x, ib);
            double vy = t.pixelToY(y, ib);
            for (RenderLayer layer : area.getLayers()) {
                for (DataRenderer2 renderer : layer.getRenderers()) {
                    // Renderers that are not SeriesRenderer are left out of the result even when
                    // they are hit.
                    if (renderer.getStyle().isHit(ib, t, renderer.getSeries(), pointer) && renderer instanceof SeriesRenderer) {
                        result.add(new SeriesHit(pane, area, layer, (SeriesRenderer) renderer));
                    }
                }
            }
            OverlayList overlay = area.getOverlayList();
            for (ChartElement e : overlay.getElements()) {
                if (e instanceof ChartElement3) {
                    ChartElement3 drawing = (ChartElement3) e;
                    boolean shapeHit = drawing.hitTest(t, ib, pointer);
                    // A hidden drawing can still be hit through its outline, but its points only
                    // count while it is visible.
                    boolean pointHit = drawing.isVisible() && drawing.getPoints().findPoint(t, ib, vx, vy) != null;
                    if (shapeHit || pointHit) {
                        result.add(new DrawingHit(pane, area, drawing));
                    }
                }
            }
        }
        // The result lists series hits before drawing hits for each axis, with axes in pane order.
        return result.toArray(new ChartHit[result.size()]);
    }

    /**
     * Finds series by displayed text.
     *
     * @param name displayed text
     * @return found series, or <code>null</code>
     */
    public static SeriesHit findByName(Plot chart, String name) {
        // The name is matched ignoring case, and the first match in pane order is returned.
        if (chart == null) {
            return null;
        }
        for (Pane pane : chart.getPanes()) {
            for (AxisBinding entry : pane.getEntries()) {
                DataModel area = entry.getPlot();
                for (RenderLayer layer : area.getLayers()) {
                    for (DataRenderer2 renderer : layer.getRenderers()) {
                        if (renderer.getSeries().getName().equalsIgnoreCase(name) && renderer instanceof SeriesRenderer) {
                            return new SeriesHit(pane, area, layer, (SeriesRenderer) renderer);
                        }
                    }
                }
            }
        }
        return null;
    }
}
