/*
 * Base class for curve regression indicators: subclasses supply fitCurve, and this class turns the
 * fit into child line series, optional deviation or error channels and a statistics label.
 * layoutPoints, addPoint, updatePointCoords and onSeriesChanged each call updateChannels. It maps
 * the anchor x values to series indices, calls fitCurve, which in the shown subclasses also sets
 * statisticsText through buildStatistics, and rebuilds the children. draw then paints the children
 * in the element's color and stroke, the anchor markers and the statistics text.
 */
package drarivan;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;

/**
 * This class represents a regression indicator.
 */
public abstract class RegressionIndicator extends ChartElement3 {
    /**
     * Holds the text from the latest buildStatistics call, or "-" before any fit has been made.
     */
    private String statisticsText = "-";

    protected RegressionIndicator(String type, String name) {
        super(type, name);
        setProperty("StdDeviationChennel", new Parameter(DataTypes2.booleanType, "Standard Deviation Chennel", false));
        setProperty("StdErrorChennel", new Parameter(DataTypes2.booleanType, "Standard Error Chennel", false));
    }

    @Override
    public final void draw(Graphics2D g, ChartTransform transform, Rectangle bounds) {
        // Children are restyled on every draw, so lines rebuilt by updateChannels take on the
        // current color and stroke.
        for (int i = 0; i < getChildCount(); i++) {
            getChild(i).setColor(getColor());
            getChild(i).setStroke(getStroke());
            getChild(i).draw(g, transform, bounds);
        }

        if (isVisible()) {
            // Both anchors are set to the y at the plot's vertical middle, whatever the fitted
            // value.
            getPoint(0).setY(transform.pixelToY(bounds.getY() + bounds.height / 2.0, bounds));
            getPoint(1).setY(transform.pixelToY(bounds.getY() + bounds.height / 2.0, bounds));

            g.setColor(Color.GRAY);
            int xi = getPoint(0).screenX(transform, bounds), xi2 = getPoint(1).screenX(transform, bounds);
            g.drawLine(xi, bounds.y, xi, bounds.y + bounds.height);
            g.drawLine(xi2, bounds.y, xi2, bounds.y + bounds.height);
        }
        if (isVisible()) {
            TextLabel label = new TextLabel();
            label.setColor(getColor());
            label.setText(statisticsText);
            Rectangle r = label.getTextBounds(g, transform, bounds);
            // The label is placed 5 pixels in from the left edge and 5 above the bottom, using its
            // measured height.
            label.moveTo(transform, bounds, bounds.x + 5, bounds.y + bounds.height - r.height - 5);
            label.draw(g, transform, bounds);
        }
        super.paintIfVisible(g, transform, bounds);
    }

    private void updateChannels(XYSeries xyData, double xValue0, double xValue1) {
        if (xyData == null) return;

        int index0 = KsTest.nearestIndex(xyData, xValue0);
        int index1 = KsTest.nearestIndex(xyData, xValue1);
        // An anchor with no finite series x returns early and keeps the old children.
        if (index0 == -1 || index1 == -1) return;

        int minIndex = Math.min(index0, index1);
        int maxIndex = Math.max(index0, index1);

        // These y values feed the channel widths below; the fit itself is made by fitCurve on the
        // same index window.
        XYArrays arrays = KsTest.subSeries(xyData, index0, index1);
        Fit fit = fitCurve(xyData, index0, index1);

        // Old lines are removed first; the regression line is added once, then each enabled
        // channel adds an upper and lower pair.
        clearChildren();
        addChannelLines(xyData, fit, 0.0, minIndex, maxIndex, true, false);

        if ((Boolean) getPropertyOr("StdDeviationChennel", false)) {
            // The half-width is the standard deviation of the window's y values, not of the
            // residuals.
            addChannelLines(xyData, fit, Math.sqrt(Statistics.variance(arrays.getYValues())), minIndex, maxIndex, false, true);
        }

        if ((Boolean) getPropertyOr("StdErrorChennel", false)) {
            // The standard error is sqrt(variance / n); a variance of 4 over 16 points gives 0.5.
            double sem = Math.sqrt(Statistics.variance(arrays.getYValues()) / arrays.getYValues().length);
            addChannelLines(xyData, fit, sem, minIndex, maxIndex, false, true);
        }

        // Anchors snap to the x values of the nearest data points.
        getPoint(0).setX(xyData.getX(index0));
        getPoint(1).setX(xyData.getX(index1));
    }

