/*
 * Draws a least-squares line between two anchor points on a series, with optional left and right
 * extensions and a gray vertical marker at each anchor while visible. layoutSeries maps each
 * anchor's x to the nearest series index and fits a line to the points between them. It lays out
 * the first child series along that line and moves the anchors onto it. The channel subclasses
 * repeat these steps and add offset series.
 */
package drarivan;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;

public class LinearRegressionIndicator extends AbstractSeriesGroup {

    private static transient Stroke thinStroke = new BasicStroke(1.0f);

    public LinearRegressionIndicator() {
        super("LinearRegression", "Linear Regression");
        setProperty("RightExt", new Parameter(DataTypes2.booleanType, "Right extension", true));
        setProperty("LeftExt", new Parameter(DataTypes2.booleanType, "Left extension", false));
    }

    @Override
    public final void draw(Graphics2D g, ChartTransform transform, Rectangle bounds) {
        super.drawSeries(g, transform, bounds, (Boolean) getPropertyOr("LeftExt", false), (Boolean) getPropertyOr("RightExt", false));
        if (isVisible()) {
            g.setStroke(thinStroke);
            g.setColor(Color.GRAY);
            // Each marker spans the full plot height at the anchor's screen x.
            int xi = getPoint(0).screenX(transform, bounds), xi2 = getPoint(1).screenX(transform, bounds);
            g.drawLine(xi, bounds.y, xi, bounds.y + bounds.height);
            g.drawLine(xi2, bounds.y, xi2, bounds.y + bounds.height);
        }
    }

    // Recomputes the regression line between the two anchor points from the series data.
    @Override
    protected void layoutSeries(XYSeries xyData) {
        // Without series data, or when an anchor finds no finite series x, the previous layout is
        // left as it was.
        if (xyData == null) return;

        int i0 = KsTest.nearestIndex(xyData, getPoint(0).getX());
        int i1 = KsTest.nearestIndex(xyData, getPoint(1).getX());
        if (i0 == -1 || i1 == -1) return;

        XYArrays values = KsTest.subSeries(xyData, i0, i1);
        Fit fit = new LinearFit(values.getXValues(), values.getYValues()).getFit();

        double x0, y0, x1, y1;

        // The line ends are taken at the x of actual data points rather than the raw anchor x.
        x0 = xyData.getX(i0);
        y0 = fit.evaluate(x0);

        x1 = xyData.getX(i1);
        y1 = fit.evaluate(x1);

        seriesAt(0).layoutPoints(null, x0, y0, x1, y1);

        // The anchors move to the snapped x values and their fitted y, so they sit on the drawn
        // line.
        getPoint(0).setLocation(x0, y0);
        getPoint(1).setLocation(x1, y1);
    }

    @Override
    protected final boolean needsSeries() {
        return true;
    }
}
