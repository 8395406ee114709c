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
        regression.layoutPoints(series, 0.2, 9.0, 3.9, -9.0);

        assertEquals(0.0, regression.getPoint(0).getX(), 1e-12);
        assertEquals(1.4, regression.getPoint(0).getY(), 1e-9);
        assertEquals(4.0, regression.getPoint(1).getX(), 1e-12);
        assertEquals(4.6, regression.getPoint(1).getY(), 1e-9);
        LineShape line = (LineShape) regression.getChild(0);
        assertEquals(1.4, line.getPoint(0).getY(), 1e-9);
        assertEquals(4.6, line.getPoint(1).getY(), 1e-9);
    }

    @Test
    public void polynomialRegressionFollowsTheParabolaBetweenTheAnchors() {
        double[] x = new double[11], y = new double[11];
        for (int i = 0; i < x.length; i++) {
            x[i] = i - 5;
            y[i] = x[i] * x[i] - 2 * x[i] + 3;
        }
        PolynomialRegression regression = new PolynomialRegression();
        regression.layoutPoints(new XYSeriesData("P", x, y), -4, 0, 4, 0);

        ChartElement3 curve = regression.getChild(regression.getChildCount() - 1);
        assertTrue(curve.getPoints().size() > 10);
        for (int i = 0; i < curve.getPoints().size(); i++) {
            double cx = curve.getPoint(i).getX();
            assertEquals(cx * cx - 2 * cx + 3, curve.getPoint(i).getY(), 1e-6);
        }
        assertEquals(-4.0, curve.getPoint(0).getX(), 1e-12);
    }
}
