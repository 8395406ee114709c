package drarivan;

import java.util.ArrayList;
import java.util.List;

/**
 * Minimizes the estimation objective of a model by the Nelder-Mead simplex method. Parameter
 * values outside the constraints give an infinite objective.
 */
public final class SimplexMinimizer {
	private ParametricModel model;
	private EstimationMethod method;
	private ErrorDistribution distribution;
	/**
	 * Bound constraints {index, direction, bound}; linear ones keep their own lists.
	 */
	private List bounds = new ArrayList();
	private List linearIndexes = new ArrayList();
	private List linearValues = new ArrayList();
	private List linearTerms = new ArrayList();

	private double[] solution = new double[0];
	private double functionValue = Double.NaN;
	private boolean converged = false;
	private int maxIterations = 0;
	private int evaluations = 0;
	private double tolerance = 0.0;

	/**
	 * @param model the model whose evaluate gives the fitted values
	 * @param method least squares of the residuals, or maximum likelihood of the errors
	 */
	public SimplexMinimizer(ParametricModel model, EstimationMethod method) {
		this.model = model;
		this.method = method;
	}

	/**
	 * Bounds one parameter: direction Bound.BACKWARD keeps it at or above the bound,
	 * FORWARD at or below.
	 */
	public final void addConstraint(int index, int direction, double bound) {
		bounds.add(new double[] {index, direction, bound});
	}

	/**
	 * Bounds the weighted sum of parameters Σ value_i·θ_index_i in the given direction.
	 */
	public final void addLinearConstraint(int[] indexes, double[] values, int direction, double bound) {
		linearIndexes.add(indexes);
		linearValues.add(values);
		// The three lists grow together, and entry i of each belongs to the same constraint.
		linearTerms.add(new double[] {direction, bound});
	}

	private boolean feasible(double[] x) {
		for (Object o : bounds) {
			double[] c = (double[]) o;
			if (!withinBound(x[(int) c[0]], (int) c[1], c[2]))
				return false;
		}
		for (int i = 0; i < linearTerms.size(); i++) {
			int[] indexes = (int[]) linearIndexes.get(i);
			double[] values = (double[]) linearValues.get(i);
			double[] term = (double[]) linearTerms.get(i);
			double sum = 0.0;
			for (int j = 0; j < indexes.length; j++)
				sum += values[j] * x[indexes[j]];
			if (!withinBound(sum, (int) term[0], term[1]))
				return false;
		}
		return true;
	}

	private static boolean withinBound(double value, int direction, double bound) {
		// Any direction other than BACKWARD is treated as an upper bound.
		return direction == Bound.BACKWARD ? value >= bound : value <= bound;
	}

	/**
	 * Returns the sum of squared residuals (LS) or the negative log-likelihood (ML).
	 */
	private double objective(double[] x) {
		// Counted before the feasibility check, so rejected points also count as evaluations.
		evaluations++;
		// Infeasible points get +infinity, so they never beat a vertex with a finite value.
		if (!feasible(x))
			return Double.POSITIVE_INFINITY;
		double[] observed = model.getObserved();
		double[] fitted = model.evaluate(x);
		double f = 0.0;
		// LS ignores the distribution, while ML needs the distribution that minimize sets first.
		if (method == EstimationMethod.LS)
			for (int i = 0; i < observed.length; i++)
				f += (observed[i] - fitted[i]) * (observed[i] - fitted[i]);
		else
			f = -distribution.logLikelihood(observed, fitted, x);
		// NaN is mapped to +infinity too, since NaN < infinity is false.
		return f < Double.POSITIVE_INFINITY ? f : Double.POSITIVE_INFINITY;
	}

