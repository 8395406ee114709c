package drarivan;

/**
 * Hodrick-Prescott filter: the trend minimising Σ(y-τ)² + λ·Σ(second differences of τ)².
 */
public final class HodrickPrescottFilter {
	private double lambda;

	/**
	 * Creates a filter.
	 *
	 * @param lambda the smoothing parameter
	 */
	public HodrickPrescottFilter(double lambda) {
		this.lambda = lambda;
	}

	/**
	 * Returns the trend of the series, as long as the series. It solves (I + λK'K)τ = y, K being
	 * the second difference operator, by elimination on the five bands of the matrix.
	 */
	public final double[] trend(double[] y) {
		int n = y.length;
		// band[i][j - i + 2] holds the matrix entry (i, j).
		double[][] band = new double[n][5];
		double[] b = y.clone();
		for (int i = 0; i < n; i++)
			band[i][2] = 1.0;
		double[] k = {1.0, -2.0, 1.0};
		// Each second difference t adds λ·k'k to rows t..t+2, so an interior diagonal is 1 + 6λ.
		// Fewer than three points leave the trend equal to y.
		for (int t = 0; t < n - 2; t++)
			for (int i = 0; i < 3; i++)
				for (int j = 0; j < 3; j++)
					band[t + i][j - i + 2] += lambda * k[i] * k[j];
		// No pivoting is needed: I + λK'K is symmetric positive definite for λ ≥ 0, so every pivot
		// is positive.
		for (int p = 0; p < n; p++) {
			// Only the two rows below and the two columns right of the pivot change, so fill-in
			// stays in the band and the work grows linearly with n.
			for (int i = p + 1; i <= Math.min(p + 2, n - 1); i++) {
				double f = band[i][p - i + 2] / band[p][2];
				for (int j = p; j <= Math.min(p + 2, n - 1); j++)
					band[i][j - i + 2] -= f * band[p][j - p + 2];
				b[i] -= f * b[p];
			}
		}
		double[] tau = new double[n];
		for (int i = n - 1; i >= 0; i--) {
			double s = b[i];
			for (int j = i + 1; j <= Math.min(i + 2, n - 1); j++)
				s -= band[i][j - i + 2] * tau[j];
			tau[i] = s / band[i][2];
		}
		return tau;
	}
}
