package drarivan;

/**
 * Autocorrelations of a series.
 */
public final class SeriesMath {

	/**
	 * Returns the lag-k autocorrelation Σ(y_t-ȳ)(y_t+k-ȳ)/Σ(y_t-ȳ)²; lag 0 gives 1.
	 */
	public static double autoCorrelation(double[] y, int k) {
		double mean = Statistics.mean(y);
		double num = 0.0;
		double den = 0.0;
		for (int t = 0; t < y.length; t++) {
			den += (y[t] - mean) * (y[t] - mean);
			// The numerator has n-k terms but the denominator has all n, so higher lags shrink
			// towards 0. A constant series gives NaN.
			if (t + k < y.length)
				num += (y[t] - mean) * (y[t + k] - mean);
		}
		return num / den;
	}

	/**
	 * Returns the autocorrelations of lags from..to, both included.
	 */
	public static double[] autoCorrelations(double[] y, int from, int to) {
		double[] r = new double[to - from + 1];
		for (int i = 0; i < r.length; i++)
			r[i] = autoCorrelation(y, from + i);
		return r;
	}
}
