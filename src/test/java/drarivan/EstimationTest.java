package drarivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

/**
 * Model estimation by the simplex minimiser: GARCH by maximum likelihood, EWMA by least squares.
 */
public class EstimationTest {

	private static double[] garchSample(int n) {
		// A fixed seed gives the same sample and the same fitted values on every run.
		Random random = new Random(7);
		double[] e = new double[n];
		double h = 1.0, previous = 0.0;
		for (int t = 0; t < n; t++) {
			// Omega 0.1, alpha 0.1, beta 0.8: alpha + beta = 0.9 < 1 keeps the variance stationary
			// at 0.1 / (1 - 0.9) = 1.
			h = 0.1 + 0.1 * previous * previous + 0.8 * h;
			e[t] = Math.sqrt(h) * random.nextGaussian();
			previous = e[t];
		}
		return e;
	}

	@Test
	public void garchRecoversItsParameters() {
		// 20000 points keep the estimates within 0.02 and 0.04 of the truth.
		GarchEstimator g = new GarchEstimator(1, 1, garchSample(20000));
		ErrorDistribution normal = new NormalErrorDistribution();
		g.fit(normal, new ConvergenceSettings());
		// Values come in the order omega, alpha, beta, as in the truth array.
		double[] est = g.getParameterValues();
		assertTrue(g.getResults().isConverged());
		assertEquals(0.1, est[1], 0.02);
		assertEquals(0.8, est[2], 0.04);
		// The estimate is at least as likely as the true parameters.
		double[] truth = {0.1, 0.1, 0.8};
		assertTrue(normal.logLikelihood(g.getObserved(), g.evaluate(est), est)
			>= normal.logLikelihood(g.getObserved(), g.evaluate(truth), truth));
		double[] f = g.forecast(2);
		// Each step ahead is omega plus (alpha + beta) times the step before.
		assertEquals(est[0] + (est[1] + est[2]) * f[0], f[1], 1e-12);
	}

	@Test
	public void errorDistributionsAgreeOnNormalShapes() {
		double[] e2 = {0.25, 4.0};
		double[] h = {1.0, 2.0};
		double normal = new NormalErrorDistribution().logLikelihood(e2, h, new double[0]);
		// GED shape 2 is the normal; Student-t tends to it as the degrees of freedom grow.
		assertEquals(normal, new GeneralizedErrorDistribution().logLikelihood(e2, h, new double[] {2.0}), 1e-12);
		// 1e7 degrees of freedom is only close to normal, hence the looser 1e-5.
		assertEquals(normal, new StudentTErrorDistribution().logLikelihood(e2, h, new double[] {1e7}), 1e-5);
	}

	@Test
	public void ewmaAlphaStaysWithinItsBounds() {
		double[] trend = new double[50];
		for (int t = 0; t < trend.length; t++)
			trend[t] = t;
		ExponentialSmoothing m = new ExponentialSmoothing(0.2, trend);
		m.estimate(EstimationMethod.LS, null, new ConvergenceSettings());
		// A trending series is followed best by the largest alpha allowed, 1.
		assertEquals(1.0, m.getParameterValues()[0], 1e-6);
	}
}
