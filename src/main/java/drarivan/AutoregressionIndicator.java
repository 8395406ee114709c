/*
 * Fits a Yule-Walker autoregressive model of the chosen order to the whole series and plots its
 * fitted values as the AR line, all on one calculate call.
 */
package drarivan;

import java.util.Date;

/**
 * The Autoregression indicator.
 * 
 */
public class AutoregressionIndicator extends BaseIndicator {

	private IndicatorParameter arOrder;


	/**
	 * Constructor.
	 */
	public AutoregressionIndicator() {

		this.arOrder = new IndicatorParameter(DataTypes.longType, "AR Order [p] ", 1);
	}


	@Override
	protected final void setup() {
	}


	@Override
	protected final void calculate() {
	
		// Calls for earlier indices return at once, so the fit runs only on the final index, over
		// all points.
		if (currentIndex() != (((XYSeries) getSeries()).getPointCount() - 1)) {
			return;
		}

		
		int order = this.arOrder.getNumber().intValue();

		SeriesData data = MenuFrameListener.createDataset(getSeries());
		YuleWalker model = new YuleWalker(data.getYValues(), order, false);

		Date[] dates = data.getDates();
		double[] fitted = model.forecast();
		
		// Plotting starts at index order, so with order 2 the first two dates get no point.
		for (int i = order; i < fitted.length; i++) {
			plotPoint("AR", dates[i], fitted[i]);
		}
		
	}


	@Override
	public final String getName() {
		return "Autoregression [Yule-Walker]";
	}
}
