/*
 * Marks up to nine wave points with half-circles and labels, and attaches a Fibonacci trend grid
 * once six points exist. Each point mutation (setPoint, addPoint, updatePointCoords) runs the
 * parent's logic first and then updateTrendLine, so the grid's anchors follow points 0 and 5. draw
 * pushes a faded color, the stroke and this element's RightExt flag into the grid before painting
 * it. Hit testing checks a 16-pixel square around each point and, from six points on, the grid.
 */
package drarivan;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * An Elliott wave chart element.
 */
public class ElliottWaves extends PolyLineElement {

  /**
   * One label per point index, with an empty label at index 0; the array length, 9, is also what
   * getPointCount returns.
   */
  private static final String[] LABELS = {"", "1", "2", "3", "4", "5", "A", "B", "C"};

  public ElliottWaves() {
    super("ElliottWaves", "Elliott Waves");
    setProperty("RightExt", new Parameter(DataTypes2.booleanType, "Right extension", Boolean.valueOf(true)));
    addChild(new FibonacciTrendGrid());
  }

  @Override
  public final void draw(Graphics2D g2, ChartTransform chartTransform, Rectangle paintArea) {
    g2.setColor(getColor());
    g2.setStroke(getStroke());
    g2.setFont(getFont());
    PointCollection dp = getPoints();
    FontMetrics fm = g2.getFontMetrics(getFont());
    int textHeight = fm.getHeight();
    int size = dp.size();

    int x;
    int y;
    for(int i = 0; i < size; ++i) {
      x = dp.getPoint(i).screenX(chartTransform, paintArea);
      y = dp.getPoint(i).screenY(chartTransform, paintArea);
      int r = 8;
      // Odd indices get an upper half-circle (0 to 180 degrees) with the label above it. Even
      // indices get a lower one with the label below, shifted down by the text height because
      // drawString places text at its baseline.
      if(i % 2 != 0) {
        g2.drawArc(x - r, y - r, 2 * r, 2 * r, 0, 180);
        g2.drawString(LABELS[i], x, y - r - 4);
      } else {
        g2.drawArc(x - r, y - r, 2 * r, 2 * r, 180, 180);
        g2.drawString(LABELS[i], x, y + textHeight + r + 4);
      }
    }
    // The grid is drawn once there are six points, when updateTrendLine lays it out.
    if(size > 5) {
      FibonacciTrendGrid trendGrid = (FibonacciTrendGrid) getChild(0);
      trendGrid.setColor(withAlpha(getColor(), 1.5D));
      trendGrid.setStroke(getStroke());
      // The grid's RightExt is overwritten on every draw, so this element's setting replaces any
      // value set on the child directly; the flag is passed as its string form.
      boolean rightExtended = (Boolean) getPropertyOr("RightExt", Boolean.valueOf(true));
      Parameter p = trendGrid.getProperty("RightExt");
      if(p != null) {
        p.setValueFromString(rightExtended + "");
      }
      trendGrid.draw(g2, chartTransform, paintArea);
    }
    if(isVisible()) {
      super.drawLine(g2, chartTransform, paintArea, false);
      super.paintIfVisible(g2, chartTransform, paintArea);
    }
  }

  /**
   * Lays the grid out between point 0 and point 5, and does nothing with fewer than six points,
   * matching the size checks in draw and hitTest.
   */
  private void updateTrendLine() {
    if(this.getPoints().size() > 5) {
      ((FibonacciTrendGrid) this.getChild(0)).layoutPoints(null, this.getPoint(0).getX(), this.getPoint(0).getY(), this.getPoint(5).getX(), this.getPoint(5).getY());
    }

  }

  @Override
  public final void setPoint(XYSeries xySeries, int pointIdx, double xAxisVal, double yAxisVal) {
    super.setPoint(xySeries, pointIdx, xAxisVal, yAxisVal);
    this.updateTrendLine();
  }

  @Override
  public final void addPoint(XYSeries xySeries, double x, double y) {
    super.addPoint(xySeries, x, y);
    this.updateTrendLine();
  }

  @Override
  public final void updatePointCoords(DataPoint dataPoint, XYSeries xySeries, double xAxisVal, double yAxisVal) {
    super.updatePointCoords(dataPoint, xySeries, xAxisVal, yAxisVal);
    this.updateTrendLine();
  }

  @Override
  public final boolean hitTest(ChartTransform chartTransform, Rectangle paintArea, Rectangle2D selection) {
    PointCollection dp = this.getPoints();
    for(int i = 0; i < dp.size(); ++i) {
      DataPoint currentPoint = dp.getPoint(i);
      int x = currentPoint.screenX(chartTransform, paintArea);
      int y = currentPoint.screenY(chartTransform, paintArea);
      int r = 8;
      if(selection.intersects(x - r, y - r, 2 * r, 2 * r)) {
        return true;
      }
    }

    // The grid is only tested once it can have been laid out, that is with six or more points.
    if(dp.size() > 5 && this.intersectsChildren(chartTransform, paintArea, selection)) {
      return true;
    }
    return false;
  }

  @Override
  public final int getPointCount() {
    return LABELS.length;
  }

}
