package drarivan;

/**
 * Fibonacci time extensions.
 */
public class FibonacciTimeExtensions
	extends FibonacciRetracements
{
	/**
	 * Places the vertical extension lines at Fibonacci multiples
	 * of the time distance between the anchor points.
	 * @param series Time series.
	 */
	@Override
	protected final void layoutSeries(XYSeries series)
	{
		double x0 = getPoint(0).getX();
		double y0 = getPoint(0).getY();
		double x1 = getPoint(1).getX();
		double y1 = getPoint(1).getY();

		// Levels are applied to the time distance here, giving vertical lines at x0 ± delta *
		// level.
		double delta = Math.max(x0, x1) - Math.min(x0, x1);
		
		for (int i0 = 0; i0 < retracementLevels.length; ++i0)
		{
			double level = retracementLevels[i0];
			double x = (x1 < x0) ? x0 - delta * level : x0 + delta * level;
			this.seriesAt(i0).layoutPoints(null, x, y0, x, y1);
		}
	}
	
	@Override
	public final String getName()
	{
		return "Fibonacci Time Extensions";
	}
	
	@Override
	public final String getDescription()
	{
		return "FibonacciTimeExtensions";
	}
}
