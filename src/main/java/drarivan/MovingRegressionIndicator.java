package drarivan;

/**
 * The Moving (Polynomial) Regression indicator.
 * 
 */
public class MovingRegressionIndicator extends BaseIndicator {

	private IndicatorParameter period;
	private IndicatorParameter order;


	/**
	 * Constructor.
	 */
	public MovingRegressionIndicator() {

		this.period = new IndicatorParameter(DataTypes.doubleType, "Period", 14);
		this.order = new IndicatorParameter(DataTypes.doubleType, "Order", 2);
	}


	@Override
	protected final void setup() {

	}


	@Override
	protected final void calculate() {

		int n = this.period.getNumber().intValue();
		int order = this.order.getNumber().intValue();
		
		// Start of the window; with a period of 14, the first value appears at index 13.
		int i = currentIndex() - (n - 1);
		int j = currentIndex();
		
		if (i < 0)
		{
			return;
		}
		
		SeriesData data = MenuFrameListener.createDatasetRange(getSeries(), null, i, j);
		
		// Fits against the x values of the window, in milliseconds from the window start (raw
		// epoch milliseconds lose all precision in the powers), then evaluates at the current time.
		double[] x = data.getXValues();
		double x0 = x[0];
		for (int k = 0; k < x.length; k++) x[k] -= x0;
		PolynomialFit fit = new PolynomialFit(x, data.getYValues(), order);
		Polynomial p = fit.getPolynomial();
		
		plotValue("Moving Regression", p.evaluate(currentDate().getTime() - x0));
	}


	@Override
	public final String getName() {
		return "Moving Regression";
	}
}
