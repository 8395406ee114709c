/*
 * Closed three-point polyline: drawing and hit testing both include the closing edge, and
 * getPointCount limits it to three points.
 */
package drarivan;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * Draws a triangle on the surface of the chart.
 */
public class TriangleShape extends PolyLineElement {

  public TriangleShape() {
    super("Triangle", "Triangle");
  }

  @Override
  public final void draw(Graphics2D g2, ChartTransform chartTransform, Rectangle paintArea) {
    g2.setColor(this.getColor());
    g2.setStroke(this.getStroke());
    super.drawLine(g2, chartTransform, paintArea, true);
    super.paintIfVisible(g2, chartTransform, paintArea);
  }

  @Override
  public final boolean hitTest(ChartTransform chartTransform, Rectangle paintArea, Rectangle2D selection) {
    return super.intersects(chartTransform, paintArea, selection, true);
  }

  @Override
  public final int getPointCount() {
    return 3;
  }
}
