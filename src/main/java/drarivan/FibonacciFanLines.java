package drarivan;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Implemented tool that draws Fibonacci fans 
 * between two specified points (anchors).
 */
public class FibonacciFanLines
	extends AbstractSeriesGroup
{
	/**
	 * One child series per ratio; indexes must match the group's child order.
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
	 * Initialize new Fibonacci fan object.
	 */
	public FibonacciFanLines()
	{
		super("FibonacciFanLines", "Fibonacci Fan Lines");
		setProperty("RightExt", new Parameter(DataTypes2.booleanType,
				"Right extension",
				Boolean.valueOf(true)));
	}
	
	/**
	 * Renders Fibonacci fan lines to graphics.
	 * @param g Graphic handle.
	 * @param chartTransform Chart transform.
	 * @param plotRect Plot rectangle.
	 */
	@Override
	public final void draw(Graphics2D g, ChartTransform chartTransform, Rectangle plotRect)
	{
		super.drawSeries(g, chartTransform, plotRect, false, ((Boolean)getPropertyOr("RightExt", Boolean.TRUE)).booleanValue());

		if (isVisible())
		{
			g.setStroke(getStroke());
			g.setColor(Color.GRAY);

			getPoints().drawLine(g, chartTransform, plotRect, 0, 1);
		}
		super.paintIfVisible(g, chartTransform, plotRect);	
	}
	
	/**
	 * Lays out the fan lines from the anchor points.
	 * @param series Time series.
	 */
	@Override
	protected final void layoutSeries(XYSeries series)
	{
		double x0 = getPoint(0).getX();
		double y0 = getPoint(0).getY();
		double x1 = getPoint(1).getX();
		double y1 = getPoint(1).getY();
    
		double delta = Math.abs(y0 - y1);
		for (int i0 = 0; i0 < ratios.length; ++i0)
		{
			double ratio = ratios[i0];
			// Fan levels divide the vertical span only; every line starts at the first anchor and
			// ends at the second anchor's time.
			double yp = delta * ratio;
			
			// Direction follows the anchors, so the levels always fall between y0 and y1.
			double y2 = (y1 < y0) ? y0 - yp : y0 + yp;
			seriesAt(i0).layoutPoints(null, x0, y0, x1, y2);
		}
	}
}
