/*
 * Fits a straight line y = b + m·x by ordinary least squares from four running sums, and stores
 * the coefficients in a RegressionStats.
 */
package drarivan;

// Линейная модель

public final class LinearFit {
    private RegressionStats fit = null;

    public LinearFit(double[] x, double[] y) {
        double sxi = 0.0;
        double syi = 0.0;
        double sx2 = 0.0;
        double sxy = 0.0;
        double n = x.length;

        for (int i = 0; i < n; i++) {
            sxy += x[i] * y[i];
            sx2 += x[i] * x[i];
            sxi += x[i];
            syi += y[i];
        }

        // Вычисление коэффициентов функции. m - угловой коэфициент, b - точка пересечения с осью координат.
        double m = (sxy - ((1 / n) * sxi * syi)) / (sx2 - ((1 / n) * (sxi * sxi)));
        // With m known, b = mean(y) − m·mean(x). For x = {1,2,3} and y = {2,4,6}, the sums 28, 14,
        // 6 and 12 give m = (28−24)/(14−12) = 2 and b = (12−2·6)/3 = 0.
        double b = (1 / n) * (syi - (m * sxi));
        fit = new RegressionStats(b, m);
    }

    public final RegressionStats getFit() {
        return fit;
    }
}
