/*
 * Checks the latest bars for candlestick patterns and marks them on the chart. Gaps and inside-day
 * ranges are drawn as lines, star setups as rectangles, and doji, harami and engulfing bars as
 * buy, sell or hold warnings. Each pattern has its own boolean switch, and the doji test also uses
 * a tolerance percentage. Bar offsets count back from the current bar, so 0 is today and 1 the
 * prior bar. setup registers a transparent line, and calculate writes the close into it on every
 * bar.
 */
package drarivan;

import java.awt.Color;
import java.util.Date;

/**
 * Indicates different candlestick patterns.
 * 
 */
public class CandlestickPatternIndicator extends CandlePatternHelper {

	private IndicatorParameter tolerance;
	private IndicatorParameter gap;
	private IndicatorParameter doji;
	private IndicatorParameter star;
	private IndicatorParameter harami;
	private IndicatorParameter engulfing;
	private IndicatorParameter insideDays;


	public CandlestickPatternIndicator() {
		
		this.tolerance = new IndicatorParameter(DataTypes.doubleType, "Toleranz (%)", 15);
		this.gap = new IndicatorParameter(DataTypes.booleanType, "Gap", Boolean.valueOf(true));
		this.doji = new IndicatorParameter(DataTypes.booleanType, "Doji (DJ)", Boolean.valueOf(true));
		this.star = new IndicatorParameter(DataTypes.booleanType, "Star ([])", Boolean.valueOf(true));
		this.harami = new IndicatorParameter(DataTypes.booleanType, "Harami (HI)", Boolean.valueOf(true));
		this.engulfing = new IndicatorParameter(DataTypes.booleanType, "Engulfing (EG)", Boolean.valueOf(true));
		this.insideDays = new IndicatorParameter(DataTypes.booleanType, "Inside Days (=)", Boolean.valueOf(true));
	}

	@Override
	protected final void setup() {
		// Alpha 0 and width 0 keep the close line invisible.
		plotWith("Candlestick Patterns", PlotType.Line, new Color(0, 0, 0, 0), 0.0F);
	}


	@Override
	protected final void calculate() {
		
		plotValue("Candlestick Patterns", close());
		
		// The tolerance is a percentage of the bar range. With the default 15, a doji body may be
		// at most 15% of the range.
		double tolerance = this.tolerance.getNumber().doubleValue();
		
		
		if (this.gap.getBoolean()) {
		
			Date date1, date2;
			double high, low;

			// date2 is the prior bar and date1 the current one, so each gap line spans those two
			// bars.
			date2 = dateAt(1);
			date1 = currentDate();
			high = highAt(1);
			low = low();
			
			// Marks a gap when the prior bar is not bullish and its high is below today's low.
			if (!isBullish(1) && high < low)
			{
				ShapeMarkers.addLine(
						this,
						0.5f,
						Color.GREEN,
						date1,
						high,
						date2,
						high
						);
				
				ShapeMarkers.addLine(
						this,
						0.5f,
						Color.GREEN,
						date1,
						low,
						date2,
						low
						);
			}
			
			
			// For a bullish prior bar, the prior low is compared with today's high. For example, a
			// prior low of 105 above a high of 102 draws red lines at 102 and 105.
			if (isBullish(1)) {
				high = high();
				low = lowAt(1);
				
				if (low > high) 
				{
					ShapeMarkers.addLine(
							this,
							0.5f,
							Color.RED,
							date1,
							high,
							date2,
							high
							);
					
					ShapeMarkers.addLine(
							this,
							0.5f,
							Color.RED,
							date1,
							low,
							date2,
							low
							);
				}
			}
		}

		
		if (this.doji.getBoolean()) {

			if (isSmallBody(tolerance, 0)) {
				
				// The midpoint lies half way down the range: high 110 and low 100 give 105.
				double midpoint = high() - (getRange(0) / 2.0d);

				// A body wholly above the midpoint gives a buy warning at the low, and a body
				// wholly below it gives a sell warning at the high. A body crossing it gives a
				// hold warning, and a body with an end exactly on the midpoint gives no mark.
				if (Math.min(open(), close()) > midpoint)
				{
					TradeMarkers.addBuyWarning(this, "\nDJ", currentDate(), low());
				}
				
				if (Math.max(open(), close()) < midpoint)
				{
					TradeMarkers.addSellWarning(this, "DJ\n", currentDate(), high());
				}
				
				if (((open() > midpoint) && (close() < midpoint)) ||
					((open() < midpoint) && (close() > midpoint)))
				{
					TradeMarkers.addHoldWarning(this, "DJ\n", currentDate(), high());
				}
			}
		}

		
		if (this.star.getBoolean()) {

			// Here the prior body lies wholly below the bodies on both sides. The green rectangle
			// spans from two bars back to today, from the prior body top down to the prior low.
			if (isDownGapSetup(0)) {
				
				double max = Math.max(closeAt(1), openAt(1));
				
				ShapeMarkers.addRectangle(
						this,
						0.4f,
						Color.GREEN,
						dateAt(2),
						max,
						currentDate(),
						lowAt(1)
						);
			}
			
			
			// In the mirror case the prior body lies wholly above both neighbouring bodies. The
			// red rectangle runs from the prior high down to the prior body bottom.
			if (isUpGapSetup(0)) {
				
				double min1 = Math.min(closeAt(1), openAt(1));
				
				ShapeMarkers.addRectangle(
						this,
						0.4f,
						Color.RED,
						dateAt(2),
						highAt(1),
						currentDate(),
						min1
						);
			}
		}
		

		if (this.harami.getBoolean()) {

			// This requires the prior body to exceed the whole current range. A change in
			// direction between the two bars picks buy or sell, and two bars with the same
			// direction give no mark; a bar with open equal to close counts as not bullish.
			if (isPriorBodyExceedsRange(0)) {
				
				boolean bullish1 = isBullish(1);
				boolean bullish2 = isBullish(0);
				
				if (!bullish1 && bullish2)
				{
					TradeMarkers.addBuyWarning(this, "\n\nHI", currentDate(), low());
				}
				
				if (bullish1 && !bullish2)
				{
					TradeMarkers.addSellWarning(this, "HI\n\n", currentDate(),high());
				}
			}
		}
		
		
		if (this.engulfing.getBoolean()) {
	
			// This requires the current body to exceed the whole prior range. A
			// bearish-then-bullish pair gives a buy and the reverse gives a sell.
			if (isRangeBelowBody(0)) {
				
				if (!isBullish(1) && isBullish(0))
				{
					TradeMarkers.addBuyWarning(this,  "EG", currentDate(), low());
				}
				
				if (isBullish(1) && !isBullish(0))
				{
					TradeMarkers.addSellWarning(this, "EG", currentDate(), high());
				}
			}
		}
		
		
		if (this.insideDays.getBoolean()) {

			if (isConvergingBars(3, 0)) {
			
				Color color = new Color(100,100,255);
				
				// The two lines run from three bars back to today, at the low and the high of bar
				// 3.
				ShapeMarkers.addLine(
						this,
						0.8f,
						color,
						currentDate(),
						lowAt(3),
						dateAt(3),
						lowAt(3)
						);
				
				ShapeMarkers.addLine(
						this,
						0.8f,
						color,
						currentDate(),
						highAt(3),
						dateAt(3),
						highAt(3)
						);
			}
		}
	}

	
	@Override
	public final String getName() {
		return "Candlestick Patterns";
	}
}
