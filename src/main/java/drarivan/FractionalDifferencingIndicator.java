/*
 * Plots the fractional difference of the series as bars, using order d (default 0.5). The filter
 * runs once over all values when the last point is calculated.
 */
package drarivan;

import java.util.Date;

/**
 * Fractional differencing.
 * 
 */
public class FractionalDifferencingIndicator extends BaseIndicator {

	private IndicatorParameter order;


	/**
	 * Constructor.
	 */
	public FractionalDifferencingIndicator() {

		this.order = new IndicatorParameter(DataTypes.doubleType, "Order", 0.5d);
	}


	@Override
	protected final void setup() {
		plotStyled("Fractional Difference", PlotType.Bar);
	}


	@Override
	protected final void calculate() {
	
		// Calls for earlier indices return at once, so the whole series is filtered only on the
		// final call.
		if (currentIndex() != (((XYSeries) getSeries()).getPointCount() - 1)) {
			return;
		}

		
		double order = this.order.getNumber().doubleValue();

		SeriesData data = MenuFrameListener.createDataset(getSeries());
		Date[] dates = data.getDates();
		double[] differences = DesktopTabs.fractionalFilter(data.getYValues(), order);
		
		// The differences are paired with dates by index, so there must be no more differences
		// than dates.
		for (int i = 0; i < differences.length; i++) {
			plotPoint("Fractional Difference", dates[i], differences[i]);
		}
		
	}


	@Override
	public final String getName() {
		return "Fractional Differencing";
	}
}
