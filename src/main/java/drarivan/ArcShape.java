/*
 * Draws an ellipse that fits inside the screen rectangle spanned by two anchor points. The ellipse
 * is outlined in the element color and filled with a faded version of it. getEllipse recomputes
 * the pixel shape on every call, so draw and hitTest always work from the same geometry.
 */
package drarivan;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

/**
 * Draws an arc on the surface of the chart.
 */
public class ArcShape extends ChartElement3 {

  public ArcShape() {
    super("Arc", "Arc");
  }

  @Override
  public final void draw(Graphics2D g2, ChartTransform chartTransform, Rectangle paintArea) {
    Ellipse2D ellipse = this.getEllipse(chartTransform, paintArea);
    g2.setPaint(this.getColor());
    g2.setStroke(this.getStroke());
    g2.draw(ellipse);
    // The fill uses the same ellipse as the outline but with a more transparent color, so whatever
    // lies under the arc stays visible.
    g2.setPaint(withAlpha(this.getColor(), 4.0D));
    g2.fill(ellipse);
    // The straight segment between the two defining points is drawn only while isVisible holds.
    if(this.isVisible()) {
      this.getPoints().drawLine(g2, chartTransform, paintArea, 0, 1);
    }
    super.paintIfVisible(g2, chartTransform, paintArea);
  }

  private Ellipse2D getEllipse(ChartTransform chartTransform, Rectangle paintArea) {
    int x0 = this.getPoint(0).screenX(chartTransform, paintArea);
    int y0 = this.getPoint(0).screenY(chartTransform, paintArea);
    int x1 = this.getPoint(1).screenX(chartTransform, paintArea);
    int y1 = this.getPoint(1).screenY(chartTransform, paintArea);
    // Width and height are absolute differences and the corner takes the smaller coordinates, so
    // the points may come in either order; e.g. (50,80) and (10,20) give x=10, y=20, w=40, h=60.
    int w = Math.abs(x0 - x1);
    int h = Math.abs(y0 - y1);
    int x = x0 > x1? x1 : x0;
    int y = y0 > y1? y1 : y0;
    return new Ellipse2D.Double(x, y, w, h);
  }

  @Override
  public final void layoutPoints(XYSeries xySeries, double x0, double y0, double x1, double y1) {
    this.getPoint(0).moveTo(x0, y0);
    this.getPoint(1).moveTo(x1, y1);
  }

  @Override
  public final boolean hitTest(ChartTransform chartTransform, Rectangle paintArea, Rectangle2D selection) {
    return this.getEllipse(chartTransform, paintArea).intersects(selection);
  }
}
