/*
 * Base for series renderers that share one drawing loop. draw picks the indices in the visible X
 * range, widens it by one point on each side, sets colour and stroke once, then calls the subclass
 * drawItem for each index. computeMinSpacing stores the smallest gap between neighbouring X
 * values, which subclasses read through getMinSpacing to size bars.
 */
package drarivan;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public abstract class DataRenderer extends ChartElement2 {
    
    private double minSpacing = 0.;

    // Find the minimum spacing between consecutive X values
    public final void computeMinSpacing(XYSeries ds) {
        
        // Stays 0 when the series has fewer than two points or every gap is NaN or infinite.
        double minSpacing = 0.;
        boolean first = true;
        
        for (int i = 0; i < ds.getPointCount(); i++) {
            
            if (i + 1 == ds.getPointCount()) break;
            
            double currSpacing = ds.getX(i + 1) - ds.getX(i);
            
            // NaN or infinite gaps are skipped; the first finite gap starts the minimum.
            if (Double.isNaN(currSpacing) || Double.isInfinite(currSpacing)) { continue; }
            
            // For X values 0, 2, 3, 7 the gaps are 2, 1 and 4, so the result is 1.
            if (first) { minSpacing = currSpacing; first = false; }
            
            if (currSpacing < minSpacing) { minSpacing = currSpacing; }
        }
        
        this.minSpacing = minSpacing;
    }
    
    public final double getMinSpacing() {
        return minSpacing;
    }

    @Override
    public final void draw(Graphics2D g, Rectangle chartBounds, ChartTransform axis, ValueRange range, DataRenderer2 item) {
        if (!(item instanceof SeriesRenderer)) { return; }
        
        // Charts under 10 pixels high draw nothing.
        if (chartBounds.height < 10) { return; }
        
        XYSeries ds = (XYSeries)item.getSeries();
        
        int[] indexRange = KsTest.indexRangeBounds(ds, range.getViewRange());

        // An index of -1 at either end means no points to draw.
        if (indexRange[0] == -1 || indexRange[1] == -1) { return; }
        
        // Draw an extra point before and after
        if (indexRange[0] > 0)
            indexRange[0] -= 1;
        // For visible indices 5..9 of a 20-point series the loop covers 4..10, so segments that
        // cross the view edges still have both endpoints drawn.
        if (indexRange[1] < ds.getPointCount()-1)
            indexRange[1] += 1;
        
        // Colour and stroke are set once here and shared by every drawItem call in the loop.
        g.setColor(item.getColor());
        g.setStroke(item.getStroke());

        for (int i = indexRange[0]; i <= indexRange[1] && i <= ds.getPointCount()-1; i++) {
            drawItem(g, chartBounds, axis, (SeriesRenderer)item, i);
        }
    }
    
    /**
     * A point counts only when both coordinates are finite, not NaN or infinite.
     */
    static protected boolean isPointValid(XYSeries ds, int index) {
        double x = ds.getX(index), y = ds.getY(index);
        boolean invalidX = Double.isNaN(x) || Double.isInfinite(x);
        boolean invalidY = Double.isNaN(y) || Double.isInfinite(y);
        return !invalidX && !invalidY;
    }
    
    protected abstract void drawItem(Graphics2D g, Rectangle chartBounds, ChartTransform axis, SeriesRenderer item, int index);

}
