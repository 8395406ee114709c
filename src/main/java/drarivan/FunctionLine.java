/*
 * Base for elements drawn as the curve of valueAt between the x positions of two anchor points.
 * draw samples one value per pixel column across that span and joins the samples into a polyline.
 * hitTest approximates the curve across the selection's width by a straight chord. Subclasses
 * supply only valueAt.
 */
package drarivan;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * A function line is a base for any line which renders as an interpolated graph line
 */
public abstract class FunctionLine extends ChartElement3 {

  protected FunctionLine(String id, String displayName) {
    super(id, displayName);
    // Starts with a thin 0.8 stroke, which callers can replace through setStroke.
    this.setStroke(new BasicStroke(0.8F));
  }

  /**
   * Returns the curve's y in axis units for an x in axis units; draw calls it once per pixel
   * column.
   */
  public abstract double valueAt(double xAxisVal);

  @Override
  public final void draw(Graphics2D g2, ChartTransform chartTransform, Rectangle paintArea) {
    g2.setStroke(this.getStroke());
    g2.setPaint(this.getColor());
    int x0 = this.getPoint(0).screenX(chartTransform, paintArea);
    int x1 = this.getPoint(1).screenX(chartTransform, paintArea);
    int startPos = Math.min(x0, x1);
    // One sample per pixel column, with both ends included; e.g. anchors at pixels 40 and 43 give
    // startPos 40 and len 4, sampling columns 40 to 43.
    int len = Math.abs(x0 - x1) + 1;
    int[] xPoints = new int[len];
    int[] yPoints = new int[len];

    for(int i = startPos; i < startPos + len; ++i) {
      double xVal = chartTransform.pixelToX(i, paintArea);
      double yVal = this.valueAt(xVal);
      // Column i is converted to an axis x and back to a pixel, so the stored x is the result of
      // the transform's round trip rather than i itself.
      xPoints[i - startPos] = (int) chartTransform.xToPixel(xVal, paintArea);
      yPoints[i - startPos] = (int) chartTransform.yToPixel(yVal, paintArea);
    }

    g2.drawPolyline(xPoints, yPoints, xPoints.length);
    super.paintIfVisible(g2, chartTransform, paintArea);
  }

  @Override
  public final boolean hitTest(ChartTransform chartTransform, Rectangle paintArea, Rectangle2D selection) {
    // Evaluates the curve only at the selection's left and right edges and tests the straight
    // segment between them, regardless of the anchors' x range.
    double from = chartTransform.pixelToX(selection.getMinX(), paintArea);
    double to = chartTransform.pixelToX(selection.getMaxX(), paintArea);
    double pixFrom = chartTransform.yToPixel(this.valueAt(from), paintArea);
    double pixTo = chartTransform.yToPixel(this.valueAt(to), paintArea);
    return selection.intersectsLine(selection.getMinX(), pixFrom, selection.getMaxX(), pixTo);
  }

  @Override
  public final void layoutPoints(XYSeries xySeries, double x0, double y0, double x1, double y1) {
    this.getPoint(0).moveTo(x0, y0);
    this.getPoint(1).moveTo(x1, y1);
  }
}
