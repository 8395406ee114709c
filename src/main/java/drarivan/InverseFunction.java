/*
 * Evaluates b + m/x; for example, b = 1 and m = 2 at x = 4 give 1.5.
 */
package drarivan;

/**
 * Inverse функция
 */
final class InverseFunction implements Fit {
  private final double intercept;
  private final double slope;

  InverseFunction(double b, double m) {
    this.intercept = b;
    this.slope = m;
  }

  @Override
  public final double evaluate(double x) {
    return intercept + slope / x;
  }
}
