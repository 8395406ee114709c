/*
 * Percentage-change indicator: the change from the value n bars back to the current value, in
 * percent, drawn as bars.
 */
package drarivan;

public class PercentageChangeIndicator extends BaseIndicator
{
	private IndicatorParameter period = new IndicatorParameter(DataTypes.longType, "Period", 1);
	
	/**
	* Setup Indicator Plots.
	*/
	protected final void setup()
	{
		plotStyled("Percentage Change", PlotType.Bar);
	}
	
	/**
	* Calculate Indicator values.
	*/
	protected final void calculate()
	{
		int n = period.getNumber().intValue();
		double prev = valueAt(n);
		// Example: a current value of 110 and a value of 100 n bars back give (110/100 − 1) × 100
		// = 10. A zero value n bars back makes the result infinite or NaN.
		double value = ((currentValue() / prev) - 1) * 100;
		plotValue("Percentage Change", value);
	}

	/**
	* Get Indicator name.
	* @return Name
	*/
	public final String getName()
	{
		return "Percentage Change";
	}
}
