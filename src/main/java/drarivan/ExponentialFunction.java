/*
 * Evaluates e^b·e^(m·x); for example, b = 0 and m = 1 at x = 2 give e² ≈ 7.389.
 */
package drarivan;

final class ExponentialFunction implements Fit {
  private final double intercept;
  private final double slope;

  ExponentialFunction(double b, double m) {
    this.intercept = b;
    this.slope = m;
  }

  @Override
  public final double evaluate(double x) {
    return Math.exp(intercept) * Math.exp(slope * x);
  }
}
