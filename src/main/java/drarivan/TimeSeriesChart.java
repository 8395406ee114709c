/*
 * A Plot set up for time series, with a range zoomer over its panes using a right margin of 10, a
 * TimeAxis, and the name TIMESERIES.
 */
package drarivan;

public class TimeSeriesChart extends Plot  {
	private RangeZoomer zoomer = new RangeZoomer(getPanes());
	private TimeAxis timeAxis = new TimeAxis();
	
	public TimeSeriesChart() {
		zoomer.getMargins().setRightMargin(10.0);
	}

	@Override
	public final RangeZoomer getZoomer() {
		return zoomer;
	}
	
	@Override
	public final String getName() {
		return "TIMESERIES";
	}
	
	@Override
	public final AxisRenderer getAxis() {
		return timeAxis;
	}
}
