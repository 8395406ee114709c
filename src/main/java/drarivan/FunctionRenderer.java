package drarivan;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * Renderer of the FUNCTION type; it draws nothing and is never hit.
 */
public class FunctionRenderer extends ChartElement2 {
	/**
	 * Instantiates FunctionRenderer class.
	 */
	public FunctionRenderer() {
		super();
	}

	/**
	 * Draws a chart.
	 * 
	 * @param gc
	 *            the graphics context
	 * @param area
	 *            the graphics area
	 * @param t
	 *            chart transform
	 * @param selection
	 *            domain range
	 * @param series
	 *            data renderer
	 */
	@Override
	public final void draw(Graphics2D gc, Rectangle area, ChartTransform t, ValueRange selection, DataRenderer2 series) {}

	/**
	 * Returns true if provided mouse region intersects chart elements
	 * 
	 * @param area
	 * @param t
	 * @param series
	 * @param mouseRegion
	 * @return always false
	 */
	@Override
	public final boolean isHit(Rectangle area, ChartTransform t, Series2 series, Rectangle2D mouseRegion) {
		// Always reports no hit, so the mouse never selects this renderer.
		return false;
	}

	/**
	 * Returns readable name of this renderer.
	 * 
	 * @return readable name of this renderer
	 */
	@Override
	public final String getLabel() {
		// Label identifying this renderer type as FUNCTION.
		return "FUNCTION";
	}
}
