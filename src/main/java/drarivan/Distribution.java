package drarivan;

/**
 * A probability distribution or smoothing kernel over a support [min, max]. Subclasses give the
 * density; the cumulative distribution and the quantiles are worked out numerically unless a
 * subclass knows them in closed form.
 */
public abstract class Distribution {
	private double min = 0.0;
	private double max = 0.0;
	private double step = 0.0;
	private KernelType type = KernelType.CONTINUOUS;

	/**
	 * The cumulative distribution at the support grid points, built on first use.
	 */
	private double[] table = null;

	/**
	 * Returns the density at x.
	 */
	public abstract double evaluate(double x);

	/**
	 * Fits the distribution to the data.
	 */
	public abstract void setData(double[] data);

	/**
	 * Returns the distribution parameters; may be null.
	 */
	public abstract Parameter3[] getParameters();

	public abstract String getName();

	/**
	 * Returns the probability of a value at or below x, by integrating the density over the
	 * support grid with the trapezoid rule.
	 */
	public double cumulative(double x) {
		if (x <= min)
			return 0.0;
		if (x >= max)
			return 1.0;
		// The grid is stretched to fit the support exactly. For example, support [0, 1] with step
		// 0.3 gives n = 3 and h = 1/3.
		int n = Math.max(1, (int) Math.round((max - min) / step));
		double h = (max - min) / n;
		// The cached table depends on the density and the support. Only setSupport clears it, so a
		// subclass that changes its density must call setSupport again.
		if (table == null) {
			double[] t = new double[n + 1];
			double previous = evaluate(min);
			for (int i = 1; i <= n; i++) {
				double next = evaluate(min + i * h);
				// t[0] stays 0, the integral up to min.
				t[i] = t[i - 1] + (previous + next) * h / 2.0;
				previous = next;
			}
			table = t;
		}
		double position = (x - min) / h;
		// This clamp keeps i + 1 within the table when rounding puts position at n.
		int i = Math.min((int) position, n - 1);
		// The table is not normalised, so just below max the result is the grid integral of the
		// density.
		return table[i] + (table[i + 1] - table[i]) * (position - i);
	}

	/**
	 * Returns the value x at which the cumulative distribution reaches p, by bisection on the
	 * support.
	 */
	public double quantile(double p) {
		if (p <= 0.0)
			return min;
		if (p >= 1.0)
			return max;
		double lower = min;
		double upper = max;
		// 100 halvings narrow the interval far below double precision. This requires cumulative to
		// be non-decreasing.
		for (int i = 0; i < 100; i++) {
			double middle = (lower + upper) / 2.0;
			if (cumulative(middle) < p)
				lower = middle;
			else
				upper = middle;
		}
		return (lower + upper) / 2.0;
	}

	/**
	 * Sets the support, the grid step used for numeric integration and the type.
	 */
	protected final void setSupport(double min, double max, double step, KernelType type) {
		this.min = min;
		this.max = max;
		this.step = step;
		this.type = type;
		this.table = null;
	}

	/**
	 * Returns the support of the distribution.
	 */
	public final Range getDomain() {
		return new Range(min, max);
	}

	public final KernelType getType() {
		return type;
	}

	@Override
	public String toString() {
		return getName();
	}
}
