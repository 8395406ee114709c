/*
 * Builds a channel of sloped parallel child lines from the two anchors, spaced by Fibonacci
 * ratios, and draws those that reach the plot with the anchor line on top. layoutSeries sets every
 * child's endpoints, and draw then styles and paints them, so child i0 must match ratios[i0].
 */
package drarivan;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Fibonacci trend channel tool.
 */
public class FibonacciTrendChannel
	extends AbstractSeriesGroup
{
	private double[] ratios = {
		1.0000000000,
		0.8541019662,
		0.7639320225,
		0.6180339887,
		0.5000000000,
		0.3819660113,
		0.2360679775,
		0.1458980338,
		0.0000000000
	};
	
	/**
	 * Initialize new Fibonacci trend channel object.
	 */
	public FibonacciTrendChannel()
	{
		super("FibonacciTrendChannel", "Fibonacci Trend Channel");
		
		this.setProperty("RightExt",
				new Parameter(DataTypes2.booleanType, 
				"Right extension", 
				Boolean.valueOf(true)));
	}
	
	/**
	 * Renders Fibonacci trend channel to graphics.
	 * @param g Graphics handle.
	 * @param chartTransform Chart transform.
	 * @param plotRectangle Plot rectangle.
	 */
	@Override
	public final void draw(Graphics2D g, ChartTransform chartTransform, Rectangle plotRectangle)
	{
		Color levelColor = ChartElement3.withAlpha(getColor(), 1.5);

		for (int i0 = 0; i0 < this.getChildCount(); ++i0)
		{
			if (this.seriesAt(i0).hitTest(chartTransform, plotRectangle, plotRectangle))
			{
				seriesAt(i0).setStroke(getStroke());
				// Lines for ratios 1.0 and 0.0 keep the full colour; the inner ones are faded.
				seriesAt(i0).setColor(!(1.0 == this.ratios[i0] || 0.0 == this.ratios[i0]) ? levelColor
						: getColor());
				
				LineShape line = seriesAt(i0);
				
				// Read again for each child, so every drawn line follows the current "RightExt"
				// value, which defaults to true.
				Object rightExtension = getPropertyOr("RightExt", Boolean.valueOf(true));
				
				line.setRightExtended(((Boolean)rightExtension).booleanValue());

				seriesAt(i0).draw(g, chartTransform, plotRectangle);
			}
		}
		
		if (isVisible())
		{
			g.setPaint(getColor());

			getPoints().drawLine(g, chartTransform, plotRectangle, 0, 1);

			super.paintIfVisible(g, chartTransform, plotRectangle);
		}
	}
	
	/**
	 * Lays out the channel lines from the anchor points.
	 * @param series Time series.
	 */
	@Override
	protected final void layoutSeries(XYSeries series)
	{
		double x0 = getPoint(0).getX(), y0 = getPoint(0).getY();
		double x1 = getPoint(1).getX(), y1 = getPoint(1).getY();

		double dist = Math.abs(y0 - y1);
		// basis is base below the higher anchor's value, so the ratio 1.0 line ends at that higher
		// value.
		double base = dist * (Fibonacci.GOLDEN_RATIO - 1), basis = Math.max(y0, y1) - base;

		for (int i0 = 0; i0 < this.ratios.length; ++i0)
		{
			double ratio = ratios[i0];
			
			// Each line starts at the anchor with the lower value, e.g. the ratio 0.0 line starts
			// exactly on it.
			double y2 = (y0 < y1) ? y0 + base * ratio : y1 + base * ratio;
			double y3 = basis + base * ratio;
			
			// When y0 equals y1, the second anchor is used as the start; base is then zero and all
			// lines collapse onto one flat line.
			double x2 = (y0 < y1) ? x0 : x1;
			double x3 = (y0 < y1) ? x1 : x0;
	
			this.seriesAt(i0).layoutPoints(null, x2, y2, x3, y3);
		}
	}
}
