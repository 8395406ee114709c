package drarivan;

/**
 * Draws a line on the surface of the chart with a logarithmic slope.
 */
public class SemiLogLine extends FunctionLine {

  public SemiLogLine() {
    super("SemiLogLine", "Semi-log Line");
  }

  /**
   * Follows an exponential curve through both points. Both y values must be positive, or the
   * result is not a finite number.
   */
  @Override
  public final double valueAt(double xAxisVal) {
    double x0 = this.getPoint(0).getX();
    double x1 = this.getPoint(1).getX();
    double y0 = this.getPoint(0).getY();
    double y1 = this.getPoint(1).getY();
    LineFunction lineFunction = new LineFunction(x0, y0, x1, y1, ScaleType.Logarithmic);
    return lineFunction.valueAt(xAxisVal);
  }
}
