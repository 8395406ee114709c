/*
 * Operations an indicator offers to the factory and to parent indicators: binding the input series
 * and field, releasing, and reading a named output at a bar date.
 */
package drarivan;

import java.util.Date;

public interface IndicatorApi extends Indicator
{
	public abstract void setSeries(AbstractTimeSeries series);
	public abstract void setSource(DataField field);
	public abstract void release();
	public abstract double getValue(String name, Date barDate);
}
