package drarivan;

public class MomentumIndicator extends BaseIndicator
{
	private IndicatorParameter period = new IndicatorParameter(DataTypes.longType, "Period", 5);
	
	/**
	* Setup Indicator Plots.
	*/
	protected final void setup()
	{
		addLevel(0);
	}
	
	/**
	* Calculate Indicator values.
	*/
	protected final void calculate()
	{
		int n = period.getNumber().intValue();
		// valueAt(n) reads the value n bars back. With the default n = 5, momentum is the current
		// value minus the value five bars earlier.
		double prev = valueAt(n);
		double value = currentValue() - prev;
		plotValue("Momentum", value);
	}

	/**
	* Get Indicator name.
	* @return Name
	*/
	public final String getName()
	{
		return "Momentum";
	}
}
