package drarivan;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * An image element on the surface of the chart; it paints nothing.
 */
public class ImageShape extends ChartElement3 {

  public ImageShape() {
    super("Image", "Image");
  }

  /**
   * Paints nothing, not even handles. Together with hitTest always returning false, the element
   * is never hit by a selection.
   */
  @Override
  public final void draw(Graphics2D graphics, ChartTransform chartTransform, Rectangle paintArea) {
  }

  @Override
  public final void layoutPoints(XYSeries xySeries, double x0, double y0, double x1, double y1) {
    this.getPoint(0).moveTo(x0, y0);
    this.getPoint(1).moveTo(x1, y1);
  }

  @Override
  public final boolean hitTest(ChartTransform chartTransform, Rectangle paintArea, Rectangle2D selection) {
    return false;
  }
}
