/*
 * Fits y = b + m/x by least squares on 1/x, summing the transformed x and the raw y, then builds
 * an InverseFunction from the result.
 */
package drarivan;

/**
 * Обратная (гиперболическая) линия тренда.
 */
public final class InverseFit {
  private Fit model = null;

  public InverseFit(double[] x, double[] y) {
    double sxi = 0.0;
    double syi = 0.0;
    double sx2 = 0.0;
    double sxy = 0.0;
    double n = x.length;

    for (int i = 0; i < n; i++) {
      // Any x equal to zero gives an infinite term, which makes the coefficients infinite or NaN.
      double ixi = 1.0 / x[i];
      sxy += ixi * y[i];
      sx2 += ixi * ixi;
      sxi += ixi;
      syi += y[i];
    }
    /** Расчитать коэффициенты функции */
    double m = (sxy - ((1 / n) * sxi * syi)) / (sx2 - ((1 / n) * (sxi * sxi)));
    double b = (1 / n) * (syi - (m * sxi));
    model = new InverseFunction(b, m);
  }

  public final Fit getModel() {
    return model;
  }
}
