/*
 * Draws a line across the full height of the paint area at the x of its single point; only that x
 * is used for drawing and hit testing.
 */
package drarivan;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * Draws a vertical line on the surface of the chart.
 */
public class VerticalLine extends ChartElement3 {

  public VerticalLine() {
    super("VLine", "Vertical Line");
  }

  @Override
  public final void draw(Graphics2D g2, ChartTransform chartTransform, Rectangle paintArea) {
    int x0 = this.getPoint(0).screenX(chartTransform, paintArea);
    int y0 = paintArea.y;
    int x1 = this.getPoint(0).screenX(chartTransform, paintArea);
    int y1 = paintArea.y + paintArea.height;
    g2.setStroke(this.getStroke());
    g2.setPaint(this.getColor());
    g2.drawLine(x0, y0, x1, y1);
    if(this.isVisible()) {
      // When visible, the point's y is reset to the chart value at the vertical middle of the
      // paint area, so the point stays on screen whatever y it was given.
      this.getPoint(0).setY(chartTransform.pixelToY(paintArea.getY() + (double) paintArea.height / 2.0D, paintArea));
    }
    super.paintIfVisible(g2, chartTransform, paintArea);
  }

  @Override
  public final void layoutPoints(XYSeries xySeries, double x0, double y0, double x1, double y1) {
    // Only x1, from the second coordinate pair, is used; both y values and x0 are ignored.
    this.getPoint(0).setX(x1);
  }

  @Override
  public final void updatePointCoords(DataPoint currentPoint, XYSeries xySeries, double xAxisVal, double yAxisVal) {
    // Dragging changes only x; y stays as draw last set it.
    currentPoint.setX(xAxisVal);
  }

  @Override
  public final boolean hitTest(ChartTransform chartTransform, Rectangle paintArea, Rectangle2D selection) {
    return selection.intersectsLine(this.getPoint(0).screenX(chartTransform, paintArea), paintArea.y, this.getPoint(0).screenX(chartTransform, paintArea), paintArea.y + paintArea.height);
  }
}
