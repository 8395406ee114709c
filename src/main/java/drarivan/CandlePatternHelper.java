package drarivan;

/**
 * Bar checks for candlestick pattern indicators.
 * 
 */
public abstract class CandlePatternHelper extends PriceIndicator {

	/**
	 * @param i bar index
	 * @return true if it is a bullish bar
	 */
	public final boolean isBullish(int i) {

		// Returns true when openAt(i) is below closeAt(i).
		if (openAt(i) < closeAt(i))
		{
			return true;
		}
		
		return false;
	}

	
	/**
	 * @param i bar index
	 * @return The range of the specified bar.
	 */
	public final double getRange(int i) {
		// High minus low; for example, high 12 and low 9 give 3.
		return Math.abs(highAt(i) - lowAt(i));
	}
	
	
	private double getBody(int i) {
		// Absolute difference between the open and the close.
		return Math.abs(openAt(i) - closeAt(i));
	}

	
	/**
	 * Checks if the bars 2 to 0 lie strictly inside the range of bar -3 (Converging Bars).
	 * The arguments are not used.
	 * 
	 * @param i not used
	 * @param j not used
	 */
	public final boolean isConvergingBars(int i, int j) {
	
		// Compares against bar -3, while bars 2, 1 and 0 must lie strictly inside its high and
		// low.
		double max = highAt(-3);
		double min = lowAt(-3);
		
		for (int k = 2; k >= 0; k--)
		{
			double max1 = highAt(k);
			double min1 = lowAt(k);
			
			if ((max1 >= max) || (min1 <= min))
			{
				return false;
			}
		}
		
		return true;
	}

	
	/**
	 * Is the body of the current bar at most a given percentage of its range?
	 * 
	 * @param f the percentage
	 * @param i not used
	 */
	public final boolean isSmallBody(double f, int i) {
		
		double range = getRange(0);
		double body = getBody(0);

		// The percentage becomes an absolute limit; for example, 15% of a range of 4 is 0.6, which
		// the body may not exceed.
		if (range * (f / 100.0d) >= body)
		{
			return true;
		}
			
		return false;
	}

	
	/**
	 * Is the body of the prior bar larger than the range of the current bar?
	 * 
	 * @param i not used
	 * @return true, if it is
	 */
	public final boolean isPriorBodyExceedsRange(int i) {
		
		if (getBody(1) > getRange(0))
		{
			return true;
		}
			
		return false;
	}
	
	
	/**
	 * Is the range of the prior bar smaller than the body of the current bar?
	 * 
	 * @param i not used
	 * @return true, if it is smaller
	 */
	public final boolean isRangeBelowBody(int i) {
		
		if (getRange(1) < getBody(0))
		{
			return true;
		}
		
		return false;
	}
	
	
	/**
	 * @param i not used
	 * @return true if it is
	 */
	public final boolean isDownGapSetup(int i) {
		
		// The top of each body here is taken with min, and the bottom with max.
		double max1 = Math.min(closeAt(2), openAt(2));
		double min1 = Math.max(closeAt(1), openAt(1));
		double max2 = Math.min(closeAt(0), openAt(0));
		
		if ((min1 < max1) && (min1 < max2))
		{
			return true;
		}
		
		return false;
	}
	
	
	/**
	 * @param i not used
	 * @return true if it is
	 */
	public final boolean isUpGapSetup(int i) {
		
		double max1 = Math.max(closeAt(2), openAt(2));
		double min1 = Math.min(closeAt(1), openAt(1));
		double max2 = Math.max(closeAt(0), openAt(0));
		
		if ((min1 > max1) && (min1 > max2))
		{
			return true;
		}
		
		return false;
	}
}
