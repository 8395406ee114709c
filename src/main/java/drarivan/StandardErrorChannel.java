/*
 * Draws a linear regression line between the two anchors with parallel lines at twice the standard
 * error of the window's y values, scaled by Units. The steps match the parent's layoutSeries: map
 * the anchors to their nearest indices and fit a line. Child series 0 to 2 are then laid out as
 * center, upper and lower, and the anchors move onto the center line.
 */
package drarivan;

public class StandardErrorChannel extends LinearRegressionIndicator {

    public StandardErrorChannel() {
        setProperty("Units", new Parameter(DataTypes2.doubleType, "Units", 1.0));
    }

    @Override
    protected final void layoutSeries(XYSeries xyData) {
        if (xyData == null) return;

        int i0 = KsTest.nearestIndex(xyData, getPoint(0).getX());
        int i1 = KsTest.nearestIndex(xyData, getPoint(1).getX());
        if (i0 == -1 || i1 == -1) return;

        XYArrays values = KsTest.subSeries(xyData, i0, i1);
        Fit fit = new LinearFit(values.getXValues(), values.getYValues()).getFit();

        double x0, y0, x1, y1;

        x0 = xyData.getX(i0);
        y0 = fit.evaluate(x0);

        x1 = xyData.getX(i1);
        y1 = fit.evaluate(x1);

        // sqrtCount is the square root of the window's point count; the ends are inclusive, so i0 = 0
        // and i1 = 8 give 3.
        double units = (Double) getPropertyOr("Units", 1.0), variance = Statistics.variance(values.getYValues()), halfWidth = Math.sqrt(variance) * units, sqrtCount = Math.sqrt(Math.abs(i0 - i1) + 1);
        // The half-width is 2·units·sd/sqrt(n); with variance 9, units 1 and 9 points it is 2·3/3
        // = 2.
        halfWidth = 2 * halfWidth / sqrtCount;

        seriesAt(0).layoutPoints(null, x0, y0, x1, y1);
        seriesAt(1).layoutPoints(null, x0, y0 + halfWidth, x1, y1 + halfWidth);
        seriesAt(2).layoutPoints(null, x0, y0 - halfWidth, x1, y1 - halfWidth);

        getPoint(0).setLocation(x0, y0);
        getPoint(1).setLocation(x1, y1);
    }

    @Override
    public final String getName() {
        return "Standard Error Channel";
    }

    @Override
    public final String getDescription() {
        return "StandardErrorChannel";
    }
}
