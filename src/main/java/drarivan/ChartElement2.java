/*
 * Base for chart styles that draw a series, hit-test it against a rectangle and expose a label,
 * which toString also returns.
 */
package drarivan;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public abstract class ChartElement2 {
	public abstract void draw(Graphics2D gc, Rectangle frame, ChartTransform transform, ValueRange range, DataRenderer2 renderer);
	public abstract boolean isHit(Rectangle frame, ChartTransform transform, Series2 series, Rectangle2D rect);
	public abstract String getLabel();
	
	@Override
	public final String toString() {
		return getLabel();
	}
}
