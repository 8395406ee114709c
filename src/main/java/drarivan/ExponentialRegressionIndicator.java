/*
 * Fits an exponential model to the points between two series indices and records the statistics
 * text with 2 as the predictor count. It then returns the fit, from which the base indicator
 * builds its lines.
 */
package drarivan;

/**
 * This indicator represents a exponential regression chart element.
 */
public class ExponentialRegressionIndicator extends RegressionIndicator {

    public ExponentialRegressionIndicator() {
        super("ExponentialRegression", "Exponential Regression");
    }

    @Override
    protected final Fit fitCurve(XYSeries xyData, int index0, int index1) {
        XYArrays arrays = KsTest.subSeries(xyData, index0, index1);
        Fit fit = new ExponentialFit(arrays.getXValues(), arrays.getYValues()).getModel();
        buildStatistics(arrays.getXValues(), arrays.getYValues(), fit, 2);
        return fit;
    }
}
