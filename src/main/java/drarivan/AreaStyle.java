/*
 * Fills one quadrilateral per pair of neighbouring points, from the segment joining them down to a
 * baseline, using the shared loop in DataRenderer.draw that calls drawItem for each index. The
 * baseline is the Y-zero pixel when zero lies on or below the top edge, otherwise a chart edge.
 * Hit testing reuses the line test from LineStyle, so only the segment is hit, not the filled
 * region below it.
 */
package drarivan;

import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

/**
 * Renderer that fills the area between each pair of consecutive points and a baseline.
 */
public class AreaStyle extends DataRenderer {
    
    @Override
    protected final void drawItem(Graphics2D g, Rectangle chartBounds, ChartTransform axis, SeriesRenderer item, int i) {
        // Each index i > 0 draws the shape between point i-1 and point i; nothing is drawn if
        // either point has a NaN or infinite coordinate.
        XYSeries series = (XYSeries)item.getSeries();
        if (i != 0) {
            if (!DataRenderer.isPointValid(series, i)) { return; }
            if (!DataRenderer.isPointValid(series, i-1)) { return; }
            
            Shape shape;
            
            int x2 = (int)axis.xToPixel(series.getX(i), chartBounds);
            int y2 = (int)axis.yToPixel(series.getY(i), chartBounds);
            int x1 = (int)axis.xToPixel(series.getX(i-1), chartBounds);
            int y1 = (int)axis.yToPixel(series.getY(i-1), chartBounds);
            
            // An inverted Y scale puts larger values lower on screen, so the far edge used as the
            // baseline switches from bottom to top.
            boolean down = axis.getYScale().isInverted();
            double down2 = axis.getYRange().getMin();
            int val = (int)axis.yToPixel(0, chartBounds);
            // For example, bounds y=10 and height=200 give 210 when not inverted, or 10 when
            // inverted.
            int area_stop = down ? chartBounds.y : chartBounds.y + chartBounds.height;
            // Fill down to the zero line, or to the chart edge when it is not reachable
            if (down2 > 0) {
                // A Y range starting above zero has no zero line in view, so the area runs to the
                // chart edge chosen above.
                int[] points = new int[]{x1, x1, x2, x2};
                int[] ys     = new int[]{area_stop, y1, y2, area_stop};
                shape = new Polygon(points, ys, points.length);
            } else if (val < chartBounds.y) {
                // The zero pixel lies above the chart, so the fill is capped at the top edge.
                int[] points = new int[]{x1, x1, x2, x2};
                int[] ys     = new int[]{chartBounds.y, y1, y2, chartBounds.y};
                shape = new Polygon(points, ys, points.length);
            } else if (val > y1) {
                // The polygon runs x1 to x2 along the zero pixel and up through (x1,y1) and
                // (x2,y2); for example val=300 and y1=120 fills from row 120 down to row 300.
                int[] points = new int[]{x1, x1, x2, x2};
                int[] ys     = new int[]{val, y1, y2, val};
                shape = new Polygon(points, ys, points.length);
            } else if (val < y1) {
                int[] points = new int[]{x1, x1, x2, x2};
                int[] ys     = new int[]{val, y1, y2, val};
                shape = new Polygon(points, ys, points.length);
            } else {
                // Here y1 equals the zero pixel, and the upper edge is moved one pixel down from
                // y1 and y2.
                int[] points = new int[]{x1, x1, x2, x2};
                int[] ys     = new int[]{val, y1+1, y2+1, val};
                shape = new Polygon(points, ys, points.length);
            }

            g.fillPolygon((Polygon)shape);
            
            return;
        }
        
        // Index 0 has no earlier point, so it only draws a 4x4 square marker when the series holds
        // exactly one point.
        if (series.getPointCount() == 1) {
            if (!DataRenderer.isPointValid(series, i)) { return; }

            g.drawRect((int)axis.xToPixel(series.getX(i), chartBounds)-2,
                       (int)axis.yToPixel(series.getY(i), chartBounds)-2, 4, 4);
        }
    }

    @Override
    public final boolean isHit(Rectangle chartBounds, ChartTransform transform, Series2 item, Rectangle2D hitBox) {
        return LineStyle.lineHit(item, chartBounds, transform, hitBox);
    }

    @Override
    public final String getLabel() {
        return "Area";
    }

}
