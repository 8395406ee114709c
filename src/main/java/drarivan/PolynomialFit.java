/*
 * Fits a polynomial by least squares. It builds the normal equations as an augmented matrix of
 * power sums, solves them by Gaussian elimination, and wraps the coefficients, lowest power first,
 * in a Polynomial.
 */
package drarivan;

/**
 * Линия тренда Полиномиальный вид.
 */
public final strictfp class PolynomialFit {
   private Polynomial polynomial = null;

   public PolynomialFit(double[] x, double[] y, int order) {
      // A non-positive order falls back to 1, which fits only a constant equal to the mean of y.
      if (order <= 0) {
         order = 1;
      }

      // order counts coefficients, not the degree: order 2 gives a 2×3 system with coefficients
      // for x^0 and x^1, which is a straight line.
      double[][] xx = new double[order][order + 1];

      for (int i = 0; i < order; i++) {
         for (int j = 0; j < order; j++) {
            int k = i + j;
            for (int l = 0; l < x.length; l++) {
               // Entry (i,j) sums x^(i+j), and the extra last column sums y·x^i.
               xx[i][j] += Math.pow(x[l], k);
            }
         }
         for (int l = 0; l < x.length; l++) {
            xx[i][order] += y[l] * Math.pow(x[l], i);
         }
      }
      // Решение линейной системы уравнений получает коэффициенты функции.
      double[] coefficients = PolynomialFit.solveLinearSystem(order, xx);
      polynomial = new Polynomial(coefficients);
   }

   /**
    * Вычисляем решение линейной системы уравнений методом Гаусса.
    *
    * @param n - число уравнений
    * @param a - коэффициентов матрицы 'a'.
    */
   private static double[] solveLinearSystem(int n, double[][] a) {
      double x[];
      // Eliminates below each diagonal entry in row order and changes the matrix in place; a zero
      // diagonal entry produces infinite or NaN results.
      for (int i = 0; i < n - 1; i++) {
         for (int k = i + 1; k < n; k++) {
            double t = a[k][i] / a[i][i];
            for (int j = i + 1; j < n + 1; j++) {
               a[k][j] = a[k][j] - t * a[i][j];
            }
            a[k][i] = 0;
         }
      }
      // Back-substitution runs from the last row upward over the upper-triangular matrix that
      // elimination left.
      x = new double[n];
      x[n - 1] = a[n - 1][n] / a[n - 1][n - 1];
      for (int i = n - 2; i >= 0; i--) {
         double t = 0;
         for (int j = i + 1; j < n; j++) {
            t += a[i][j] * x[j];
         }
         x[i] = (a[i][n] - t) / a[i][i];
      }
      return x;
   }

   public final Polynomial getPolynomial() {
      return polynomial;
   }
}
