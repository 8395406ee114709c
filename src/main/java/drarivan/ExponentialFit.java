/*
 * Fits y = e^b·e^(m·x) by ordinary least squares on ln y against x, then wraps the two
 * coefficients in an ExponentialFunction.
 */
package drarivan;

/**
 * Построение экспоненциальной линии тренда
 */
public final class ExponentialFit {
  private Fit model = null;

  public ExponentialFit(double[] x, double[] y) {
    double sxi = 0.0;
    double syi = 0.0;
    double sx2 = 0.0;
    double sxy = 0.0;
    double n = x.length;

    for (int i = 0; i < n; i++) {
      // Every y must be positive: a zero gives -Infinity and a negative gives NaN, and either one
      // spreads to both coefficients.
      double lnyi = Math.log(y[i]);
      sxy += x[i] * lnyi;
      sx2 += x[i] * x[i];
      sxi += x[i];
      syi += lnyi;
    }
    // Вычисляем коэффициенты функции
    double m = (sxy - ((1 / n) * sxi * syi)) / (sx2 - ((1 / n) * (sxi * sxi)));
    double b = (1 / n) * (syi - (m * sxi));
    model = new ExponentialFunction(b, m);
  }

  public final Fit getModel() {
    return model;
  }
}
