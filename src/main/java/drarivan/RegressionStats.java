package drarivan;

/**
 * The straight line y = b + m·x fitted by LinearFit, and the statistics of a fitted regression.
 */
public final class RegressionStats implements Fit {
	private double intercept;
	private double slope;

	/**
	 * Creates the line y = b + m·x.
	 *
	 * @param b the intercept
	 * @param m the slope
	 */
	public RegressionStats(double b, double m) {
		this.intercept = b;
		this.slope = m;
	}

	@Override
	public final double evaluate(double x) {
		return intercept + slope * x;
	}

	/**
	 * Returns the residuals y - f(x).
	 */
	public static double[] residuals(double[] x, double[] y, Fit fit) {
		double[] e = new double[y.length];
		// x and y are paired by index, and x must be at least as long as y.
		for (int i = 0; i < e.length; i++)
			e[i] = y[i] - fit.evaluate(x[i]);
		return e;
	}

	/**
	 * Returns 1 - Σe²/Σ(y-ȳ)².
	 */
	public static double rSquared(double[] residuals, double[] y) {
		double mean = Statistics.mean(y);
		// If all y are equal, tss is 0 and the result is -infinity, or NaN when the residuals are
		// all 0 too.
		double tss = 0.0;
		for (int i = 0; i < y.length; i++)
			tss += (y[i] - mean) * (y[i] - mean);
		return 1.0 - Statistics.sumOfSquares(residuals) / tss;
	}

	/**
	 * Returns 1 - (1-R²)(n-1)/(n-k-1), k being the number of regressors.
	 */
	public static double adjustedRSquared(double rSquared, int n, int k) {
		// Example: R² = 0.9, n = 11, k = 1 gives 1 - 0.1·10/9 ≈ 0.889.
		return 1.0 - (1.0 - rSquared) * (n - 1.0) / (n - k - 1.0);
	}

	/**
	 * Returns the standard error of the regression √(Σe²/(n-k-1)).
	 */
	public static double standardError(double[] residuals, int k) {
		return Math.sqrt(Statistics.sumOfSquares(residuals) / (residuals.length - k - 1.0));
	}

	/**
	 * Returns the F statistic (R²/k)/((1-R²)/(n-k-1)).
	 */
	public static double fStatistic(double rSquared, int n, int k) {
		return (rSquared / k) / ((1.0 - rSquared) / (n - k - 1.0));
	}

	/**
	 * Returns the upper tail probability of the F statistic with k and n-k-1 degrees of freedom.
	 */
	public static double fStatisticPValue(double rSquared, int n, int k) {
		double f = fStatistic(rSquared, n, k);
		double d1 = k;
		double d2 = n - k - 1.0;
		// Upper tail through the beta relation P(F ≤ f) = I(d1·f/(d1·f + d2); d1/2, d2/2).
		return 1.0 - SeriesData.regularizedBeta(d1 * f / (d1 * f + d2), d1 / 2.0, d2 / 2.0);
	}
}
