package drarivan;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * Fibonacci levels tool.
 */
public class FibonacciLevels
	extends ChartElement3
{
	/**
	 * Initialize new Fibonacci levels tool object.
	 */
	public FibonacciLevels()
	{
		super("FibonacciLevels", "Fibonacci Levels");
		setProperty("Extension", new Parameter(DataTypes2.booleanType,
				"Extension",
				Boolean.valueOf(false)));
	}
	
	/**
	 * Computes lines scaled and adjusted to Fibonacci weights.
	 * @param transform Chart transform.
	 * @param plotRect Plot rectangle.
	 * @return Lines array scaled and adjusted to Fibonacci weights.
	 */
	private Line2D.Float[] computeLines(ChartTransform transform, Rectangle plotRect)
	{
		DataPoint p0 = getPoint(0);
		DataPoint p1 = getPoint(1);

		int x0 = p0.screenX(transform, plotRect);
		int y0 = p0.screenY(transform, plotRect);
		int x1 = p1.screenX(transform, plotRect);
		int y1 = p1.screenY(transform, plotRect);
		
		// Delta is in data units, unlike the pixel coordinates above; it is converted per level
		// through yToPixel.
		double delta = Math.abs(p0.getY() - p1.getY());
		
		boolean extended = ((Boolean)getPropertyOr("Extension", Boolean.FALSE)).booleanValue();

		if (extended)
		{
			x0 = plotRect.x;
			x1 = plotRect.x + plotRect.width;
		}

		// Fixed capacity: two anchor lines plus up to 23 Fibonacci levels; unused slots stay null
		// and callers must skip them.
		Line2D.Float[] line = new Line2D.Float[25];

		line[0] = new Line2D.Float(x0, y0, x1, y0);
		line[1] = new Line2D.Float(x0, y1, x1, y1);
		
		for (int i = 2; i < line.length; ++i)
		{
			// Level i sits at min(y) + delta * (F(i-1) - 1), extending upward from the lower
			// anchor.
			double fib = Fibonacci.fibonacciNumber(i - 1);
			int top = 0;
			
			if ((top = (int)transform.yToPixel(Math.min(p0.getY(), p1.getY())
				+ delta * (fib - 1), plotRect)) < plotRect.y)
				break;
			
			if (top <= plotRect.y + plotRect.height)
			{
				line[i] = new Line2D.Float(x0, top, x1, top);
			}
		}

		return line;
	}
	
	/**
	 * Renders Fibonacci levels onto graphics.
	 * @param g Graphics handle.
	 * @param chartTransform Chart transform.
	 * @param plotRectangle Rectangle of plot.
	 */
	@Override
	public final void draw(Graphics2D g, ChartTransform chartTransform, Rectangle plotRectangle)
	{
		Color levelColor = ChartElement3.withAlpha(getColor(), 1.5);

		g.setPaint(getColor());
		g.setStroke(getStroke());
		g.setFont(getFont());
		
		Line2D.Float[] line = computeLines(chartTransform, plotRectangle);

		for (int i = 0; i < line.length; ++i)
		{
			if (line[i] == null)
			{
				continue;
			}

			// Anchor lines 0 and 1 use the full colour; derived levels are translucent.
			if (i > 1)
			{
				g.setColor(levelColor);
			}
			g.draw(line[i]);
		}
		
		super.paintIfVisible(g, chartTransform, plotRectangle);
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
		
		for (int i = 0; i < line.length; ++i)
		{
			if (line[i] == null)
			{
				continue;
			}
			
			if (line[i].intersects(rect))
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
