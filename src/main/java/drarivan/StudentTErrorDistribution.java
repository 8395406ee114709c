package drarivan;

/**
 * Student-t distributed errors scaled to unit variance; the degrees of freedom exceed 2.
 */
public final class StudentTErrorDistribution extends ErrorDistribution {

	public StudentTErrorDistribution() {
		super("Student-t", new String[] {"Degrees of Freedom"}, new double[] {10.0}, 2.0);
	}

	@Override
	protected final double logDensity(double eSquared, double h, double[] shape) {
		double v = shape[0];
		// The v - 2 terms rescale the t distribution to unit variance, which needs v above 2.
		return Pair.logGamma((v + 1.0) / 2.0) - Pair.logGamma(v / 2.0) - 0.5 * Math.log(Math.PI * (v - 2.0))
			- 0.5 * Math.log(h) - (v + 1.0) / 2.0 * Math.log(1.0 + eSquared / (h * (v - 2.0)));
	}
}
