package drarivan;

/**
 * A polynomial a0 + a1·x + ... + am·x^m with ascending coefficients.
 */
public class Polynomial implements Fit {
	private double[] coefficients;

	/**
	 * Creates a polynomial.
	 *
	 * @param coefficients the coefficients a0..am in ascending order
	 */
	public Polynomial(double[] coefficients) {
		this.coefficients = coefficients;
	}

	/**
	 * Evaluates the polynomial at x by Horner's rule.
	 */
	@Override
	public final double evaluate(double x) {
		double y = 0.0;
		// Runs from the highest coefficient down, and an empty array gives 0. Example: 1 + 2x +
		// 3x² at x = 2 gives (3·2 + 2)·2 + 1 = 17.
		for (int i = coefficients.length - 1; i >= 0; i--)
			y = y * x + coefficients[i];
		return y;
	}

	/**
	 * Returns the first derivative; a constant gives the zero polynomial.
	 */
	public final Polynomial derivative() {
		// Never empty, so a constant yields [0].
		double[] d = new double[Math.max(1, coefficients.length - 1)];
		for (int i = 1; i < coefficients.length; i++)
			d[i - 1] = i * coefficients[i];
		return new Polynomial(d);
	}

	public final double[] getCoefficients() {
		return coefficients;
	}
}
