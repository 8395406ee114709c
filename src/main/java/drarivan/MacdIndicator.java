/*
 * MACD indicator. The MACD value is the fast EMA of the default series minus the slow EMA. The
 * signal is an EMA requested under the name "MACD", and the histogram is MACD minus signal, drawn
 * as bars around a zero level. A buy or sell marker is placed whenever the histogram changes sign.
 */
package drarivan;

public class MacdIndicator extends BaseIndicator
{
	private IndicatorParameter fastPeriod = new IndicatorParameter(DataTypes.longType, "Fast", 12);
	private IndicatorParameter slowPeriod = new IndicatorParameter(DataTypes.longType, "Slow", 26);
	private IndicatorParameter signalPeriod = new IndicatorParameter(DataTypes.longType, "Signal", 9);
	
	/**
	* Setup Indicator Plots.
	*/
	protected final void setup()
	{
		plotStyled("Histogram", PlotType.Bar);
		addLevel(0);
	}

	/**
	* Calculate Indicator values.
	*/
	protected final void calculate()
	{
		double slow = createIndicator("EMA", "Default", slowPeriod).getValue("ema", currentDate());
		double fast = createIndicator("EMA", "Default", fastPeriod).getValue("ema", currentDate());
		// Example: a fast EMA of 10.5 and a slow EMA of 10.2 give a MACD of 0.3. With a signal of
		// 0.1 the histogram is 0.2.
		double macd = fast - slow;
		plotValue("MACD", macd);
		double signal = createIndicator("EMA", "MACD", signalPeriod).getValue("ema", currentDate());
		double histogram = macd - signal;
		plotValue("Signal", signal);
		plotValue("Histogram", histogram);
		
		// A buy marker needs a previous bar below zero and the current bar above zero. A histogram
		// of exactly zero on either bar gives no marker.
		if (currentIndex() > 0 && previous("Histogram") < 0 && histogram > 0)
			TradeMarkers.addBuy(this, currentDate(), macd);
		
		if (currentIndex() > 0 && previous("Histogram") > 0 && histogram < 0)
			TradeMarkers.addSell(this, currentDate(), macd);
	}
	
	/**
	* Get Indicator name.
	* @return Name
	*/
	public final String getName()
	{
		return "MACD";
	}
}
