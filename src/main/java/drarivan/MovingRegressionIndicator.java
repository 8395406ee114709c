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
		
		// Fits against the x values of the window, then evaluates at the current time in
		// milliseconds.
		PolynomialFit fit = new PolynomialFit(data.getXValues(), data.getYValues(), order);
		Polynomial p = fit.getPolynomial();
		
		plotValue("Moving Regression", p.evaluate(currentDate().getTime()));
	}


	@Override
	public final String getName() {
		return "Moving Regression";
	}
}
