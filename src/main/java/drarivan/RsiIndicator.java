package drarivan;

public class RsiIndicator extends BaseIndicator
{
	private IndicatorParameter period = new IndicatorParameter(DataTypes.longType, "Period", 14);
	private IndicatorParameter buyZone = new IndicatorParameter(DataTypes.longType, "Buy Zone", 30);
	private IndicatorParameter sellZone = new IndicatorParameter(DataTypes.longType, "Sell Zone", 70);
	
	/**
	* Setup Indicator Plots.
	*/
	protected final void setup()
	{
		addLevel(50);
		addBand(buyZone.getNumber().intValue(), sellZone.getNumber().intValue());
	}
	
	/**
	* Calculate Indicator values.
	*/
	protected final void calculate()
	{
		int n = period.getNumber().intValue();
		double avgGain = 0;
		double avgLoss = 0;
		String rsiName = "RSI";
		
		for (int i = 0; i < n; i++)
		{
			// Index 0 is the current bar, so each change is a bar minus the bar before it. The
			// loop covers n changes and needs n + 1 values.
			double change = valueAt(i) - valueAt(i + 1);
			if (change > 0)
				avgGain += change;
			else
				avgLoss += Math.abs(change);
		}
		avgGain /= n;
		avgLoss /= n;
		// If every change in the window is a gain, avgLoss is 0, the ratio is infinite and the RSI
		// comes out as 100. For example, with avgGain 2 and avgLoss 1, RSI = 100 - 100/3 ≈ 66.7.
		double rsi = 100 - (100 / (1 + (avgGain / avgLoss)));
		plotValue(rsiName, rsi);
		int upperBuyZone = buyZone.getNumber().intValue();
		int lowerSellZone = sellZone.getNumber().intValue();
		
		// Each marker fires only when the RSI crosses its zone line on this bar. The
		// itemCount(rsiName) > 2 test must also pass.
		if (itemCount(rsiName) > 2 && previous(rsiName) < upperBuyZone && rsi > upperBuyZone)
			TradeMarkers.addBuy(this, currentDate(), rsi);
		
		if (itemCount(rsiName) > 2 && previous(rsiName) > lowerSellZone && rsi < lowerSellZone)
			TradeMarkers.addSell(this, currentDate(), rsi);
	}

	/**
	* Get Indicator name.
	* @return Name
	*/
	public final String getName()
	{
		return "RSI";
	}
}
