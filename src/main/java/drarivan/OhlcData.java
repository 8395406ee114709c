/*
 * Read access to one price bar per index: a date plus open, high, low and close, on top of the XY
 * series values.
 */
package drarivan;

import java.util.Date;

public interface OhlcData extends XYSeries
{
	
	
	public Date      getDate(int idx);
	
	public double    getOpen(int idx);
	
	public double    getHigh(int idx);
	
	public double    getLow(int idx);
	
	public double    getClose(int idx);

}
