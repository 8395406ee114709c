/*
 * Fits y = e^b·x^m by least squares on ln y against ln x, then wraps the coefficients in a
 * PowerFunction.
 */
package drarivan;

/**
 * Степенная линия тренда.
 */
public final class PowerFit {
    private Fit model = null;

    public PowerFit(double[] x, double[] y) {
        double sxi = 0.0;
        double syi = 0.0;
        double sx2 = 0.0;
        double sxy = 0.0;

        double n = x.length;

        for (int i = 0; i < n; i++) {
            // Both x and y must be positive for the logarithms to stay finite.
            double lnxi = Math.log(x[i]);
            double lnyi = Math.log(y[i]);
            sxy += lnxi * lnyi;
            sx2 += lnxi * lnxi;
            sxi += lnxi;
            syi += lnyi;
        }
        // Вычисление коэффициентов модели
        double m = (sxy - ((1 / n) * sxi * syi)) / (sx2 - ((1 / n) * (sxi * sxi)));
        // b is the intercept in log space, so the fitted scale factor is e^b.
        double b = (1 / n) * (syi - (m * sxi));
        model = new PowerFunction(b, m);
    }

    public final Fit getModel() {
        return model;
    }
}