    private void addChannelLines(XYSeries xyData, Fit fit, double dist, int index0, int index1, boolean regressionLine, boolean channel) {
        DataContainer channelUpper = new DataContainer(), channelLower = new DataContainer(), regression = new DataContainer();

        // The step is the window's x width divided by the whole series' point count, and the loop
        // runs to 1.5 times that count. For example, a window from x 0 to 10 in a 100-point series
        // gives steps of 0.1 up to x 15, extending half the window past its far end.
        double xDelta = xyData.getX(index1) - xyData.getX(index0);
        xDelta /= xyData.getPointCount();

        double range = xyData.getPointCount(), startX = xyData.getX(index0);
        for (int i = 0; i <= range + range / 2.0; i++) {
            double currentX = startX + xDelta * i;

            double y = fit.evaluate(currentX);

            if (channel) channelUpper.addPoint(currentX, y + dist);
            if (channel) channelLower.addPoint(currentX, y - dist);
            if (regressionLine) regression.addPoint(currentX, y);
        }

        // Children are added in the order upper, lower, then regression line.
        if (channel) super.addChild(channelUpper);
        if (channel) super.addChild(channelLower);
        if (regressionLine) super.addChild(regression);
    }

    protected abstract Fit fitCurve(XYSeries xyData, int index0, int index1);

    /**
     * Builds six figures, each formatted to four decimals on its own line, and stores them for
     * draw; the R² value is reused for the adjusted R², F and p.
     */
    protected final void buildStatistics(double[] xValues, double[] yValues, Fit fit, int predictors) {
        DecimalFormat format = new DecimalFormat("#0.0000");

        // The statistics use the fit's residuals; predictors is the count passed to
        // the adjusted R^2, standard error, F and p.
        double[] residuals = RegressionStats.residuals(xValues, yValues, fit);
        double rsquared = RegressionStats.rSquared(residuals, yValues);
        int count = yValues.length;

        String nl = "\n";
        StringBuilder output = new StringBuilder();
        output.append("R-Squared = ").append(format.format(rsquared)).append(nl);
        double adjustedRSquared = RegressionStats.adjustedRSquared(rsquared, count, predictors);
        output.append("Adjusted R\u00B2 = ").append(format.format(adjustedRSquared)).append(nl);
        double standardError = RegressionStats.standardError(residuals, predictors);
        output.append("S.E. of Reg. = ").append(format.format(standardError)).append(nl);
        double dw = DurbinWatson.statistic(residuals);
        output.append("D.-W.  Test = ").append(format.format(dw)).append(nl);
        double fStatistic = RegressionStats.fStatistic(rsquared, count, predictors);
        output.append("F-Statistic = ").append(format.format(fStatistic)).append(nl);
        double pValue = RegressionStats.fStatisticPValue(rsquared, count, predictors);
        output.append("    p-Value = ").append(format.format(pValue));

        statisticsText = output.toString();
    }

    @Override
    public final boolean hitTest(ChartTransform transform, Rectangle bounds, Rectangle2D rectangle) {
        // Hit testing is passed to the child lines.
        return super.intersectsChildren(transform, bounds, rectangle);
    }

    @Override
    public final void layoutPoints(XYSeries xyData, double x1, double y1, double x2, double y2) {
        // Without series data the anchors are not moved at all.
        if (xyData == null) return;

        getPoint(0).setLocation(x1, y1);
        getPoint(1).setLocation(x2, y2);
        updateChannels(xyData, x1, x2);
    }

    @Override
    public final void addPoint(XYSeries xyData, double x, double y) {
        if (xyData == null) return;

        // The new point is stored before updateChannels so that it reads the current anchor x
        // values.
        super.addPoint(xyData, x, y);
        updateChannels(xyData, getPoint(0).getX(), getPoint(1).getX());
    }

    @Override
    public final void updatePointCoords(DataPoint point, XYSeries xyData, double x, double y) {
        if (xyData == null) return;

        super.updatePointCoords(point, xyData, x, y);
        updateChannels(xyData, getPoint(0).getX(), getPoint(1).getX());
    }

    @Override
    public final void onSeriesChanged(XYSeries xyData) {
        // The parent handles the series change first; the channels are then refitted against the
        // new data.
        super.onSeriesChanged(xyData);
        updateChannels(xyData, getPoint(0).getX(), getPoint(1).getX());
    }
}
