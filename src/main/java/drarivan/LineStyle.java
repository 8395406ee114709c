/*
 * Joins neighbouring points with straight segments, one segment per index after the first, and
 * marks a single-point series with a small square. lineHit finds the segment under the hit box
 * centre and tests the box against it; AreaStyle calls the same static method for its own hit
 * test.
 */
package drarivan;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * Renderer that draws items joined by straight line segments.
 */
public class LineStyle extends DataRenderer {
    
    @Override
    protected final void drawItem(Graphics2D g, Rectangle chartBounds, ChartTransform axis, SeriesRenderer item, int i) {
        XYSeries series = (XYSeries)item.getSeries();
        
        // Segment i runs from point i-1 to point i, so index 0 draws nothing unless it is the only
        // point.
        if (i != 0) {
            if (!DataRenderer.isPointValid(series, i)) { return; }
            if (!DataRenderer.isPointValid(series, i-1)) { return; }
            
            // A NaN or infinite coordinate at either end drops just this segment, leaving a gap in
            // the line.
            int x2 = (int)axis.xToPixel(series.getX(i), chartBounds);
            int y2 = (int)axis.yToPixel(series.getY(i), chartBounds);
            int x1 = (int)axis.xToPixel(series.getX(i-1), chartBounds);
            int y1 = (int)axis.yToPixel(series.getY(i-1), chartBounds);
            g.drawLine(x1, y1, x2, y2);
            
            return;
        }
        
        // If it has only one element
        if (series.getPointCount() == 1) {
            // A lone point would draw no segment, so a 4x4 square marks it.
            if (!DataRenderer.isPointValid(series, i)) { return; }

            g.drawRect((int)axis.xToPixel(series.getX(i), chartBounds)-2,
                       (int)axis.yToPixel(series.getY(i), chartBounds)-2, 4, 4);
        }
    }

    @Override
    public final boolean isHit(Rectangle chartBounds, ChartTransform axis, Series2 item, Rectangle2D hitBox) {
        return lineHit(item, chartBounds, axis, hitBox);
    }

    @Override
    public final String getLabel() {
        return "Line";
    }
    
    public static boolean lineHit(Series2 item, Rectangle chartBounds, ChartTransform axis, Rectangle2D hitBox) {
        if (!(item instanceof XYSeries)) { return false; }
        XYSeries ds = (XYSeries)item;
        
        // The hit box centre is turned back into a data X to find the segment that covers it.
        double x = axis.pixelToX(hitBox.getCenterX(), chartBounds);
        int preIndex = KsTest.searchIndex(ds, x);
        
        if (preIndex == -1) { return false; }
        // No segment starts at the last point
        if (preIndex == ds.getPointCount()-1) { return false; }
        
        // Use the segment that starts left of x
        if (ds.getX(preIndex) > x) { preIndex--; }
        
        // For points at X 0, 10 and 20 with x=14, a found index at X=20 steps back to 1, and the
        // segment from X=10 to X=20 is tested.
        int aX = (int)axis.xToPixel(ds.getX(preIndex), chartBounds);
        int aY = (int)axis.yToPixel(ds.getY(preIndex), chartBounds);
        int bX = (int)axis.xToPixel(ds.getX(preIndex+1), chartBounds);
        int bY = (int)axis.yToPixel(ds.getY(preIndex+1), chartBounds);
        
        // The test is against the straight pixel segment, so the box must cross the line itself.
        return hitBox.intersectsLine(aX, aY, bX, bY);
    }

}
