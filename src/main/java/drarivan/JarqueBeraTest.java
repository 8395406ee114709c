package drarivan;

/**
 * Jarque-Bera test of normality, from the sample skewness and kurtosis.
 */
public final class JarqueBeraTest {

	/**
	 * Returns JB = n/6·(S² + (K-3)²/4), with the central moments taken over n.
	 */
	public static double jarqueBeraStatistic(double[] x) {
		double n = x.length;
		double m2 = Statistics.moment(x, 2);
		// A zero m2, as for constant data, divides by zero here and in k.
		double s = Statistics.moment(x, 3) / Math.pow(m2, 1.5);
		double k = Statistics.moment(x, 4) / (m2 * m2);
		return n / 6.0 * (s * s + (k - 3.0) * (k - 3.0) / 4.0);
	}

	/**
	 * Returns the p-value of the statistic, the chi-square upper tail with 2 degrees of freedom.
	 */
	public static double jarqueBeraPValue(double[] x) {
		// Closed form of the 2-df upper tail: JB = 0 gives p = 1, JB ≈ 5.99 gives p ≈ 0.05.
		return Math.exp(-jarqueBeraStatistic(x) / 2.0);
	}
}
