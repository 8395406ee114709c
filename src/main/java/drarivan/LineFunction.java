/*
 * Straight line through two points in either plain y or log y; the constructor stores the start
 * point and slope, and valueAt extends the line to any x.
 */
package drarivan;

/**
 * A simple line which allows you to define logarithmic or linear slope.
 */
public final class LineFunction {

  public double startX;
  public double startY;
  private double slope;
  private ScaleType scale;

  public LineFunction(double x0, double y0, double x1, double y1, ScaleType type) {
    double dX = x1 - x0;
    double dY = y1 - y0;
    if(type == ScaleType.Logarithmic) {
      // In log mode the slope is the change of ln y per unit x; e.g. y going from 10 to 20 over dx
      // 2 gives ln2/2, so 4 units on y is 40.
      dY = Math.log(y1) - Math.log(y0);
    }
    this.slope = dY / dX;
    this.startX = x0;
    this.startY = y0;
    this.scale = type;
  }

  public final double valueAt(double x) {
    return this.scale == ScaleType.Logarithmic ? this.startY * Math.exp(this.slope * (x - this.startX)) : (this.scale == ScaleType.Linear ? this.startY + (x - this.startX) * this.slope : 0.0D);
  }
}
