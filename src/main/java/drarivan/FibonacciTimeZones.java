package drarivan;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * Fibonacci time zones tool.
 */
public class FibonacciTimeZones
	extends ChartElement3
{
	/**
	 * Initialize new Fibonacci time zones object.
	 */
	public FibonacciTimeZones()
	{
		super("FibonacciTimeZones", "Fibonacci Time Zones");
		setProperty("Extension",
			new Parameter(DataTypes2.booleanType, "Extension", Boolean.valueOf(false)));
	}
	
	/**
	 * Computes auxiliary lines to build Fibonacci time zones.
	 * @param chartTransform Chart transform.
	 * @param plotRectangle Plot rectangle.
	 * @return Array of lines.
	 */
	private Line2D.Float[] computeLines(ChartTransform chartTransform, Rectangle plotRectangle)
	{
		DataPoint p0 = getPoint(0);
		DataPoint p1 = getPoint(1);

		int x0 = p0.screenX(chartTransform, plotRectangle);
		int y0 = p0.screenY(chartTransform, plotRectangle);
		int x1 = p1.screenX(chartTransform, plotRectangle);
		int y1 = p1.screenY(chartTransform, plotRectangle);

		// Time distance in data units; each zone is mapped to pixels individually.
		double delta = Math.abs(p0.getX() - p1.getX());

		boolean extended = ((Boolean)getPropertyOr("Extension", Boolean.FALSE)).booleanValue();

		if (extended)
		{
			y0 = plotRectangle.y;
			y1 = plotRectangle.y + plotRectangle.height;
		}

		// Up to 23 zones after the two anchor lines; slots off-screen stay null.
		Line2D.Float[] line = new Line2D.Float[25];
		line[0] = new Line2D.Float(x0, y0, x0, y1);
		line[1] = new Line2D.Float(x1, y0, x1, y1);

		for (int i = 2; i < line.length; ++i)
		{
			double fib = Fibonacci.fibonacciNumber(i - 1);

			int left = 0;
			// Zone i lies at min(x) + delta * (F(i-1) - 1); zones left of the plot are skipped but
			// the loop continues.
			if ((left = (int)chartTransform.xToPixel(Math.min(p0.getX(), p1.getX())
					+ delta * (fib - 1), plotRectangle)) >= plotRectangle.x)
			{
				// Zones only move right as i grows, so the first one past the right edge ends the
				// search.
				if (left > plotRectangle.x + plotRectangle.width)
					break;
				
				line[i] = new Line2D.Float(left, y0, left, y1);
			}
		}
		
		return line;
	}
	
	/**
	 * Renders Fibonacci time zones to graphics.
	 * @param g0 Graphics handle.
	 * @param chartTransform Chart transform.
	 * @param plotRectangle Plot rectangle.
	 */
	@Override
	public final void draw(Graphics2D g0, ChartTransform chartTransform, Rectangle plotRectangle)
	{
		Color levelColor = ChartElement3.withAlpha(getColor(), 1.5);
		
		g0.setPaint(getColor());
		g0.setStroke(getStroke());
		g0.setFont(getFont());
		
		Line2D.Float[] line = computeLines(chartTransform, plotRectangle);
		
		for (int i = 0; i < line.length; ++i)
		{
			if (line[i] == null)
			{
				continue;
			}

			if (i > 1)
			{
				g0.setColor(levelColor);
			}
			
			g0.draw(line[i]);
		}
		
		super.paintIfVisible(g0, chartTransform, plotRectangle);
	}
	
	/**
	 * Hit testing method to determine whether object is selected on chart.
	 * @param transform Chart transform.
	 * @param plotRectangle Plot rectangle.
	 * @param rect Bounding rectangle of object.
	 */
	@Override
	public final boolean hitTest(ChartTransform transform, Rectangle plotRectangle, Rectangle2D rect)
	{
		Line2D.Float[] line = computeLines(transform, plotRectangle);
		
		for (int i0 = 0; i0 < line.length; ++i0)
		{
			if (line[i0] == null)
			{
				continue;
			}
			
			if (line[i0].intersects(rect))
			{
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Moves tool points to new developed location.
	 * @param series Time series.
	 * @param x0 Time value of first point.
	 * @param y0 Value of first point.
	 * @param x1 Time value of second point.
	 * @param y1 Value of second point.
	 */
	@Override
	public final void layoutPoints(XYSeries series, double x0, double y0, double x1, double y1)
	{
		getPoint(0).moveTo(x0, y0);
		getPoint(1).moveTo(x1, y1);
	}
}
