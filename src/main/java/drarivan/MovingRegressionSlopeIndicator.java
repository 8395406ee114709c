/*
 * Fits a polynomial of the chosen order to the last period points and plots its derivative at the
 * current time, scaled by 1e8, against a zero level line. Nothing is plotted until period points
 * exist.
 */
package drarivan;

/**
 * The slope of the Moving (Polynomial) Regression.
 * 
 */
public class MovingRegressionSlopeIndicator extends BaseIndicator {

	private IndicatorParameter period;
	private IndicatorParameter order;


	/**
	 * Constructor.
	 */
	public MovingRegressionSlopeIndicator() {

		this.period = new IndicatorParameter(DataTypes.doubleType, "Period", 14);
		this.order = new IndicatorParameter(DataTypes.doubleType, "Order", 2);
	}


	@Override
	protected final void setup() {

		addLevel(0.0d);
	}


	@Override
	protected final void calculate() {

		int n = this.period.getNumber().intValue();
		int order = this.order.getNumber().intValue();
		
		// With period 14 the window starts 13 points back, so the first value appears at index 13.
		int i = currentIndex() - (n - 1);
		int j = currentIndex();
		
		if (i < 0)
		{
			return;
		}
		
		SeriesData data = MenuFrameListener.createDatasetRange(getSeries(), null, i, j);
		
		// x in milliseconds from the window start, as raw epoch milliseconds lose all precision
		// in the powers.
		double[] x = data.getXValues();
		double x0 = x[0];
		for (int k = 0; k < x.length; k++) x[k] -= x0;
		PolynomialFit fit = new PolynomialFit(x, data.getYValues(), order);
		Polynomial p = fit.getPolynomial();
		Polynomial d = p.derivative();
		
		// The derivative is a change per millisecond of x, and the factor 100,000,000 rescales it.
		plotValue("Moving Regression Slope", 100000000.0d * d.evaluate(currentDate().getTime() - x0));
	}


	@Override
	public final String getName() {
		return "Moving Regression Slope";
	}
}
