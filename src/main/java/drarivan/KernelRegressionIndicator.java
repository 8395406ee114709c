/*
 * Smooths the full series by kernel regression with a standard normal kernel and plots the fitted
 * value at each point's x. The work is done once, when the last index is reached.
 */
package drarivan;

import java.util.Date;

/**
 * Kernel Regression.
 * 
 */
public class KernelRegressionIndicator extends BaseIndicator {

	private IndicatorParameter bandwidthFactor;


	public KernelRegressionIndicator() {

		this.bandwidthFactor = new IndicatorParameter(DataTypes.doubleType, "Bandwidth Adjustment Factor", 1.0d);
	}


	@Override
	protected final void setup() {
	}


	@Override
	protected final void calculate() {
	
		// Only the final call does any work, since the regression uses every point.
		if (currentIndex() != (((XYSeries) getSeries()).getPointCount() - 1)) {
			return;
		}

		
		double bandwidthFactor = this.bandwidthFactor.getNumber().doubleValue();

		SeriesData data = MenuFrameListener.createDataset(getSeries());

		Date[] dates = data.getDates();
		double[] x = data.getXValues();
		double[] y = data.getYValues();
		
		NormalDistribution distribution = new NormalDistribution(0.0d, 1.0d);
		KernelRegression regression = new KernelRegression(distribution, x, y);
		// The factor scales the regression's own bandwidth. For example, 0.5 halves it for a
		// closer fit, and 2.0 doubles it for a smoother line.
		regression.setBandwidth(bandwidthFactor * regression.getBandwidth());
		
		for (int i = 0; i < x.length; i++) {
			// The value plotted at each point is regression.evaluate at that point's x.
			plotPoint("Kernel Regression", dates[i], regression.evaluate(x[i]));
		}		
	}


	@Override
	public final String getName() {
		return "Normal Kernel Regression";
	}
}
