package drarivan;

/**
 * Distribution of the standardized errors of a volatility model, giving the log-likelihood of
 * errors with known conditional variances.
 */
public abstract class ErrorDistribution {
	private String name;
	private String[] shapeNames;
	private double[] shapeValues;
	private double lowerBound;

	/**
	 * @param name the name shown in the option list
	 * @param shapeNames the names of the shape parameters
	 * @param shapeValues the starting values of the shape parameters
	 * @param lowerBound the lower bound of the shape parameters
	 */
	protected ErrorDistribution(String name, String[] shapeNames, double[] shapeValues, double lowerBound) {
		this.name = name;
		this.shapeNames = shapeNames;
		// The arrays are kept by reference, and getShapeValues returns the same array, so changing
		// it alters the starting values.
		this.shapeValues = shapeValues;
		this.lowerBound = lowerBound;
	}

	public final String[] getShapeNames() {
		return shapeNames;
	}

	public final double[] getShapeValues() {
		return shapeValues;
	}

	public final double getLowerBound() {
		return lowerBound;
	}

	/**
	 * Returns the log-likelihood Σ ln f(e_t | h_t) of the errors.
	 *
	 * @param eSquared the squared errors
	 * @param h the conditional variances
	 * @param params the model parameters, the shape parameters being the last ones
	 */
	public final double logLikelihood(double[] eSquared, double[] h, double[] params) {
		double[] shape = new double[shapeNames.length];
		// The shape parameters are read from the end of params. With four model parameters and one
		// shape parameter, the shape is params[4]. params must hold at least as many entries as
		// there are shape names.
		System.arraycopy(params, params.length - shape.length, shape, 0, shape.length);
		double sum = 0.0;
		// eSquared and h are matched by index, so h must be at least as long as eSquared.
		for (int t = 0; t < eSquared.length; t++)
			sum += logDensity(eSquared[t], h[t], shape);
		return sum;
	}

	/**
	 * Returns the log density of one error e with e² = eSquared and variance h.
	 */
	protected abstract double logDensity(double eSquared, double h, double[] shape);

	@Override
	public final String toString() {
		return name;
	}
}
