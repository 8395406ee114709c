package drarivan;

import java.util.Date;

/**
 *
 * Defines a group of Date-Value data for the comparision algoritms. The values are stored in internal arrays
 * used for the numerical processing.
 *
 */
public class SeriesData {

  //<editor-fold defaultstate="expanded" desc=" public API ">
  /**
   * The array of x values of the series data.
   */
  private double[] xValues;
  /** The column y. @see xValues. */
  private double[] yValues;
  /** The array of dates of the series data. */
  private Date[] dates;

  
  //<editor-fold defaultstate="collapsed" desc=" Contructors ">
  /** Creates a series data object using the given arrays. */
  public SeriesData(Date[] dates, double[] xValues, double[] yValues){
    // The arrays are stored as given, so changes made by the caller show through the getters.
    super();
    this.dates = dates;
    this.xValues = xValues;
    this.yValues = yValues;
  }
  //</editor-fold>


  public final double[] getXValues() {
    // Returns the stored array itself.
    return xValues;
  }

  public final double[] getYValues() {
    return yValues;
  }

  public final Date[] getDates() {
    return dates;
  }

  /** Creates a new instance of SeriesData */
  public SeriesData() {
  }
  
  /**
   * Returns the regularized incomplete beta function evaluated
   * from zero to \p x.
   * @param x The independant variable of the function. Any numeric valie which lies
   * between 0 and 1. 0 is returned when \c x is equal to zero, and it is 1 when it is one.
   * @param alpha The first functions parameter.
   * @param beta The second function parameter.
   * @return Returns the value for the function evaluated at the interval .
   */
  public static double regularizedBeta(double x, double alpha, double beta) {
    // ix holds x^alpha * (1-x)^beta / B(alpha, beta).
    double ix;
    double lbeta;
    // At x = 0 or x = 1 the prefactor is 0, which avoids log(0); at 1 the second branch then
    // returns 1.
    if(x == 0 | x == 1){ // Edge values
      ix = 0;
    } else {
      // The logarithm of x^alpha * (1 - x)^beta / B(alpha, beta).
      lbeta = Pair.logGamma(alpha + beta) - Pair.logGamma(alpha) - Pair.logGamma(beta) + (alpha) * Math.log(x) + beta * Math.log(1 - x);
      ix = Math.exp(lbeta);
    }
    // The regularized interval beta equation.
    if (x < (alpha + 1) /(alpha + beta + 2)) {
      return ix * betaContinuedFraction(x, alpha, beta)/alpha;
    } else {
      return 1 - ix * betaContinuedFraction(1 - x, beta, alpha)/beta;
    }
  }// end of regularized_beta method.

  /**
   * Returns the chi-square distribution function with k degrees of freedom at x, the regularized
   * lower incomplete gamma function P(k/2, x/2).
   * @param k The degrees of freedom.
   * @param x The independant variable; 0 is returned for x of zero or less.
   * @return Returns the probability of a value at or below x.
   */
  public static double chiSquareCdf(int k, double x) {
    double a = k / 2.0;
    double z = x / 2.0;
    if (z <= 0) {
      return 0;
    }
    // The logarithm of z^a * e^-z / Gamma(a).
    double prefix = Math.exp(a * Math.log(z) - z - Pair.logGamma(a));
    if (z < a + 1) {
      // Series expansion of P(a, z).
      double term = 1 / a;
      double sum = term;
      for (int n = 1; n <= MAX_ITERATION; n++) {
        term *= z / (a + n);
        sum += term;
        if (Math.abs(term) < EPSILON * Math.abs(sum)) {
          break;
        }
      }
      return prefix * sum;
    }
    // Continued fraction of Q(a, z) = 1 - P(a, z), evaluated by the modified Lentz method.
    double tiny = 1e-300;
    double b = z + 1 - a;
    double c = 1 / tiny;
    double d = 1 / b;
    double h = d;
    for (int i = 1; i <= MAX_ITERATION; i++) {
      double an = -i * (i - a);
      b += 2;
      d = an * d + b;
      if (Math.abs(d) < tiny) {
        d = tiny;
      }
      c = b + an / c;
      if (Math.abs(c) < tiny) {
        c = tiny;
      }
      d = 1 / d;
      double delta = d * c;
      h *= delta;
      if (Math.abs(delta - 1) < EPSILON) {
        break;
      }
    }
    return 1 - prefix * h;
  }

  /** Iteration limit and convergence tolerance of the continued fraction. */
  private final static int MAX_ITERATION = 10000; // Maximun number of iterations.
  /**
   * The loop stops once successive results differ by less than this fraction of the result.
   */
  private final static double EPSILON = 1e-14;   // Relative convergence tolerance.
  /**
   * Returns the continued fraction expansion of the incomplete beta function.
   * @param x The same as regularizedBeta.
   * @param alpha Same as above.
   * @param beta Same as above.
   * @return Same as above.   */
  private static double betaContinuedFraction(double x, double alpha, double beta) {
    /* Constants used by the coefficients. */
    double ab = alpha + beta;
    // ap and am are alpha+1 and alpha-1, reused by the even and odd coefficients.
    double ap = alpha + 1;
    double am = alpha - 1;

    double result = 1d;
    double A0 = 1D;
    double B0 = 1D;
    double A1, B1, A2, B2, D2;
    D2 = 1d - ab * x / ap;
    for (int m = 1; m <= MAX_ITERATION; m++) {
      double mm = m;
      double twom = mm + mm;
      // Even step coefficient: m(b-m)x / ((a+2m-1)(a+2m)).
      double Cm = mm * (beta - m) * x / ( (am + twom) * (alpha + twom));
      A1 = result + Cm * A0;
      B1 = D2 + Cm * B0;

      // Odd step coefficient: -(a+m)(a+b+m)x / ((a+2m)(a+2m+1)).
      double Rm = - (alpha + mm) * (ab + mm) * x / ((alpha + twom) * (ap + twom));
      A2 = A1 + Rm * result;
      B2 = B1 + Rm * D2;
      double old = result;
      // Rescaling by B2 keeps the recurrence terms from overflowing; after this the denominator is
      // 1.
      A0 = A1 / B2;
      B0 = B1 / B2;
      result = A2 / B2;
      D2 = 1;
      if (Math.abs(result - old) < EPSILON* Math.abs(result)) {
        break;
      }
    }
    // If the loop never converges, the value after MAX_ITERATION steps is returned without any
    // signal.
    return result;
  }// End of continuedFraction.
  //</editor-fold>

}// End of class.
