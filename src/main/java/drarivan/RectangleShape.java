/*
 * Builds a rectangle from two opposite corners as four edge series.
 */
package drarivan;

/**
 * Draws a Rectangle on the surface of the chart.
 */
public class RectangleShape extends AbstractSeriesGroup {

  public RectangleShape() {
    super("Rectangle", "Rectangle");
  }

  @Override
  protected final void layoutSeries(XYSeries xySeries) {
    double x0 = this.getPoint(0).getX();
    double y0 = this.getPoint(0).getY();
    double x1 = this.getPoint(1).getX();
    double y1 = this.getPoint(1).getY();
    // Series 0 and 1 start at the first corner, and series 2 and 3 at the opposite corner.
    this.seriesAt(0).layoutPoints(null, x0, y0, x1, y0);
    this.seriesAt(1).layoutPoints(null, x0, y0, x0, y1);
    this.seriesAt(2).layoutPoints(null, x1, y1, x0, y1);
    this.seriesAt(3).layoutPoints(null, x1, y1, x1, y0);
  }
}
