/*
 * Exponential moving average with factor a = 2 / (Period + 1), started from the first bar's own
 * value.
 */
package drarivan;

public class EmaIndicator extends BaseIndicator
{   
	private IndicatorParameter periodParam = new IndicatorParameter(DataTypes.longType, "Period", Integer.valueOf(38));
                 
	@Override
	protected final void initialize() {}
                   
	@Override
	protected final void calculate() {
		double a = 2.0d / (periodParam.getNumber().doubleValue() + 1.0d);
		double value = currentValue();
		if (currentIndex() > 0) value = previous("EMA");
		// Example: Period 38 gives a = 2/39 ≈ 0.0513; a previous EMA of 100 and a current value of
		// 110 give 100 + 0.0513 × 10 ≈ 100.51.
		value = value + (a * (currentValue() - value));
		plotValue("EMA", value);
	}
                
	@Override
	public final String getName()
	{   
		return "EMA";
	}
              
}
