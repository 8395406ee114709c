/*
 * Evaluates e^(b + m·ln x), which equals e^b·x^m; for example, b = 0 and m = 2 at x = 3 give 9.
 */
package drarivan;

/**
 * Степенная линия тренда.
 */
final class PowerFunction implements Fit {
    private final double intercept;
    private final double exponent;

    PowerFunction(double b, double m) {
        this.intercept = b;
        this.exponent = m;
    }

    @Override
    public final double evaluate(double x) {
        return Math.exp(intercept + exponent * Math.log(x));
    }
}
