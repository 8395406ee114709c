/*
 * Fits y = b + m·ln x by least squares on ln x against the raw y, then wraps the coefficients in a
 * LogLogFunction.
 */
package drarivan;

public final class LogLogFit {
    private Fit model = null;

    public LogLogFit(double[] x, double[] y) {
        double sxi = 0.0;
        double syi = 0.0;
        double sx2 = 0.0;
        double sxy = 0.0;
        double n = x.length;

        for (int i = 0; i < n; i++) {
            // Every x must be positive; a zero or negative x turns the sums into -Infinity or NaN.
            double lnxi = Math.log(x[i]);
            sxy += lnxi * y[i];
            sx2 += lnxi * lnxi;
            sxi += lnxi;
            syi += y[i];
        }
        // вычисляем коэффициенты модели
        double m = (sxy - ((1 / n) * sxi * syi)) / (sx2 - (1 / n) * (sxi * sxi));
        double b = (1 / n) * (syi - (m *sxi));
        model = new LogLogFunction(b, m);
    }

    public final Fit getModel() {
        return model;
    }
}
