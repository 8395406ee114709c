/*
 * Draws a line across the full width of the paint area at the y of its single point; only that y
 * is used for drawing and hit testing.
 */
package drarivan;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * Draws a horizontal line on the surface of the chart.
 */
public class HorizontalLine extends ChartElement3 {

  public HorizontalLine() {
    super("HLine", "Horizontal Line");
  }

  @Override
  public final void draw(Graphics2D g2, ChartTransform chartTransform, Rectangle paintArea) {
    int x0 = paintArea.x;
    int y0 = this.getPoint(0).screenY(chartTransform, paintArea);
    int x1 = paintArea.x + paintArea.width;
    int y1 = this.getPoint(0).screenY(chartTransform, paintArea);
    g2.setPaint(this.getColor());
    g2.setStroke(this.getStroke());
    g2.drawLine(x0, y0, x1, y1);
    if(this.isVisible()) {
      // When visible, the point's x is reset to the chart x at the horizontal center of the paint
      // area, so the point stays within the visible span whatever x it was given.
      this.getPoint(0).setX(chartTransform.pixelToX(paintArea.getX() + (double) paintArea.width / 2.0D, paintArea));
    }
    super.paintIfVisible(g2, chartTransform, paintArea);
  }

  @Override
  public final void layoutPoints(XYSeries xySeries, double x0, double y0, double x1, double y1) {
    // Only y1, from the second coordinate pair, is used; both x values and y0 are ignored.
    this.getPoint(0).setY(y1);
  }

  @Override
  public final void updatePointCoords(DataPoint currentPoint, XYSeries xySeries, double xAxisVal, double yAxisVal) {
    // Dragging changes only y; x stays as draw last set it.
    currentPoint.setY(yAxisVal);
  }

  @Override
  public final boolean hitTest(ChartTransform chartTransform, Rectangle paintArea, Rectangle2D selection) {
    return selection.intersectsLine(paintArea.x, this.getPoint(0).screenY(chartTransform, paintArea), paintArea.x + paintArea.width, this.getPoint(0).screenY(chartTransform, paintArea));
  }
}
