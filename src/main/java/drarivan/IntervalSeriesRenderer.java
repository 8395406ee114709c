/*
 * Renderer for interval series whose X range runs from the low of the first point to the high of
 * the last.
 */
package drarivan;

import java.awt.Color;

/**
 * IntervalSeriesRenderer
 * implementation to visualize BoundedSeries.
*/

public class IntervalSeriesRenderer extends SeriesRenderer
{
	public IntervalSeriesRenderer()
	{
		super();
	}

	public IntervalSeriesRenderer(BoundedSeries series, ChartElement2 style, Color color)
	{
		// The color argument is not passed on; the null color lets RenderLayer.addRenderer assign
		// a palette color.
		super(series, style, null);
	}
	
    @Override
    public final Range getRange()
    {
        BoundedSeries series = (BoundedSeries)super.getSeries();
        if (series.getPointCount() == 0)
        	return null;
        // Assumes points are sorted by X: lows [1, 3] with highs [2, 5] give Range(1, 5). A first
        // low above the last high prints a trace and returns null.
        double xMin = series.getLowValue(0);
        double xMax = series.getHighValue(series.getPointCount() - 1);
        if (xMin > xMax)
        {
            new IllegalArgumentException("Series '" + series.getName() + "' is not sorted !").printStackTrace();
            return null;
        }
        return new Range(xMin, xMax);
    }

	@Override
	public final String getTypeName()
	{
		return "INTERVAL-SERIES";
	}

}
