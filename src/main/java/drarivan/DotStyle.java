/*
 * Draws each valid point as a small square outline centred on its pixel position. Hit testing
 * looks up one point by the X under the hit box centre and checks whether the box touches that
 * point's square.
 */
package drarivan;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * Renderer that draws each item as a small square.
 */
public class DotStyle extends DataRenderer {

    /**
     * Side length in pixels of the square drawn per point.
     */
    private int dotSize = 2;
    
    @Override
    protected final void drawItem(Graphics2D g, Rectangle chartBounds, ChartTransform axis, SeriesRenderer item, int i) {
        XYSeries series = (XYSeries)item.getSeries();
        if (!DataRenderer.isPointValid(series, i)) { return; }

        // Points with a NaN or infinite coordinate are skipped above; each valid index draws on
        // its own without looking at its neighbours.
        int x = (int)axis.xToPixel(series.getX(i), chartBounds);
        int y = (int)axis.yToPixel(series.getY(i), chartBounds);

        // With dotSize 2 the square's corner is one pixel up and left of the point, so the outline
        // is centred on it.
        g.drawRect(x - dotSize/2,
                   y - dotSize/2, dotSize, dotSize);
    }
    
    @Override
    public final boolean isHit(Rectangle chartBounds, ChartTransform transform, Series2 item, Rectangle2D hitBox) {
        if (!(item instanceof XYSeries)) { return false; }
        XYSeries ds = (XYSeries)item;
        // The hit box centre is turned back into a data X, and only the point found for that X is
        // tested, not its neighbours.
        double x = transform.pixelToX(hitBox.getCenterX(), chartBounds);
        int index = KsTest.searchIndex(ds, x);
        
        // No point found for this X means no hit.
        if (index == -1) { return false; }
        
        int centerX = (int)transform.xToPixel(ds.getX(index), chartBounds);
        int centerY = (int)transform.yToPixel(ds.getY(index), chartBounds);
        
        return hitBox.intersects(centerX - dotSize/2,
                                 centerY - dotSize/2, dotSize, dotSize);
    }

    @Override
    public final String getLabel() {
        return "Dot";
    }

}
