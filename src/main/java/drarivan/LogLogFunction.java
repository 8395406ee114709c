/*
 * Evaluates b + m·ln x, so b = 1 and m = 2 at x = e give 3; any x ≤ 0 gives a non-finite result.
 */
package drarivan;

/**
 * LogLog линия тренда.
 */
final class LogLogFunction implements Fit {
    private final double intercept;
    private final double slope;

    LogLogFunction(double b, double m) {
        this.intercept = b;
        this.slope = m;
    }

    @Override
    public final double evaluate(double x) {
        return intercept + slope * Math.log(x);
    }
}
