/*
 * Renderer for X-Y series that takes its X extent from the first and last finite X values, and its
 * Y extent from the points covering a given X range.
 */
package drarivan;

import java.awt.Color;

/**
 * SeriesRenderer 
 * Class implementing interface to Series of X-Y pairs of Data.
 */
public	 class SeriesRenderer extends DataRenderer2
{
	public SeriesRenderer()
	{
		super();
	}

	public SeriesRenderer(XYSeries series, ChartElement2 style, Color color)
	{
		super(series, style, color);
	}
	
	/**
	 * Only the X value is checked; Y may still be NaN.
	 */
	private boolean hasValidValue(int pIndex)
	{
		XYSeries series = (XYSeries) super.getSeries();
		double value = series.getX(pIndex);
		if (Double.isNaN(value) || Double.isInfinite(value))
		{
			return false;
		}
		return true;
	}
	
	@Override
	public Range getRange()
	{
		XYSeries series = (XYSeries) super.getSeries();
		if (series.getPointCount() == 0)
		{
			return null;
		}
		// Scans from each end for the first finite X, so X values [NaN, 2, 5, NaN] give Range(2,
		// 5). min stays NaN only when no X is finite, which returns null.
		double min = Double.NaN;
		double max = Double.NaN;
		for (int i=0; i < series.getPointCount(); i++)
		{
			if (hasValidValue(i))
			{
				min = series.getX(i);
				break;
			}
		}
		for (int i=series.getPointCount()-1; i >= 0; i--)
		{
			if (hasValidValue(i))
			{
				max = series.getX(i);
				break;
			}
		}
		if (Double.isNaN(min) || Double.isInfinite(min))
		{
			return null;
		}
		if (Double.isNaN(max) || Double.isInfinite(max))
		{
			return null;
		}
		// An unsorted series prints a trace but still yields a range, with its ends swapped.
		if (min > max)
        {
            new IllegalArgumentException("Series '" + series.getName() + "' is not sorted !").printStackTrace();
            return new Range(max, min);
        }
        return new Range(min, max);
	}
	
	@Override
	public Range computeVisibleRange(Range pRange)
	{
		XYSeries series = (XYSeries)super.getSeries();
		int indexRange[] = KsTest.indexRangeBounds(series, pRange);
		// A -1 bound means no point falls in the range.
		if (indexRange[0] == -1 || indexRange[1] == -1)
			return null;
		// Widening by one index on each side takes in the points just outside the range, so lines
		// crossing its edges count. Bounds [3, 7] in a ten-point series scan indices 2 to 8.
		if (indexRange[0] > 0)
			indexRange[0]--;
		if (indexRange[1] < series.getPointCount() - 1)
			indexRange[1]++;
		double min = series.getY(indexRange[0]);
		double max = min;
		for (int i = indexRange[0] + 1; i <= indexRange[1]; i++)
		{
			double value = series.getY(i);
			if (value > max) max = value;
			if (value < min) min = value;
		}
		return new Range(min, max);
	}
	
	@Override
	public String getTypeName()
	{
		return "SERIES";
	}
	

}
