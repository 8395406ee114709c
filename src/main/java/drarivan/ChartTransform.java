package drarivan;

import java.awt.geom.Rectangle2D;

/**
 * Calculates transformation between screen and world coordinates.
 */
public final strictfp class ChartTransform {
	/**
	 * X scale instance.
	 */
	private Scale xScale = new LinearScale();

	/**
	 * Y scale instance.
	 */
	private Scale yScale = new LinearScale();

	/**
	 * Horizontal bounds in world coordinates
	 */
	private Range xRange = null;

	/**
	 * Vertical bounds in world coordinates
	 */
	private Range yRange = null;

	/**
	 * Instantiates the ChartTransform class.
	 */
	public ChartTransform() {
		// Both ranges are null until set, and every conversion reads them, so converting before
		// setXRange or setYRange throws NullPointerException.
		super();
	}

	/**
	 * Computes interpolated value to scale pixel coordinates to world ones.
	 * 
	 * @param value
	 *            the value to interpolate
	 * @param leftWorld
	 *            left world coordinate
	 * @param rightWorld
	 *            right world coordinate
	 * @param leftPixel
	 *            left screen coordinate
	 * @param rightPixel
	 *            right screen coordinate
	 * @return interpolated world value
	 */
	private static double interpolate(double value, double leftWorld, double rightWorld, double leftPixel, double rightPixel) {
		// Maps a pixel linearly into scaled world space: pixels 0..200 and world 0..10 map pixel
		// 50 to 2.5. Equal pixel ends divide by zero.
		return leftWorld + //
				((value - leftPixel) / (rightPixel - leftPixel) * (rightWorld - leftWorld));
	}

	/**
	 * Computes interpolated value to scale world coordinates to pixels.
	 * 
	 * @param value
	 *            the value to interpolate
	 * @param leftWorld
	 *            left world coordinate
	 * @param rightWorld
	 *            right world coordinate
	 * @param leftPixel
	 *            left screen coordinate
	 * @param rightPixel
	 *            right screen coordinate
	 * @return interpolated pixel value
	 */
	private static double interpolateInverse(double value, double leftWorld, double rightWorld, double leftPixel, double rightPixel) {
		// Maps scaled world space to pixels: world 0..10 and pixels 0..200 map 2.5 to 50. A range
		// of zero span divides by zero.
		return leftPixel + //
				((value - leftWorld) / (rightWorld - leftWorld) * (rightPixel - leftPixel));
	}

	/**
	 * Converts a pixel coordinate to a world coordinate along X-axis.
	 * 
	 * @param xPixel
	 *            x to convert
	 * @param area
	 *            the chart 2d area
	 * @return x in world coordinates
	 */
	public final double pixelToX(double xPixel, Rectangle2D area) {
		final double pixelMin = area.getX();
		final double pixelMax = area.getMaxX();

		// The range bounds pass through the scale, so a log scale interpolates in log space.
		final double worldMin = this.xScale.scale(this.xRange.getMin());
		final double worldMax = this.xScale.scale(this.xRange.getMax());

		// An inverted scale swaps the pixel ends, which puts the world minimum at the right edge.
		final double result = interpolate(xPixel, worldMin, worldMax, this.xScale.isInverted() ? pixelMax : pixelMin, this.xScale
				.isInverted() ? pixelMin : pixelMax);

		// The interpolated value is still scaled; unscale returns it to data units, for example
		// exp for semi-log.
		return this.xScale.unscale(result);
	}

	/**
	 * Converts a pixel coordinate to a world coordinate along Y-axis.
	 * 
	 * @param yPixel
	 *            y to convert
	 * @param area
	 *            the chart 2d area
	 * @return y in world coordinates
	 */
	public final double pixelToY(double yPixel, Rectangle2D area) {
		// Screen Y grows downward, so a non-inverted scale maps the world minimum to the bottom
		// edge (maxY).
		final double pixelMax = area.getMaxY();
		final double pixelMin = area.getY();

		final double worldMin = this.yScale.scale(this.yRange.getMin());
		final double worldMax = this.yScale.scale(this.yRange.getMax());

		final double result = interpolate(yPixel, worldMin, worldMax, this.yScale.isInverted() ? pixelMin : pixelMax, this.yScale
				.isInverted() ? pixelMax : pixelMin);

		return this.yScale.unscale(result);
	}

	/**
	 * Converts a world coordinate to a screen pixel coordinate along X-axis.
	 * 
	 * @param horizontalCoord
	 *            x coordinate of a point in world coordinates
	 * @param bounds
	 *            screen bounds
	 * @return pixel coordinate along x axis
	 */
	public final double xToPixel(double horizontalCoord, Rectangle2D bounds) {
		final double pixelMin = bounds.getX();
		final double pixelMax = bounds.getMaxX();

		final double worldMin = this.xScale.scale(this.xRange.getMin());
		final double worldMax = this.xScale.scale(this.xRange.getMax());

		// The value is scaled before interpolating so that it matches the scaled bounds.
		final double result = interpolateInverse(this.xScale.scale(horizontalCoord), worldMin, worldMax, this.xScale.isInverted() ? pixelMax
				: pixelMin, this.xScale.isInverted() ? pixelMin : pixelMax);

		return result;
	}

	/**
	 * Converts a world coordinate to a screen pixel coordinate along Y-axis.
	 * 
	 * @param v
	 *            y coordinate of a point in world coordinates
	 * @param bounds
	 *            screen bounds
	 * @return pixel coordinate along y axis
	 */
	public final double yToPixel(double v, Rectangle2D bounds) {
		final double pixelMax = bounds.getMaxY();
		final double pixelMin = bounds.getY();

		final double worldMin = this.yScale.scale(this.yRange.getMin());
		final double worldMax = this.yScale.scale(this.yRange.getMax());

		final double result = interpolateInverse(this.yScale.scale(v), worldMin, worldMax, this.yScale.isInverted() ? pixelMin : pixelMax,
				this.yScale.isInverted() ? pixelMax : pixelMin);

		return result;
	}

	/**
	 * Returns a length in pixels of a length along x axis in world coordinates.
	 * This method is useful if you have a length in world coordinates like for
	 * example bar size, and would to get its size in screen pixels. The result
	 * is always non-negative, whatever the direction of the transform.
	 * 
	 * @param length
	 *            length in world coordinates
	 * @param area
	 *            screen bounds
	 * @return corresponding length in screen pixels
	 */
	public final double scaleLength(double length, Rectangle2D area) {
		// Example: an x range of 0..10 drawn over 200 pixels turns a length of 2 into 40 pixels.
		final double v0 = xToPixel(0, area);
		final double v1 = xToPixel(length, area);

		return Math.abs(v1 - v0);
	}

	/**
	 * Returns the xRange.
	 * 
	 * @return the xRange.
	 */
	public final Range getXRange() {
		return this.xRange;
	}

	/**
	 * Returns the yRange.
	 * 
	 * @return the yRange.
	 */
	public final Range getYRange() {
		return this.yRange;
	}

	/**
	 * Returns the xScale.
	 * 
	 * @return the xScale.
	 */
	public final Scale getXScale() {
		return this.xScale;
	}

	/**
	 * Returns the yScale.
	 * 
	 * @return the yScale.
	 */
	public final Scale getYScale() {
		return this.yScale;
	}

	/**
	 * Sets the xRange.
	 * 
	 * @param val
	 *            the val.
	 */
	public final void setXRange(Range val) {
		// The range is kept by reference, so later changes to that Range object move this
		// transform too.
		this.xRange = val;
	}

	/**
	 * Sets the yRange.
	 * 
	 * @param val
	 *            the val.
	 */
	public final void setYRange(Range val) {
		this.yRange = val;
	}

	/**
	 * Sets the xScale.
	 * 
	 * @param val
	 *            the val.
	 */
	public final void setXScale(Scale val) {
		this.xScale = val;
	}

	/**
	 * Sets the yScale.
	 * 
	 * @param val
	 *            the val.
	 */
	public final void setYScale(Scale val) {
		this.yScale = val;
	}
}
