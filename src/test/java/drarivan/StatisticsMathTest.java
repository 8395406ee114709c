/*
 * Checks numerical routines against results worked out by hand: matrix determinant and row and
 * column edits, Hodrick-Prescott trend, autocorrelation and Yule-Walker forecast, histogram
 * binning and Jarque-Bera, rounding, log-gamma and the chi-square CDF, linear regression
 * statistics, and several curve fits. The inputs are exact, so most tolerances are near machine
 * precision.
 */
package drarivan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Matrices, filters, fits and test statistics on values whose results are known.
 */
public class StatisticsMathTest {

	@Test
	public void matrixDeterminantAndStructure() {
		// Cofactor expansion: 1·(50 - 48) - 2·(40 - 42) + 3·(32 - 35) = 2 + 4 - 9 = -3.
		assertEquals(-3.0, new DoubleMatrix(new double[][] {{1, 2, 3}, {4, 5, 6}, {7, 8, 10}}).determinant(), 1e-12);
		assertEquals(-1.0, new DoubleMatrix(new double[][] {{0, 1}, {1, 0}}).determinant(), 0);
		DoubleMatrix m = new DoubleMatrix(2, 2);
		m.set(1, 0, 0);
		m.insertRow(1, new double[] {5, 6});
		// After this insert the matrix is [[7,0,0],[8,5,6],[9,0,0]], so column 2 is (0, 6, 0).
		m.insertColumn(0, new double[] {7, 8, 9});
		assertArrayEquals(new double[] {0, 6, 0}, m.column(2), 0);
		m.removeColumn(1);
		assertArrayEquals(new double[] {7, 8, 9}, m.column(0), 0);
		// Row and column bounds are inclusive: rows 1 to 2 of column 0 give (8, 9).
		assertArrayEquals(new double[] {8, 9}, m.submatrix(1, 2, 0, 1).column(0), 0);
		m.removeRow(0);
		// getAssetCount counts rows: three rows minus one.
		assertEquals(2, m.getAssetCount());
		assertEquals(2, m.getColumnCount());
	}

	@Test
	public void hodrickPrescottFilter() {
		// (I + K'K) tau = (0, 1, 0) with lambda 1 gives (2/7, 3/7, 2/7).
		assertArrayEquals(new double[] {2 / 7.0, 3 / 7.0, 2 / 7.0},
			new HodrickPrescottFilter(1).trend(new double[] {0, 1, 0}), 1e-12);
		double[] line = {1, 3, 5, 7, 9, 11};
		// A straight line has zero second differences, so the penalty adds nothing and the trend
		// equals the data even at lambda 1600.
		assertArrayEquals(line, new HodrickPrescottFilter(1600).trend(line), 1e-9);
		double[] y = {1, 3, 2, 5, 4, 6};
		// Lambda 0 removes the smoothing penalty, so the trend is the data itself.
		assertArrayEquals(y, new HodrickPrescottFilter(0).trend(y), 1e-12);
	}

	@Test
	public void yuleWalkerAndAutocorrelation() {
		double[] y = {1, 2, 3, 4, 5};
		// Mean 3, deviations -2..2 with squares summing to 10; lag-1 products sum to 4, giving 4 /
		// 10 = 0.4.
		assertEquals(0.4, SeriesMath.autoCorrelation(y, 1), 1e-12);
		// Each forecast is 3 + 0.4·(previous value - 3), e.g. 3 + 0.4·(1 - 3) = 2.2; the first
		// entry is y[0].
		assertArrayEquals(new double[] {1, 0.4}, SeriesMath.autoCorrelations(y, 0, 1), 1e-12);
		// r0 = 2, r1 = 0.8 give phi = 0.4 around the mean 3
		assertArrayEquals(new double[] {1, 2.2, 2.6, 3.0, 3.4}, new YuleWalker(y, 1, false).forecast(), 1e-12);
	}

	@Test
	public void histogramAndJarqueBera() {
		// With width 1 the values split as {0.1, 0.2}, {1.5}, {2.0, 2.9}, so 2.0 falls in the
		// third bin and the counts are 2, 1, 2.
		double[][] bins = HistogramBinner.bin(new double[] {0.1, 0.2, 1.5, 2.0, 2.9}, 1.0);
		assertArrayEquals(new double[] {1, 2, 3}, bins[0], 1e-12);
		assertArrayEquals(new double[] {2, 1, 2}, bins[1], 0);
		assertEquals(3 * Math.pow(4, -1 / 3.0), HistogramBinner.optimalBinWidth(new double[] {1, 2, 3, 4}), 1e-12);
		// Constant data gives a width of 1.
		assertEquals(1.0, HistogramBinner.optimalBinWidth(new double[] {2, 2, 2}), 0);
		double[] x = {1, 2, 3, 4};
		// Skewness is 0 and kurtosis is 2.5625 / 1.25² = 1.64, so the excess is -1.36; with two
		// degrees of freedom the p-value is exp(-JB / 2).
		assertEquals(4 / 6.0 * 1.36 * 1.36 / 4, JarqueBeraTest.jarqueBeraStatistic(x), 1e-12);
		assertEquals(Math.exp(-4 / 12.0 * 1.36 * 1.36 / 4), JarqueBeraTest.jarqueBeraPValue(x), 1e-12);
	}