	/**
	 * Runs the simplex from the starting values until the objective values of the simplex agree
	 * within the tolerance or the iterations run out.
	 */
	public final void minimize(ErrorDistribution distribution, double[] start, double tolerance, int maxIterations) {
		this.distribution = distribution;
		this.tolerance = tolerance;
		this.maxIterations = maxIterations;
		this.evaluations = 0;
		int n = start.length;
		double[][] simplex = new double[n + 1][];
		double[] f = new double[n + 1];
		simplex[0] = start.clone();
		for (int i = 0; i < n; i++) {
			simplex[i + 1] = start.clone();
			// Each extra vertex moves one coordinate by 5%, or by 0.00025 where that coordinate is
			// 0. Example: 2.0 becomes 2.1.
			simplex[i + 1][i] += start[i] != 0.0 ? 0.05 * start[i] : 0.00025;
		}
		for (int i = 0; i <= n; i++)
			f[i] = objective(simplex[i]);
		converged = false;
		for (int iteration = 0; iteration < maxIterations; iteration++) {
			// order the vertices by objective value
			for (int i = 1; i <= n; i++)
				for (int j = i; j > 0 && f[j] < f[j - 1]; j--) {
					double t = f[j]; f[j] = f[j - 1]; f[j - 1] = t;
					double[] v = simplex[j]; simplex[j] = simplex[j - 1]; simplex[j - 1] = v;
				}
			// This is a relative test. With f[0] = 100 and tolerance 1e-6, the spread may reach
			// about 1e-4, and the added tolerance still allows stopping when f[0] is 0.
			if (Math.abs(f[n] - f[0]) <= tolerance * (Math.abs(f[0]) + tolerance)) {
				converged = true;
				break;
			}
			double[] centroid = new double[n];
			for (int i = 0; i < n; i++)
				for (int j = 0; j < n; j++)
					centroid[j] += simplex[i][j] / n;
			// Factor -1 reflects the worst vertex through the centroid of the others. Example:
			// centroid 1 and worst 3 give -1.
			double[] reflected = move(centroid, simplex[n], -1.0);
			double fr = objective(reflected);
			if (fr < f[0]) {
				double[] expanded = move(centroid, simplex[n], -2.0);
				double fe = objective(expanded);
				if (fe < fr) { simplex[n] = expanded; f[n] = fe; }
				else { simplex[n] = reflected; f[n] = fr; }
			} else if (fr < f[n - 1]) {
				simplex[n] = reflected; f[n] = fr;
			} else {
				// Contracts outside (-0.5) when the reflection beat the worst vertex, and inside
				// (0.5) otherwise.
				double[] contracted = fr < f[n] ? move(centroid, simplex[n], -0.5) : move(centroid, simplex[n], 0.5);
				double fc = objective(contracted);
				if (fc < Math.min(fr, f[n])) {
					simplex[n] = contracted; f[n] = fc;
				} else {
					// shrink towards the best vertex
					for (int i = 1; i <= n; i++) {
						// The best vertex stays fixed, and every other vertex moves halfway
						// towards it and is re-evaluated.
						simplex[i] = move(simplex[0], simplex[i], 0.5);
						f[i] = objective(simplex[i]);
					}
				}
			}
		}
		// If the iterations run out, the last replacement was never sorted in, so the best vertex
		// is searched for.
		int best = 0;
		for (int i = 1; i <= n; i++)
			if (f[i] < f[best])
				best = i;
		solution = simplex[best];
		functionValue = f[best];
	}

	/**
	 * Returns the point centroid + factor·(vertex - centroid).
	 */
	private static double[] move(double[] centroid, double[] vertex, double factor) {
		double[] x = new double[centroid.length];
		for (int i = 0; i < x.length; i++)
			x[i] = centroid[i] + factor * (vertex[i] - centroid[i]);
		return x;
	}

	public final double[] getSolution() {
		return solution;
	}

	public final double getFunctionValue() {
		return functionValue;
	}

	public final boolean isConverged() {
		return converged;
	}

	public final int getMaxIterations() {
		return maxIterations;
	}

	public final int getEvaluations() {
		return evaluations;
	}

	public final double getTolerance() {
		return tolerance;
	}
}
