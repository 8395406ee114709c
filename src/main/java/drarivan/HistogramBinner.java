package drarivan;

/**
 * Sorts data into histogram bins of equal width.
 */
public final class HistogramBinner {

	/**
	 * Returns the Freedman-Diaconis bin width 2·IQR·n^(-1/3). Without an interquartile spread
	 * Scott's 3.49·sd·n^(-1/3) is used, and 1 for constant data.
	 */
	public static double optimalBinWidth(double[] x) {
		double factor = Math.pow(x.length, -1.0 / 3.0);
		double width = 2.0 * (Statistics.percentile(x, 0.75) - Statistics.percentile(x, 0.25)) * factor;
		// The negated tests also catch NaN widths, not only zero.
		if (!(width > 0))
			width = 3.49 * Statistics.stdDev(x) * factor;
		if (!(width > 0))
			width = 1.0;
		return width;
	}

	/**
	 * Bins the data. Bins start at the multiple of the width at or below the minimum, each holding
	 * the values from its lower limit up to, not including, its upper limit.
	 *
	 * @return row 0 the upper bin limits, row 1 the counts; no rows for empty data
	 */
	public static double[][] bin(double[] x, double width) {
		if (x.length == 0)
			return new double[0][];
		// With min 3.7, max 9 and width 2, start is 2 and count is floor(7/2) + 1 = 4, with upper
		// limits 4, 6, 8 and 10. The width must be positive.
		double start = Math.floor(Statistics.min(x) / width) * width;
		int count = (int) Math.floor((Statistics.max(x) - start) / width) + 1;
		double[][] table = new double[2][count];
		for (int i = 0; i < count; i++)
			table[0][i] = start + (i + 1) * width;
		for (int i = 0; i < x.length; i++)
			table[1][Math.min(count - 1, (int) Math.floor((x[i] - start) / width))]++;
		return table;
	}
}
