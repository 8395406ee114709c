/*
 * Plots simple exponential smoothing, where each value is lambda times the current value plus one
 * minus lambda times the previous smoothed value.
 */
package drarivan;

/**
 * Exponential smoothing.
 * 
 */
public class ExponentialSmoothingIndicator extends BaseIndicator {

	private IndicatorParameter smoothingFactor;


	/**
	 * Constructor.
	 */
	public ExponentialSmoothingIndicator() {

		this.smoothingFactor = new IndicatorParameter(DataTypes.doubleType, "Lambda", 0.2d);
	}


	@Override
	protected final void setup() {
	}


	@Override
	protected final void calculate() {
	
		final String PLOT_NAME = "Exponential Smoothing";
		double lambda = this.smoothingFactor.getNumber().doubleValue();
		double previousValue;
		
		// The first point seeds the recursion with the raw value, and later points read the value
		// plotted at the prior date. For example, lambda 0.2 with prior 100 and current 110 gives
		// 22 + 80 = 102.
		if (currentIndex() == 0) {
			previousValue = currentValue(); 
			
		} else {
			previousValue = getValue(PLOT_NAME, dateAt(1));
		}
		
		plotValue(PLOT_NAME, (lambda * currentValue()) + ((1.0d - lambda) * previousValue));
	}


	@Override
	public final String getName() {
		return "Exponential Smoothing";
	}
}
