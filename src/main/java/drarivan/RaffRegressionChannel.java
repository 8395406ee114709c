/*
 * Builds a Raff regression channel from the linear fit between the two anchors plus two parallel
 * lines. The lines are offset by the largest distance of any point in that window from the fit,
 * scaled by Units. For OHLC data each bar's high and low are both measured; otherwise its y value
 * is used. Child series 0, 1 and 2 hold the center, upper and lower lines, and the anchors end on
 * the center line.
 */
package drarivan;

public class RaffRegressionChannel extends LinearRegressionIndicator {

    public RaffRegressionChannel() {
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

        double units = (Double) getPropertyOr("Units", 1.0);
        double halfWidth = 0;
        int indexFrom = i0;
        int indexTo = i1;
        // The anchors may lie in either order, so the indices are swapped to loop from low to
        // high.
        if(indexFrom > indexTo) {
            int swap = indexFrom;
            indexFrom = indexTo;
            indexTo = swap;
        }
        for(int i=indexFrom; i<=indexTo; i++) {
            double dist = 0;
            if(xyData instanceof OhlcData) {
                OhlcData ohlcData = (OhlcData) xyData;
                double h = ohlcData.getHigh(i);
                double l = ohlcData.getLow(i);
                // Example: a high of 12 and a low of 9 against a fit value of 10 give a distance
                // of 2.
                dist = Math.max(Math.abs(h-fit.evaluate(xyData.getX(i))),
                    Math.abs(l-fit.evaluate(xyData.getX(i))));
            }
            else dist = Math.abs(xyData.getY(i)-fit.evaluate(xyData.getX(i)));
            if(halfWidth < dist) halfWidth = dist;
        }
        // With Units 1 the channel edge touches the farthest point; 0.5 would halve that width.
        halfWidth *= units;

        seriesAt(0).layoutPoints(null, x0, y0, x1, y1);
        seriesAt(1).layoutPoints(null, x0, y0+halfWidth, x1, y1+halfWidth);
        seriesAt(2).layoutPoints(null, x0, y0-halfWidth, x1, y1-halfWidth);

        getPoint(0).setLocation(x0, y0);
        getPoint(1).setLocation(x1, y1);
    }

    @Override
    public final String getName() {
        return "Raff Regression Channel";
    }

    @Override
    public final String getDescription() {
        return "RaffRegressionChannel";
    }
}
