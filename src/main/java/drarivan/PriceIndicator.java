/*
 * Adds price accessors for OHLC input. Each reads one OhlcBar field of the current bar, or of the
 * bar numBars back, through valueOfAt, so it throws the same out-of-range errors when too few bars
 * exist.
 */
package drarivan;

public abstract class PriceIndicator extends BaseIndicator
{   
	protected final double open()
	{
		return openAt(0);
	}

	protected final double high() {
		return highAt(0);
	}

	protected final double low() {
		return lowAt(0);
	}

	protected final double close() {
		return closeAt(0);
	}

	protected final double volume() {
		return valueOfAt(OhlcBar.VOLUME, 0);
	}

	protected final double openAt(int numBars){
		return valueOfAt(OhlcBar.OPEN, numBars);
	}

	protected final double highAt(int numBars){
		return valueOfAt(OhlcBar.HIGH, numBars);
	}

	protected final double lowAt(int numBars){
		return valueOfAt(OhlcBar.LOW, numBars);
	}

	protected final double closeAt(int numBars){
		return valueOfAt(OhlcBar.CLOSE, numBars);
	}

}
