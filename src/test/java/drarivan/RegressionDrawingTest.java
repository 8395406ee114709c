/*
 * Lays out regression drawings over data with a known fit and checks the points they produce. Each
 * test builds an XYSeriesData and calls layoutPoints with two anchor coordinates. It then reads
 * either the indicator's own points or the curve held in its last child. The date-axis cases use
 * millisecond x values near 1.58e12, so the fits must stay accurate and finite at that scale.
 */
package drarivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegressionDrawingTest {

    @Test
    public void linearRegressionSnapsToLeastSquaresLine() {
        // least squares through these points: y = 1.4 + 0.8 x
        XYSeriesData series = new XYSeriesData("S", new double[] {0, 1, 2, 3, 4}, new double[] {1, 3, 2, 5, 4});
        LinearRegressionIndicator regression = new LinearRegressionIndicator();
        // Here the anchor x values 0.2 and 3.9 move to the data x values 0 and 4, and their y
        // values -9 and 9 are replaced by the line's: 1.4 + 0.8·0 = 1.4 and 1.4 + 0.8·4 = 4.6.
        regression.layoutPoints(series, 0.2, 9.0, 3.9, -9.0);

        assertEquals(0.0, regression.getPoint(0).getX(), 1e-12);
        assertEquals(1.4, regression.getPoint(0).getY(), 1e-9);
        assertEquals(4.0, regression.getPoint(1).getX(), 1e-12);
        assertEquals(4.6, regression.getPoint(1).getY(), 1e-9);
        // The first child is the segment between the two anchors, so it carries the same y values.
        LineShape line = (LineShape) regression.getChild(0);
        assertEquals(1.4, line.getPoint(0).getY(), 1e-9);
        assertEquals(4.6, line.getPoint(1).getY(), 1e-9);
    }

    @Test
    public void polynomialRegressionFollowsTheParabolaBetweenTheAnchors() {
        double[] x = new double[11], y = new double[11];
        for (int i = 0; i < x.length; i++) {
            x[i] = i - 5;
            // An exact parabola sampled at x = -5..5, so every point of the fitted curve must lie
            // on it within 1e-6.
            y[i] = x[i] * x[i] - 2 * x[i] + 3;
        }
        PolynomialRegression regression = new PolynomialRegression();
        regression.layoutPoints(new XYSeriesData("P", x, y), -4, 0, 4, 0);

        ChartElement3 curve = regression.getChild(regression.getChildCount() - 1);
        // The curve must be sampled at more than ten points between the anchors, not just at the
        // two ends.
        assertTrue(curve.getPoints().size() > 10);
        for (int i = 0; i < curve.getPoints().size(); i++) {
            double cx = curve.getPoint(i).getX();
            assertEquals(cx * cx - 2 * cx + 3, curve.getPoint(i).getY(), 1e-6);
        }
        // The sampled curve begins at the first anchor's x, -4.
        assertEquals(-4.0, curve.getPoint(0).getX(), 1e-12);
    }

    @Test
    public void polynomialRegressionOfHighOrderFitsOnDateAxis() {
        // x as chart time in milliseconds, one bar a day; y is a quartic in the day number
        double[] x = new double[50], y = new double[50];
        for (int i = 0; i < x.length; i++) {
            // 86400000 ms is one day, so x[i] is day i after 1.58e12.
            x[i] = 1.58e12 + i * 86400000.0;
            y[i] = quartic(i);
        }
        PolynomialRegression regression = new PolynomialRegression();
        // Order 5 can represent the quartic exactly; with raw x near 1.58e12 a fifth power is near
        // 1e61, and the test requires the fit to reproduce y to 1e-4 anyway.
        regression.getProperty("Order").setValue(5L);
        regression.layoutPoints(new XYSeriesData("D", x, y), x[0], 0, x[49], 0);

        ChartElement3 curve = regression.getChild(regression.getChildCount() - 1);
        for (int i = 0; i < curve.getPoints().size(); i++) {
            // Turns each curve x back into a day number so it can be compared with quartic.
            double day = (curve.getPoint(i).getX() - x[0]) / 86400000.0;
            assertEquals(quartic(day), curve.getPoint(i).getY(), 1e-4);
        }
    }

    private static double quartic(double t) {
        return 100 + 3 * t - 0.5 * t * t + 0.02 * t * t * t - 0.0003 * t * t * t * t;
    }

    @Test
    public void potentialRegressionStaysFiniteOnDateAxis() {
        // x as chart time in milliseconds; y = 50 (x / x0)^40 is a power curve in x
        double x0 = 1.58e12;
        double[] x = new double[30], y = new double[30];
        for (int i = 0; i < x.length; i++) {
            x[i] = x0 + i * 86400000.0;
            // An exact power law in x with y[0] = 50, which a power fit should recover.
            y[i] = 50 * Math.pow(x[i] / x0, 40);
        }
        PotentialRegression regression = new PotentialRegression();
        regression.layoutPoints(new XYSeriesData("D", x, y), x[0], 0, x[29], 0);

        // The fit must be usable despite x near 1.58e12 and an exponent of 40.
        assertTrue(regression.isValid());
        ChartElement3 curve = regression.getChild(regression.getChildCount() - 1);
        // The tolerance is relative: 1e-3 of 50, i.e. 0.05.
        assertEquals(y[0], curve.getPoint(0).getY(), 1e-3 * y[0]);
    }
}
