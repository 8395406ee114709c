package drarivan;

public class SmaIndicator extends BaseIndicator
{
	private IndicatorParameter period = new IndicatorParameter(DataTypes.longType, "Period", 38);
	
	/**
	* Setup Indicator Plots.
	*/
	protected final void setup()
	{
	
	}
	
	/**
	* Calculate Indicator values.
	*/
	protected final void calculate()
	{
		int i, n = period.getNumber().intValue();
		double total = 0;
		for (i = 0; i < n; i++)
			total += valueAt(i);
		// The average of the latest n values. With n = 0 the division gives NaN.
		plotValue("SMA", total / n);
	}

	/**
	* Get Indicator name.
	* @return Name
	*/
	public final String getName()
	{
		return "SMA";
	}
}
