/*
 * Plots the stochastic oscillator. %K places the close within the low-high range of the last
 * kPeriod bars as a percentage, and %D is a dPeriod SMA of %K. Both are drawn with a 50 level and
 * a 30-70 band.
 */
package drarivan;

/**
 * The Stochastic Oscillator indicator.
 * 
 */
public class StochasticOscillatorIndicator extends PriceIndicator {

	private IndicatorParameter kPeriod;
	private IndicatorParameter dPeriod;


	/**
	 * Constructor.
	 */
	public StochasticOscillatorIndicator() {
		this.kPeriod = new IndicatorParameter(DataTypes.doubleType, "%K-Period", 5);
		this.dPeriod = new IndicatorParameter(DataTypes.doubleType, "%D-Period", 3);
	}


	@Override
	protected final void setup() {

		addLevel(50.0);
		addBand(30.0, 70.0);
	}


	@Override
	protected final void calculate() {
		
		int kPeriod = this.kPeriod.getNumber().intValue();
		int dPeriod = this.dPeriod.getNumber().intValue();
		double min;
		double max;
		
		// min and max start from the current bar, so a kPeriod of 0 still yields the range of one
		// bar.
		min = valueOf(OhlcBar.LOW);
		
		for (int i = 0; i < kPeriod; i++) {
			if (valueOfAt(OhlcBar.LOW, i) < min) {
				min = valueOfAt(OhlcBar.LOW, i);
			}
		}
		
		
		max = valueOf(OhlcBar.HIGH);

		for (int i = 0; i < kPeriod; i++) {
			if (valueOfAt(OhlcBar.HIGH, i) > max) {		
				max = valueOfAt(OhlcBar.HIGH, i);
			}
		}
		
		// For example, low 90, high 110 and close 105 give (105 - 90) / 20 * 100 = 75.
		plotValue("%K", (close() - min) / (max - min) * 100.0d);	
		// %D is the SMA of the %K plot over dPeriod bars, read at the current date.
		plotValue("%D", createIndicator("SMA", "%K", dPeriod).getValue("sma", currentDate()));
	}


	@Override
	public final String getName() {
		return "Stochastic Oscillator";
	}
}
