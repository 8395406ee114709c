package drarivan;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Arc2D;
import java.awt.geom.Rectangle2D;

/**
 * Implemented tool that draws Fibonacci arcs 
 * between two specified points (anchors).
 */
public class FibonacciArc
	extends ChartElement3
{
	/**
	 * Arc radii as fractions of the anchor distance; order sets drawing order, largest first.
	 */
	private double[] ratios = {
		0.8541019662,
		0.7639320225,
		0.6180339887,
		0.5000000000,
		0.3819660113,
		0.2360679775
	};
	
	/**
	 * Initialize new Fibonacci arc object.
	 */
	public FibonacciArc()
	{
		super("FibonacciArc", "Fibonacci Arc");
	}
	
	/**
	 * Renders Fibonacci arcs to graphics.
	 * @param g Graphics handle.
	 * @param transform Chart transform.
	 * @param plotRect Plot rectangle.
	 */
	@Override
	public final void draw(Graphics2D g, ChartTransform transform, Rectangle plotRect)
	{
		Arc2D[] arcs = computeArcs(transform, plotRect);
		
		g.setStroke(getStroke());

		// The translucent fill is painted after each outline, so inner arcs are covered by several
		// fill layers.
		Color fill = ChartElement3.withAlpha(getColor(), 20);

		for (Arc2D arc : arcs)
		{
			g.setPaint(getColor());
			g.draw(arc);
			g.setPaint(fill);
			g.fill(arc);
		}

		if (isVisible())
		{
			g.setPaint(Color.GRAY);
			getPoints().drawLine(g, transform, plotRect, 0, 1);
			g.setPaint(ChartElement3.withAlpha(Color.GRAY, 2));

			double x0 = getPoint(0).screenX(transform, plotRect);
			double y0 = getPoint(0).screenY(transform, plotRect);
			double x1 = getPoint(1).screenX(transform, plotRect);
			// Guide lines at ±45 degrees in screen pixels from the first anchor, reaching the
			// second anchor's x.
			double y1 = y0 + (x1 - x0);

			g.drawLine((int)x0, (int)y0, (int)x1, (int)y1);

			y1 = y0 + -(x1 - x0);

			g.drawLine((int)x0, (int)y0, (int)x1, (int)y1);
		}
		
		super.paintIfVisible(g, transform, plotRect);
	}
	
	/**
	 * Computes Fibonacci arcs based on Fibonacci ratios and point coordinates.
	 * @param transform Chart transform.
	 * @param plotPanelRect Plot rectangle.
	 * @return Array of Fibonacci arcs.
	 */
	private Arc2D[] computeArcs(ChartTransform transform, Rectangle plotPanelRect)
	{
		int x0 = getPoint(0).screenX(transform, plotPanelRect);
		int y0 = getPoint(0).screenY(transform, plotPanelRect);
		int x1 = getPoint(1).screenX(transform, plotPanelRect);
		int y1 = getPoint(1).screenY(transform, plotPanelRect);

		int deltaX = Math.abs(x0 - x1);
		int deltaY = Math.abs(y0 - y1);

		// Arcs open upward or downward depending on which anchor is higher on screen (smaller y is
		// higher).
		int startTheta = (y1 < y0) ? 0 : 180;

		Arc2D.Double[] arc = new Arc2D.Double[ratios.length];

		for (int i = 0; i < arc.length; ++i)
		{
			// Box size is twice the ratio of the distance, so the radius is the ratio, e.g. deltaX
			// 100, ratio 0.5 gives 100 px wide.
			int width  = (int)(deltaX * 2.0 * ratios[i]);
			int height = (int)(deltaY * 2.0 * ratios[i]);
			// Arcs are centred on the first anchor, not the midpoint.
			arc[i]     = new Arc2D.Double(x0 - width / 2, y0 - height / 2,
					width, height, startTheta, 180, Arc2D.OPEN);
		}
		return arc;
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
	
	/**
	 * Hit testing method to determine whether object is selected on chart.
	 * @param transform Chart transform.
	 * @param plotRect Plot rectangle.
	 * @param rect Bounding rectangle of object.
	 */
	@Override
	public final boolean hitTest(ChartTransform transform, Rectangle plotRect, Rectangle2D rect)
	{
		Arc2D[] arcs = computeArcs(transform, plotRect);
		for (final Arc2D arc : arcs)
		{
			if (arc.intersects(rect))
			{
				return true;
			}
		}
		return false;
	}
}
