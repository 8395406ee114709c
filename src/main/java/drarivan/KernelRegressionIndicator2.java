/*
 * Fits a kernel regression with a standard normal kernel to the points between two series indices.
 * It multiplies the regression's own bandwidth by the Bandwidth Adjustment Factor property
 * (default 1.0) and builds the statistics with 1 predictor.
 */
package drarivan;

/**
 * This indicator represents a kernel regression chart element.
 */
public class KernelRegressionIndicator2 extends RegressionIndicator {

    public KernelRegressionIndicator2() {
        super("KernelRegression", "Normal Kernel Regression");
        setProperty("BAF", new Parameter(DataTypes2.doubleType, "Bandwidth Adjustment Factor", 1.0));
    }

    @Override
    protected final Fit fitCurve(XYSeries xyData, int index0, int index1) {
        XYArrays arrays = KsTest.subSeries(xyData, index0, index1);
        KernelRegression fit = new KernelRegression(new NormalDistribution(0.0, 1.0), arrays.getXValues(), arrays.getYValues());
        double bandwidth = fit.getBandwidth();
        // A factor of 2 doubles the smoothing width, for example from 0.3 to 0.6.
        fit.setBandwidth(bandwidth * (Double) getPropertyOr("BAF", 1.0));
        buildStatistics(arrays.getXValues(), arrays.getYValues(), fit, 1);
        return fit;
    }
}