	@Test
	public void emptyBinningResetsTheHistogramTotal() {
		HistogramData h = new HistogramData();
		h.setBinnedData(new double[] {1, 2, 3}, 1);
		h.setBinnedData(new double[0], 1);
		h.addItem(new HistogramBin(0, 1, 2));
		// Rebinning to an empty array clears the earlier total, so the single added bin is the
		// whole and has y 1.0.
		assertEquals(1.0, h.getY(0), 0);
	}

	@Test
	public void roundToNearest() {
		assertEquals(0.1, Statistics.roundTo(0.1, 1), 0);
		// Rounds to one decimal: 1.21 becomes 1.2, and 0.1 stays 0.1.
		assertEquals(1.2, Statistics.roundTo(1.21, 1), 0);
	}

	@Test
	public void gammaAndChiSquare() {
		// Γ(5) = 4! = 24 and Γ(1/2) = √π.
		assertEquals(Math.log(24), Pair.logGamma(5), 1e-12);
		assertEquals(Math.log(Math.sqrt(Math.PI)), Pair.logGamma(0.5), 1e-12);
		// With 2 degrees of freedom the CDF is 1 - exp(-x / 2), so x = 2 gives 1 - e^-1; the next
		// two arguments are the 95% quantiles for 1 and 4 degrees of freedom.
		assertEquals(1 - Math.exp(-1), SeriesData.chiSquareCdf(2, 2), 1e-12);
		assertEquals(0.95, SeriesData.chiSquareCdf(1, 3.841458820694124), 1e-9);
		assertEquals(0.95, SeriesData.chiSquareCdf(4, 9.487729036781154), 1e-9);
	}

	@Test
	public void linearRegressionStatistics() {
		double[] x = {1, 2, 3, 4};
		double[] y = {1, 3, 2, 4};
		// Slope 4 / 5 = 0.8 and intercept 2.5 - 0.8·2.5 = 0.5, so the fit at 4 is 3.7.
		Fit fit = new LinearFit(x, y).getFit();
		assertEquals(3.7, fit.evaluate(4), 1e-12);
		double[] e = RegressionStats.residuals(x, y, fit);
		assertArrayEquals(new double[] {-0.3, 0.9, -0.9, 0.3}, e, 1e-12);
		// Residual sum 1.8 over total sum 5 gives 1 - 0.36.
		assertEquals(0.64, RegressionStats.rSquared(e, y), 1e-12);
		// 1 - 0.36·(4 - 1) / (4 - 1 - 1) = 0.46.
		assertEquals(0.46, RegressionStats.adjustedRSquared(0.64, 4, 1), 1e-12);
		// √(1.8 / (4 - 2)).
		assertEquals(Math.sqrt(0.9), RegressionStats.standardError(e, 1), 1e-12);
		// 0.64 / 1 divided by 0.36 / 2.
		assertEquals(0.64 / 0.18, RegressionStats.fStatistic(0.64, 4, 1), 1e-12);
		// F(1, 2) is the square of t(2), whose two-sided p at t = 4/3·√2 is 0.2
		assertEquals(0.2, RegressionStats.fStatisticPValue(0.64, 4, 1), 1e-9);
	}

	@Test
	public void curveFits() {
		double[] x = {1, 2, 3, 4};
		double[] quadratic = new double[4], exp = new double[4], power = new double[4], inverse = new double[4],
			log = new double[4];
		for (int i = 0; i < 4; i++) {
			quadratic[i] = 1 - x[i] + 2 * x[i] * x[i];
			exp[i] = Math.exp(1 + 0.5 * x[i]);
			power[i] = 3 * x[i] * x[i];
			inverse[i] = 1 + 2 / x[i];
			log[i] = 2 + 3 * Math.log(x[i]);
		}
		// Three coefficients are returned from the constant term up, (1, -1, 2); the derivative -1
		// + 4x at 5 is 19.
		Polynomial p = new PolynomialFit(x, quadratic, 3).getPolynomial();
		assertArrayEquals(new double[] {1, -1, 2}, p.getCoefficients(), 1e-9);
		assertEquals(19.0, p.derivative().evaluate(5), 1e-9);
		// ln y is linear in x, so the model at 5 is exp(1 + 0.5·5) = exp(3.5); the power, inverse
		// and log fits likewise give 3·25, 1 + 2/5 and 2 + 3 ln 5.
		assertEquals(Math.exp(3.5), new ExponentialFit(x, exp).getModel().evaluate(5), 1e-9);
		assertEquals(75.0, new PowerFit(x, power).getModel().evaluate(5), 1e-9);
		assertEquals(1.4, new InverseFit(x, inverse).getModel().evaluate(5), 1e-12);
		assertEquals(2 + 3 * Math.log(5), new LogLogFit(x, log).getModel().evaluate(5), 1e-12);
	}
}
