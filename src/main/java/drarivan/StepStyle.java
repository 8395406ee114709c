/*
 * Draws each point as a bar running from the value to the zero line or to a chart edge. A
 * BoundedSeries gives each bar its own low and high X, drawn with a translucent fill and a solid
 * outline; any other series gets bars centred on X that are as wide as the smallest X gap minus a
 * two-pixel gap, needing computeMinSpacing to have run first. barBounds does the geometry for both
 * drawing and hit tests.
 */
package drarivan;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public class StepStyle extends DataRenderer {
    
    @Override
    protected final void drawItem(Graphics2D g, Rectangle chartBounds, 
                                  ChartTransform axis, SeriesRenderer item, int i) {
        XYSeries series = (XYSeries)item.getSeries();
        // Bounded points are drawn without the finite-value check used in the other branch.
        if (series instanceof BoundedSeries) {
            BoundedSeries binned = (BoundedSeries)series;
            
            // The bar spans the point's low to high value, so its width comes from the data rather
            // than from the spacing.
            double widthX = binned.getHighValue(i) - binned.getLowValue(i);
            
            int[] params = barBounds(chartBounds, axis, binned.getLowValue(i), binned.getY(i), widthX, false, false);
            
            Color color = g.getColor();
            // The fill reuses the current colour at alpha 50, then the saved colour is restored so
            // the outline draws at full strength.
            g.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), 50));
            g.fillRect(params[0], params[1],
                       params[2] == 0 ? 1 : params[2], params[3]);
            g.setColor(color);
            g.drawRect(params[0], params[1],
                       params[2] == 0 ? 1 : params[2], params[3]);
        } else {
            if (!DataRenderer.isPointValid(series, i)) { return; }

            // Width is the minimum X spacing, centred on the point and narrowed by the two-pixel
            // gap.
            int[] params = barBounds(chartBounds, axis, series.getX(i), series.getY(i), getMinSpacing(), true, true);

            g.fillRect(params[0],
                       params[1],
                       params[2] == 0 ? 1 : params[2], params[3]);
        }

    }
    
    /**
     * Returns {left, top, width, height} in pixels: with the zero line at row 300, a value at row
     * 120 gives top 120 and height 180, one at row 350 gives top 300 and height 50, and a value on
     * the zero line gives a bar one pixel high.
     */
    private static int[] barBounds(Rectangle chartBounds, ChartTransform axis, double x, double y, double widthX, boolean reduceWidth, boolean center) {
        
        double yMin = axis.getYRange().getMin();
        boolean inverted = axis.getYScale().isInverted();
        
        int xPixel = (int)axis.xToPixel(x, chartBounds);
        int yPixel = (int)axis.yToPixel(y, chartBounds);
        
        int zeroPixel = (int)axis.yToPixel(0, chartBounds);

        int widthScreen = (int)axis.scaleLength(widthX, chartBounds);
        // Left is taken from the width before the gap is removed, so a 10-pixel width gives left =
        // x-5 and a final width of 8, putting the gap on the right.
        int left        = center ? xPixel - widthScreen/2 : xPixel;
        int bottomEdge  = chartBounds.y + chartBounds.height;
        int topEdge     = chartBounds.y;

        int[] params;

        // Leave a gap of two pixels between bars
        if (reduceWidth) {
            // Widths below 2 pixels become 0; callers draw a 0 width as 1 pixel.
            widthScreen = widthScreen < 2 ? 0 : widthScreen - 2;
        }

        // Positive lower bound: bar runs to the chart edge
        if (yMin > 0) {
            // With an inverted scale the bar hangs from the top edge down to the value; otherwise
            // it rises from the bottom edge up to the value.
            params = new int[]{left, inverted ? topEdge : yPixel, widthScreen, inverted ? yPixel-topEdge : bottomEdge-yPixel};
        } else if (zeroPixel < topEdge) {
        // Zero line above the visible area
            params = new int[]{left, topEdge, widthScreen, yPixel-topEdge};
        } else if (zeroPixel > yPixel) {
        // Value above the zero line
            params = new int[]{left, yPixel, widthScreen, zeroPixel-yPixel};
        } else if (zeroPixel < yPixel) {
        // Value below the zero line
            params = new int[]{left, zeroPixel, widthScreen, yPixel-zeroPixel};
        } else {
        // Value on the zero line
            params = new int[]{center ? xPixel - widthScreen/2 : xPixel, zeroPixel, widthScreen, 1};
        }
        
        return params;
    }
    
    @Override
    public final boolean isHit(Rectangle chartBounds, ChartTransform axis, Series2 item, Rectangle2D hitBox) {
        if (!(item instanceof XYSeries)) { return false; }
        XYSeries ds = (XYSeries)item;
        double x = axis.pixelToX(hitBox.getCenterX(), chartBounds);
        int index = KsTest.searchIndex(ds, x);
        
        if (index == -1) { return false; }
        
        // The hit test checks the bar at the found index, centred and without the gap, using the
        // minimum spacing as width even for bounded series.
        int[] params = barBounds(chartBounds, axis, ds.getX(index), ds.getY(index), this.getMinSpacing(), false, true);
        
        // Zero-width bars are tested with a width of 2
        return hitBox.intersects(params[0], params[1], params[2] == 0 ? 2 : params[2], params[3]);
    }

    @Override
    public final String getLabel() {
        return "Histogram";
    }

}
