/*
 * Gives the log density of one error under a generalized error distribution scaled to variance h,
 * with one shape parameter starting at 1.5 and bounded below by 0.
 */
package drarivan;

/**
 * Generalized error distribution of unit variance; shape 2 is the normal distribution.
 */
public final class GeneralizedErrorDistribution extends ErrorDistribution {

	public GeneralizedErrorDistribution() {
		super("GED", new String[] {"Shape"}, new double[] {1.5}, 0.0);
	}

	@Override
	protected final double logDensity(double eSquared, double h, double[] shape) {
		double v = shape[0];
		// Lambda rescales z so the density has unit variance for any shape.
		double lambda = Math.sqrt(Math.pow(2.0, -2.0 / v) * Math.exp(Pair.logGamma(1.0 / v) - Pair.logGamma(3.0 / v)));
		double z = Math.sqrt(eSquared / h);
		return Math.log(v / lambda) - 0.5 * Math.pow(z / lambda, v) - (1.0 + 1.0 / v) * Math.log(2.0)
			- Pair.logGamma(1.0 / v) - 0.5 * Math.log(h);
	}
}
