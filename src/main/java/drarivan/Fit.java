package drarivan;

/**
 * A fitted curve y = f(x), as returned by the regression fitters.
 */
public interface Fit {

	/**
	 * Returns the value of the fitted curve at x.
	 *
	 * @param x the independent value
	 * @return the fitted value
	 */
	public double evaluate(double x);
}
