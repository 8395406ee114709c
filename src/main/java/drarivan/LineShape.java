/*
 * Draws a segment between two anchor points, optionally extended toward the right or left edge of
 * the paint area. Each extension is computed in axis units by a LineFunction through both anchors
 * and then converted to pixels. The LineFunction uses a log slope when the y scale is a
 * SemiLogScale, so on either scale the extension follows the drawn segment's direction. The
 * RightExt and LeftExt flags, both off by default, drive drawing and hit testing alike.
 */
package drarivan;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * Draws a line on the surface of the chart.
 */
public class LineShape extends ChartElement3 {

  public LineShape() {
    super("Line", "Line");
    setProperty("RightExt", new Parameter(DataTypes2.booleanType, "Right extension", Boolean.valueOf(false)));
    setProperty("LeftExt", new Parameter(DataTypes2.booleanType, "Left extension", Boolean.valueOf(false)));
  }

  @Override
  public final void draw(Graphics2D g2, ChartTransform chartTransform, Rectangle paintArea) {
    g2.setStroke(this.getStroke());
    g2.setPaint(this.getColor());
    this.getPoints().drawLine(g2, chartTransform, paintArea, 0, 1);
    super.paintIfVisible(g2, chartTransform, paintArea);
    // Extensions are painted after paintIfVisible, in a faded color. Each one runs from the first
    // anchor to an edge, so it overlaps the base segment.
    if(this.isRightExtended() || this.isLeftExtended()) {
      g2.setPaint(withAlpha(this.getColor(), 2.0D));
      g2.setStroke(this.getStroke());
      if(this.isRightExtended()) {
        g2.draw(this.getRightLine(chartTransform, paintArea));
      }

      if(this.isLeftExtended()) {
        g2.draw(this.getLeftLine(chartTransform, paintArea));
      }
    }

  }

  @Override
  public final void layoutPoints(XYSeries xySeries, double x0, double y0, double x1, double y1) {
    this.getPoint(0).moveTo(x0, y0);
    this.getPoint(1).moveTo(x1, y1);
  }

  /**
   * The function is rebuilt from the current anchors on each call, so moved points take effect
   * immediately.
   */
  private LineFunction createFunction(ScaleType currentScaleType) {
    double x0 = this.getPoint(0).getX();
    double y0 = this.getPoint(0).getY();
    double x1 = this.getPoint(1).getX();
    double y1 = this.getPoint(1).getY();
    return new LineFunction(x0, y0, x1, y1, currentScaleType);
  }

  /**
   * Converts a line held in axis units to pixel coordinates, one end at a time.
   */
  private static Line2D.Double toScreen(Line2D.Double line, ChartTransform chartTransform, Rectangle paintArea) {
    double x0 = chartTransform.xToPixel(line.x1, paintArea);
    double y0 = chartTransform.yToPixel(line.y1, paintArea);
    double x1 = chartTransform.xToPixel(line.x2, paintArea);
    double y1 = chartTransform.yToPixel(line.y2, paintArea);
    return new Line2D.Double(x0, y0, x1, y1);
  }

  private Line2D getRightLine(ChartTransform chartTransform, Rectangle paintArea) {
    // On a log y scale, an exponential line in axis units appears straight on screen, so the log
    // form keeps the extension aligned with the segment; any other scale uses the linear form.
    ScaleType currentScaleType = chartTransform.getYScale() instanceof SemiLogScale?ScaleType.Logarithmic:ScaleType.Linear;
    LineFunction function = this.createFunction(currentScaleType);
    // The right-edge pixel is converted to an axis x so the function can supply the matching y;
    // the extension starts at point 0, not point 1.
    double x1 = chartTransform.pixelToX(paintArea.x + paintArea.width, paintArea);
    double y1 = function.valueAt(x1);
    Line2D.Double line = new Line2D.Double(function.startX, function.startY, x1, y1);
    return toScreen(line, chartTransform, paintArea);
  }

  private Line2D getLeftLine(ChartTransform chartTransform, Rectangle paintArea) {
    ScaleType currentScaleType = chartTransform.getYScale() instanceof SemiLogScale?ScaleType.Logarithmic:ScaleType.Linear;
    LineFunction function = this.createFunction(currentScaleType);
    // Same as the right line, but ending at the left edge pixel of the paint area.
    double x1 = chartTransform.pixelToX(paintArea.x, paintArea);
    double y1 = function.valueAt(x1);

    Line2D.Double line = new Line2D.Double(function.startX, function.startY, x1, y1);
    return toScreen(line, chartTransform, paintArea);
  }

  @Override
  public final boolean hitTest(ChartTransform chartTransform, Rectangle paintArea, Rectangle2D selection) {
    // Tests the base segment in pixels first, then each enabled extension; a hit on any of the
    // three counts.
    return selection.intersectsLine(this.getPoint(0).screenX(chartTransform, paintArea), this.getPoint(0).screenY(chartTransform, paintArea), this.getPoint(1).screenX(chartTransform, paintArea), this.getPoint(1).screenY(chartTransform, paintArea))?true:(this.isRightExtended() && this.getRightLine(chartTransform, paintArea).intersects(selection)?true:this.isLeftExtended() && this.getLeftLine(chartTransform, paintArea).intersects(selection));
  }

  private boolean isRightExtended() {
    return (Boolean) this.getPropertyOr("RightExt", Boolean.valueOf(false));
  }

  private boolean isLeftExtended() {
    return (Boolean) this.getPropertyOr("LeftExt", Boolean.valueOf(false));
  }

  /**
   * Only right extension has a public setter; if the RightExt property is absent the call has no
   * effect.
   */
  public final void setRightExtended(boolean rightExtension) {
    Parameter parameter = this.getProperty("RightExt");
    if(parameter != null) {
      parameter.setValue(Boolean.valueOf(rightExtension));
    }

  }
}
