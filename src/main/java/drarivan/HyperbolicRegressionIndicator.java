/*
 * Fits an InverseFit model to the points between two series indices, builds the statistics with 2
 * predictors and returns the fit for the base indicator's lines.
 */
package drarivan;

public class HyperbolicRegressionIndicator extends RegressionIndicator {

    public HyperbolicRegressionIndicator() {
        super("HyperbolicRegression", "Hyperbolic Regression");
    }

    @Override
    protected final Fit fitCurve(XYSeries xyData, int index0, int index1) {
        XYArrays arrays = KsTest.subSeries(xyData, index0, index1);
        Fit fit = new InverseFit(arrays.getXValues(), arrays.getYValues()).getModel();
        buildStatistics(arrays.getXValues(), arrays.getYValues(), fit, 2);
        return fit;
    }
}
