/*
 * Plots the cyclical part of a Hodrick-Prescott decomposition, which is each value minus its
 * smoothed trend. The smoothing lambda defaults to 1600.
 */
package drarivan;

import java.util.Date;

/**
 * The Hodrick-Prescott cycle (values minus trend).
 * 
 */
public class HodrickPrescottCycleIndicator extends BaseIndicator {

	private IndicatorParameter lambda;


	/**
	 * Constructor.
	 */
	public HodrickPrescottCycleIndicator() {

		this.lambda = new IndicatorParameter(DataTypes.doubleType, "lambda", 1600);
	}


	@Override
	protected final void setup() {
	}


	@Override
	protected final void calculate() {
	
		// The computation runs once, on the last index, because the filter takes the whole series.
		if (currentIndex() != (((XYSeries) getSeries()).getPointCount() - 1)) {
			return;
		}

		
		double lambda = this.lambda.getNumber().doubleValue();

		SeriesData data = MenuFrameListener.createDataset(getSeries());
		HodrickPrescottFilter filter = new HodrickPrescottFilter(lambda);

		Date[] dates = data.getDates();
		double[] values = data.getYValues();
		double[] trend = filter.trend(data.getYValues());
		
		for (int i = 0; i < trend.length; i++) {
			// For example, a value of 105 over a trend of 102 plots 3, so positive values lie
			// above the trend.
			plotPoint("HP-Cycle", dates[i], values[i] - trend[i]);
		}
		
	}


	@Override
	public final String getName() {
		return "Hodrick-Prescott-Cycle";
	}
}
