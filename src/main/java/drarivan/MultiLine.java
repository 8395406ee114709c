/*
 * Polyline through any number of points; drawing and hit testing both pass the ClosePath flag to
 * the base class so they agree on whether the closing edge exists.
 */
package drarivan;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * Draws a line on the surface of the chart through all points, optionally closing the path.
 */
public class MultiLine extends PolyLineElement {

  public MultiLine() {
    super("MultiLine", "Multi Line");
    setProperty("ClosePath", new Parameter(DataTypes2.booleanType, "Close Path", Boolean.valueOf(false)));
  }

  @Override
  public final void draw(Graphics2D g2, ChartTransform chartTransform, Rectangle paintArea) {
    g2.setColor(this.getColor());
    g2.setStroke(this.getStroke());
    super.drawLine(g2, chartTransform, paintArea, this.isClosePath());
    super.paintIfVisible(g2, chartTransform, paintArea);
  }

  @Override
  public final boolean hitTest(ChartTransform chartTransform, Rectangle paintArea, Rectangle2D selection) {
    return super.intersects(chartTransform, paintArea, selection, this.isClosePath());
  }

  @Override
  public final int getPointCount() {
    // No practical limit, so the element keeps accepting new points.
    return Integer.MAX_VALUE;
  }

  private boolean isClosePath() {
    return (Boolean) this.getPropertyOr("ClosePath", Boolean.valueOf(false));
  }
}
