/*
 * Gives the log-density of a zero-mean normal error with variance h, using no shape parameters.
 */
package drarivan;

/**
 * Normally distributed errors.
 */
public final class NormalErrorDistribution extends ErrorDistribution {

	public NormalErrorDistribution() {
		super("Normal", new String[0], new double[0], 0.0);
	}

	@Override
	protected final double logDensity(double eSquared, double h, double[] shape) {
		// With eSquared = 0 and h = 1 this returns -0.5·ln 2π, about -0.919.
		return -0.5 * (Math.log(2.0 * Math.PI) + Math.log(h) + eSquared / h);
	}
}
