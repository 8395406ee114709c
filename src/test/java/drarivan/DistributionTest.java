/*
 * Checks distributions, kernels, a kernel density estimator and the KS test against numbers known
 * in closed form.
 */
package drarivan;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Distributions, kernels and the Kolmogorov-Smirnov test on values whose results are known.
 */
public class DistributionTest {

	@Test
	public void normalDistribution() {
		NormalDistribution n = new NormalDistribution(0, 1);
		assertEquals(0.9750021048517795, n.cumulative(1.96), 1e-12);
		assertEquals(1.959963984540054, n.quantile(0.975), 1e-9);
		assertEquals(0.3989422804014327, n.evaluate(0), 1e-12);
		assertEquals(Double.NEGATIVE_INFINITY, n.quantile(0), 0);
		// setData refits the parameters: mean 3 and sample variance 10 / 4 = 2.5 for 1..5. So mean
		// plus one deviation has cdf 0.8413, and the domain starts six deviations below the mean.
		n.setData(new double[] {1, 2, 3, 4, 5});
		assertEquals(3 + Math.sqrt(2.5), n.quantile(n.cumulative(3 + Math.sqrt(2.5))), 1e-9);
		assertEquals(0.8413447460685429, n.cumulative(3 + Math.sqrt(2.5)), 1e-12);
		assertEquals(3 - 6 * Math.sqrt(2.5), n.getDomain().getMin(), 1e-12);
	}

	@Test
	public void empiricalDistribution() {
		EmpiricalDistribution e = new EmpiricalDistribution(new double[] {3, 1, 2, 4});
		// Two of the sorted values 1 2 3 4 lie at or below 2, so the cdf is 0.5; the quantile
		// steps from 2 to 3 just past 0.5.
		assertEquals(0.5, e.cdf(2), 0);
		assertEquals(0.0, e.cdf(0.5), 0);
		assertEquals(2.0, e.quantile(0.5), 0);
		assertEquals(3.0, e.quantile(0.51), 0);
		assertEquals(1.0, e.valueAt(0), 0);
		assertEquals(4.0, e.getRange().getMax(), 0);
	}

	@Test
	public void kernelsIntegrateNumerically() {
		Distribution[] k = AnalysisFactory.getKernels();
		assertEquals("Uniform", k[1].getName());
		// cdf(0.5) = 0.75 fits a uniform density of 1/2 on -1..1.
		assertEquals(0.75, k[1].cumulative(0.5), 1e-9);
		// Epanechnikov: F(x) = 1/2 + (3x - x^3)/4 reaches 0.75 at x = 0.347296
		assertEquals(0.3472963553, k[2].quantile(0.75), 1e-4);
		// Triangular on -1..1: 1 - (1 - 0.5)^2 / 2 = 0.875.
		assertEquals(0.875, new TriangularKernel().cumulative(0.5), 1e-9);
		assertEquals((1 + Math.sin(Math.PI / 4)) / 2, new CosineKernel().cumulative(0.5), 1e-4);
		assertEquals(1.09375, new BetaKernel(3).evaluate(0), 1e-12);
	}

	@Test
	public void kernelDensityEstimator() {
		KernelDensityEstimator kde = new KernelDensityEstimator(new EmpiricalDistribution(new double[] {-1, 1}),
			new NormalDistribution(0, 1));
		kde.setBandwidth(1.0);
		// Bandwidth 1 averages two unit normals centred at -1 and 1; at 0 both give phi(1) =
		// 0.24197, and by symmetry the cdf is 0.5.
		assertEquals(0.24197072451914337, kde.evaluate(0), 1e-12);
		assertEquals(0.5, kde.cumulative(0), 1e-12);
	}

	@Test
	public void twoSidedKsTestDoublesTheOneSidedP() {
		// The sample lies left of the normal, so D equals D+.
		EmpiricalDistribution e = new EmpiricalDistribution(new double[] {-1.5, -1, -0.7, -0.4, 0.2, 0.3});
		KsTest two = new KsTest(e, new NormalDistribution(0, 1), Alternative.UNEQUAL);
		KsTest one = new KsTest(e, new NormalDistribution(0, 1), Alternative.LARGER);
		assertEquals(one.getStatistic(), two.getStatistic(), 0);
		assertEquals(2 * one.pValue(), two.pValue(), 1e-12);
	}

	@Test
	public void twoSidedKsTestOfACloseFitIsOne() {
		// The sample sits at the normal's quantiles, so the one-sided p is above one half.
		double[] v = new double[20];
		for (int i = 0; i < v.length; i++)
			v[i] = new NormalDistribution(0, 1).quantile((i + 0.5) / v.length);
		// Twice a one-sided p above one half exceeds 1, and the result is exactly 1.0.
		assertEquals(1.0, new KsTest(new EmpiricalDistribution(v), new NormalDistribution(0, 1), Alternative.UNEQUAL).pValue(), 0);
	}

	/**
	 * The timeout fails the test instead of hanging if the search cannot step past the NaN
	 * midpoint.
	 */
	@Test(timeout = 5000)
	public void searchIndexEndsAtANaNGap() {
		// The middle bin's midpoint is NaN, between the finite midpoints 0.5 and 2.5.
		HistogramData h = new HistogramData();
		h.addItem(new HistogramBin(0, 1, 2));
		h.addItem(new HistogramBin(1, Double.NaN, 5));
		h.addItem(new HistogramBin(2, 3, 1));
		assertEquals(-1, KsTest.searchIndex(h, 2.5));
	}
}
