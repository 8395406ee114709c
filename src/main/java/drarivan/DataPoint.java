package drarivan;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;

/**
 * Wrapper to adapt java.awt.geom.Point2D class to chart model.
 */
public final class DataPoint extends Point2D.Double implements Serializable, Cloneable {
	/**
	 * Stroke used for the point outline.
	 */
	private static transient Stroke outlineStroke = new BasicStroke(1);

	/**
	 * Size of the point marker in pixels.
	 */
	private transient int size = 6;

	/**
	 * Paint used for the point outline.
	 */
	private transient Paint outlinePaint = Color.GRAY;

	/**
	 * Instantiates the DataPoint class.
	 */
	public DataPoint() {
		// A new point starts at (NaN, NaN) and stays unset until it is moved.
		super.setLocation(java.lang.Double.NaN, java.lang.Double.NaN);
	}

	/**
	 * Renders element instance using the given graphics context.
	 * 
	 * @param context
	 *            graphics context
	 * @param transform
	 *            transform
	 * @param area
	 *            graphics area
	 * @param pointShape
	 *            shape
	 */
	public final void paint(Graphics2D context, ChartTransform transform, Rectangle area, PointShape pointShape) {
		context.setStroke(outlineStroke);
		context.setColor(Color.BLACK);

		// Centers the marker on the point: with size 6 and a point at pixel (100, 50), the box
		// starts at (97, 47).
		final int xf = (this.screenX(transform, area) - (this.size / 2));
		final int yf = (this.screenY(transform, area) - (this.size / 2));

		if (PointShape.Arc == pointShape) {
			context.fillOval(xf, yf, size, size);

			// The marker is filled in black first, then outlined in outlinePaint over the fill.
			context.setPaint(this.outlinePaint);
			context.drawOval(xf, yf, this.size, this.size);
		}

		if (PointShape.Rect == pointShape) {
			context.fillRect(xf, yf, size, size);

			context.setPaint(this.outlinePaint);
			context.drawRect(xf, yf, this.size, this.size);
		}

		// SmallRect is 2 pixels smaller: with size 6 it is a 4 by 4 box offset by 2 from the
		// point.
		if (PointShape.SmallRect == pointShape) {
			final int xf2 = (this.screenX(transform, area) - ((this.size - 2) / 2));
			final int yf2 = (this.screenY(transform, area) - ((this.size - 2) / 2));

			context.fillRect(xf2, yf2, size - 2, size - 2);

			context.setPaint(this.outlinePaint);
			context.drawRect(xf2, yf2, this.size - 2, this.size - 2);
		}
	}

	/**
	 * Returns X coordinate of chart point in screen pixel.
	 * 
	 * @param transform
	 *            current transform
	 * @param area
	 *            current bounds
	 * @return screen X coordinate
	 */
	public final int screenX(ChartTransform transform, Rectangle area) {
		// The cast truncates toward zero, so fractional pixels are dropped.
		return (int) transform.xToPixel(super.x, area);
	}

	/**
	 * Returns Y coordinate of chart point in screen pixel.
	 * 
	 * @param transform
	 *            current transform
	 * @param bounds
	 *            current bounds
	 * @return screen Y coordinate
	 */
	public final int screenY(ChartTransform transform, Rectangle bounds) {
		return (int) transform.yToPixel(super.y, bounds);
	}

	/**
	 * Moves point to X, Y coordinates in world space.
	 * 
	 * @param x
	 *            x coordinate
	 * @param y
	 *            y coordinate
	 */
	public final void moveTo(double x, double y) {
		super.setLocation(x, y);
	}

	/**
	 * Sets X coordinate of the point.
	 * 
	 * @param xCoord
	 *            x coordinate
	 */
	public final void setX(double xCoord) {
		super.x = xCoord;
	}

	/**
	 * Sets Y coordinate of the point.
	 * 
	 * @param yCoord
	 *            y coordinate
	 */
	public final void setY(double yCoord) {
		super.y = yCoord;
	}

	/**
	 * Returns true if the given world coordinates fall within the screen area
	 * around the point.
	 * 
	 * @param t
	 *            current transform
	 * @param bounds
	 *            bounds
	 * @param x
	 *            x coordinate in world space
	 * @param y
	 *            y coordinate in world space
	 * @return true if provided coordinates are within region occupied by the
	 *         element in question.
	 */
	public final boolean hitTest(ChartTransform t, Rectangle bounds, double x, double y) {
		// The hit box is 4 pixels wider than the marker: with size 6 it spans 10 pixels, from x-5
		// to x+4.
		final int d = this.size + 4;

		final int xf = this.screenX(t, bounds) - (d / 2);
		final int yf = this.screenY(t, bounds) - (d / 2);

		// The cursor is converted to pixels so that the tolerance stays in screen space at any
		// zoom.
		final int x0 = (int) t.xToPixel(x, bounds);
		final int y0 = (int) t.yToPixel(y, bounds);

		if (x0 >= xf && y0 >= yf && x0 < xf + d && y0 < yf + d) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Checks if provided mouse region intersects point
	 * 
	 * @param transform
	 *            current transform
	 * @param bounds
	 *            bounds
	 * @param region
	 *            mouse region in screen coordinate system
	 * @return true if screen location is within the region occupied by the
	 *         point
	 */
	public final boolean intersects(ChartTransform transform, Rectangle bounds, Rectangle2D region) {
		// The tested box is the marker box, centred on the point's pixel as paint draws it.
		return region.intersects(this.screenX(transform, bounds) - (this.size / 2), this.screenY(transform, bounds) - (this.size / 2), this.size, this.size);
	}
}
