package drarivan;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Collection of data points.
 */
public final class PointCollection implements Serializable, Cloneable {
	/**
	 * Instance of List interface which stores links to contained points.
	 */
	private List points;

	/**
	 * Instantiates PointCollection class.
	 */
	public PointCollection() {
		super();
		// Holds only DataPoint instances; the casts in the loops below rely on that.
		this.points = new ArrayList();
	}

	/**
	 * Adds new point to the collection.
	 * 
	 * @param x
	 *            the x coordinate
	 * @param y
	 *            the y coordinate
	 * @return new point index
	 */
	public final int add(double x, double y) {
		// Each call creates a new point; the returned index is its position, for example 0 for the
		// first point.
		final DataPoint point = new DataPoint();

		point.moveTo(x, y);
		this.points.add(point);

		return this.points.size() - 1;
	}

	/**
	 * Paints all points in the collection.
	 * 
	 * @param gc
	 *            the graphics context
	 * @param t
	 *            the transform
	 * @param bounds
	 *            the drawing area
	 * @param pointShape
	 *            point shape
	 */
	public final void paintAll(Graphics2D gc, ChartTransform t, Rectangle bounds, PointShape pointShape) {
		for (Iterator i = this.points.iterator(); i.hasNext();) {
			final DataPoint point = (DataPoint) i.next();

			point.paint(gc, t, bounds, pointShape);
		}
	}

	/**
	 * Draws line connecting the first two points of the collection.
	 * 
	 * @param gc
	 *            the graphics context
	 * @param t
	 *            the transform
	 * @param bounds
	 *            the drawing area
	 * @param left
	 *            unused
	 * @param right
	 *            unused
	 */
	public final void drawLine(Graphics2D gc, ChartTransform t, Rectangle bounds, int left, int right) {
		// getPoint pads the list, so with fewer than two points this appends NaN points instead of
		// failing.
		final DataPoint p0 = getPoint(0);
		final DataPoint p1 = getPoint(1);

		gc.drawLine(p0.screenX(t, bounds), p0.screenY(t, bounds), p1.screenX(t, bounds), p1.screenY(t, bounds));
	}

	/**
	 * Translates location of points.
	 * 
	 * @param xShift
	 *            the x shift
	 * @param yShift
	 *            the y shift
	 */
	public final void translate(double xShift, double yShift) {
		for (Iterator i = this.points.iterator(); i.hasNext();) {
			final DataPoint point = (DataPoint) i.next();

			// The shift is in world units and is applied to every point.
			point.moveTo(point.getX() + xShift, point.getY() + yShift);
		}
	}

	/**
	 * Finds a point located within certain boundaries on the chart.
	 * 
	 * @param t
	 *            the current transform
	 * @param bounds
	 *            the transform area
	 * @param x
	 *            the cursor position in world space
	 * @param y
	 *            the cursor position in world space
	 * @return the first point hit, or null if none
	 */
	public final DataPoint findPoint(ChartTransform t, Rectangle bounds, double x, double y) {
		DataPoint result = null;

		for (Iterator i = this.points.iterator(); i.hasNext();) {
			final DataPoint probe = (DataPoint) i.next();

			// The first match in insertion order wins, even when a later point lies closer.
			if (probe.hitTest(t, bounds, x, y)) {
				result = probe;

				break;
			}
		}

		return result;
	}

	/**
	 * Checks if any point in the collection intersects given mouse region.
	 * 
	 * @param t
	 *            the transform
	 * @param area
	 *            the drawing area
	 * @param region
	 *            the mouse region in screen coordinate system
	 * @return true if mouse region intersects any contained point
	 */
	public final boolean intersectsAll(ChartTransform t, Rectangle area, Rectangle2D region) {
		boolean result = false;

		for (Iterator i = this.points.iterator(); i.hasNext();) {
			final DataPoint probe = (DataPoint) i.next();

			// Stops at the first point that intersects the region.
			if (probe.intersects(t, area, region)) {
				result = true;

				break;
			}
		}

		return result;
	}

	/**
	 * Returns DataPoint instance available at given index of the collection.
	 * Empty points are added if the index lies past the end of the collection.
	 * 
	 * @param index
	 *            the point index
	 * @return the point at the given index
	 */
	public final DataPoint getPoint(int index) {
		// Pads the list with unset NaN points: with size 1 and index 3, three points are appended.
		// A negative index throws from the list.
		if (this.points.size() - 1 < index) {
			for (int count = this.points.size(); count <= index; count++) {
				this.points.add(new DataPoint());
			}
		}

		return (DataPoint) this.points.get(index);
	}

	public final int size() {
		return this.points.size();
	}
}
