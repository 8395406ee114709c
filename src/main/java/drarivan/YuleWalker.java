package drarivan;

/**
 * Autoregressive model of order p fitted by the Yule-Walker equations.
 */
public final class YuleWalker {
	private double[] y;
	private double mean;
	private double[] phi;

	/**
	 * Fits the model.
	 *
	 * @param y the series
	 * @param p the order
	 * @param unbiased true to divide the autocovariance of lag h by n-h instead of n
	 */
	public YuleWalker(double[] y, int p, boolean unbiased) {
		this.y = y;
		this.mean = Statistics.mean(y);
		int n = y.length;
		double[] r = new double[p + 1];
		for (int h = 0; h <= p; h++) {
			for (int t = 0; t + h < n; t++)
				r[h] += (y[t] - mean) * (y[t + h] - mean);
			// Example: n = 10 and h = 2 divide by 8 when unbiased, and by 10 otherwise.
			r[h] /= unbiased ? n - h : n;
		}
		// Levinson-Durbin recursion.
		phi = new double[p];
		double e = r[0];
		for (int k = 1; k <= p; k++) {
			double acc = r[k];
			for (int j = 1; j < k; j++)
				acc -= phi[j - 1] * r[k - j];
			// e is r[0]·Π(1-κ²). A constant series has r[0] = 0, which makes κ NaN.
			double kappa = acc / e;
			// Updated into a copy because each new coefficient reads the old ones at mirrored
			// positions.
			double[] next = phi.clone();
			for (int j = 1; j < k; j++)
				next[j - 1] = phi[j - 1] - kappa * phi[k - j - 1];
			next[k - 1] = kappa;
			phi = next;
			e *= 1.0 - kappa * kappa;
		}
	}

	/**
	 * Returns the one-step fitted values; the first p values are the data themselves.
	 */
	public final double[] forecast() {
		int p = phi.length;
		double[] f = new double[y.length];
		for (int t = 0; t < f.length; t++) {
			if (t < p) {
				f[t] = y[t];
				continue;
			}
			f[t] = mean;
			for (int i = 1; i <= p; i++)
				f[t] += phi[i - 1] * (y[t - i] - mean);
		}
		return f;
	}
}
