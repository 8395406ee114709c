/*
 * Holds loose data points, added only through addPoint(x, y), and draws each one in the element's
 * color and stroke as a zero-length line at its pixel.
 */
package drarivan;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public class DataContainer extends ChartElement3 {
	public DataContainer() {
		super("DataContainer", "DataContainer");
	}

	@Override
	public final String getDescription() {
		return "DataContainer";
	}

	@Override
	public final void draw(Graphics2D gc, ChartTransform t, Rectangle bounds) {
		gc.setPaint(getColor());
		gc.setStroke(getStroke());

		PointCollection points = getPoints();

		for (int i = 0; i < points.size(); i++) {
			DataPoint point = points.getPoint(i);

			// Points whose pixel falls outside the bounds are not drawn.
			if (bounds.contains(
					point.screenX(t, bounds),
					point.screenY(t, bounds))) {
				gc.drawLine(
						point.screenX(t, bounds),
						point.screenY(t, bounds),
						point.screenX(t, bounds),
						point.screenY(t, bounds));
			}
		}
	}

	public final void addPoint(double x, double y) {
		getPoints().add(x, y);
	}

	@Override
	public final boolean hitTest(ChartTransform transform, Rectangle area, Rectangle2D mouseRegion) {
		// True when the mouse region meets the marker box of any point.
		return super.getPoints().intersectsAll(transform, area, mouseRegion);
	}

	/**
	 * Layout and edit calls do nothing, so the points change only through the two-argument
	 * addPoint.
	 */
	@Override
	public final void layoutPoints(XYSeries source, double leftX, double leftY, double rightX, double rightY) {}

	@Override
	public final void addPoint(XYSeries source, double x, double y) {}

	@Override
	public final void updatePointCoords(DataPoint point, XYSeries series, double x, double y) {}
}
