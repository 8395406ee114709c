package drarivan;

import java.util.Arrays;

/**
 * The empirical distribution of a sample, kept in ascending order.
 */
public final class EmpiricalDistribution {
	private double[] sorted;

	/**
	 * Creates the empirical distribution of the data; the data are copied.
	 *
	 * @param data the sample
	 */
	public EmpiricalDistribution(double[] data) {
		sorted = data.clone();
		Arrays.sort(sorted);
	}

	public final int size() {
		return sorted.length;
	}

	/**
	 * Returns the i-th smallest value.
	 */
	public final double valueAt(int i) {
		return sorted[i];
	}

	/**
	 * Returns the share of values at or below x.
	 */
	public final double cdf(double x) {
		int lower = 0;
		int upper = sorted.length;
		while (lower < upper) {
			// The unsigned shift avoids int overflow in lower + upper.
			int middle = (lower + upper) >>> 1;
			if (sorted[middle] <= x)
				lower = middle + 1;
			else
				upper = middle;
		}
		// lower is the first index holding a value above x. For {1, 2, 2, 3} and x = 2 that index
		// is 3, giving 3/4. Empty data gives NaN.
		return (double) lower / sorted.length;
	}

	/**
	 * Returns the smallest value whose cumulative share reaches p.
	 */
	public final double quantile(double p) {
		// For 4 values and p = 0.5, i = ceil(2) - 1 = 1, the second smallest. The clamp maps p ≤ 0
		// to the smallest value and p > 1 to the largest.
		int i = (int) Math.ceil(p * sorted.length) - 1;
		return sorted[Math.min(sorted.length - 1, Math.max(0, i))];
	}

	public final double interquartileRange() {
		return Statistics.percentile(sorted, 0.75) - Statistics.percentile(sorted, 0.25);
	}

	/**
	 * Returns the sample standard deviation.
	 */
	public final double standardDeviation() {
		return Statistics.stdDev(sorted);
	}

	/**
	 * Returns the range from the smallest to the largest value.
	 */
	public final Range getRange() {
		// Empty data throws here.
		return new Range(sorted[0], sorted[sorted.length - 1]);
	}

	public final String getName() {
		return "Empirical";
	}
}
