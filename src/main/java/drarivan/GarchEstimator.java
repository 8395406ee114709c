package drarivan;

/**
 * GARCH(p, q) model of the conditional variance of mean-zero errors:
 * h_t = ω + Σα_i·e²_t-i + Σβ_j·h_t-j, with q ARCH terms α and p GARCH terms β.
 */
public final class GarchEstimator extends ParametricModel {
	private int p;
	private int q;
	private double[] e;
	private double[] eSquared;
	private double variance;

	/**
	 * Creates a model.
	 *
	 * @param p the number of GARCH terms
	 * @param q the number of ARCH terms
	 * @param e the errors
	 */
	public GarchEstimator(int p, int q, double[] e) {
		this.p = p;
		this.q = q;
		this.e = e;
		this.eSquared = DesktopTabs.square(e, 2.0);
		// The pre-sample variances and squared errors are the sample variance.
		this.variance = Statistics.mean(eSquared);
	}

	/**
	 * Estimates the parameters by maximum likelihood under the error distribution.
	 */
	public final void fit(ErrorDistribution distribution, ConvergenceSettings settings) {
		clearModel();
		Bound positive = new Bound(Bound.BACKWARD, 0.0);
		// Stationarity: the ARCH and GARCH weights sum to at most 1.
		Derivative stationarity = new Derivative(new Bound(Bound.FORWARD, 1.0));
		// The starting values are ω at a tenth of the sample variance, the α summing to 0.1 and
		// the β to 0.8. Their sum of 0.9 lies inside the stationarity bound.
		addParameter(new Parameter2("Omega", variance * 0.1), positive);
		// With q = 0 or p = 0 the loop is skipped, so there is no division by zero.
		for (int i = 1; i <= q; i++) {
			Parameter2 alpha = new Parameter2("Alpha(" + i + ")", 0.1 / q);
			addParameter(alpha, positive);
			stationarity.addEntry(alpha, 1.0);
		}
		for (int j = 1; j <= p; j++) {
			Parameter2 beta = new Parameter2("Beta(" + j + ")", 0.8 / p);
			addParameter(beta, positive);
			stationarity.addEntry(beta, 1.0);
		}
		addDerivative(stationarity);
		String[] names = distribution.getShapeNames();
		// The order ω, α_1..α_q, β_1..β_p, then shapes is relied on by conditionalVariance through
		// params[i] and params[q + j], and by ErrorDistribution.logLikelihood, which reads the
		// shapes from the end.
		for (int k = 0; k < names.length; k++)
			addParameter(new Parameter2(names[k], distribution.getShapeValues()[k]),
				new Bound(Bound.BACKWARD, distribution.getLowerBound()));
		estimate(EstimationMethod.ML, distribution, settings);
	}

	@Override
	public final double[] getObserved() {
		return eSquared;
	}

	/**
	 * Returns the conditional variances for the parameters ω, α_1..α_q, β_1..β_p.
	 */
	@Override
	public final double[] evaluate(double[] params) {
		double[] h = new double[eSquared.length];
		for (int t = 0; t < h.length; t++)
			h[t] = conditionalVariance(t, params, eSquared, h);
		return h;
	}

	/**
	 * Returns h_t from the squared errors and variances before t; those before the sample are
	 * the sample variance.
	 */
	private double conditionalVariance(int t, double[] params, double[] squared, double[] h) {
		double v = params[0];
		for (int i = 1; i <= q; i++)
			v += params[i] * (t - i >= 0 ? squared[t - i] : variance);
		for (int j = 1; j <= p; j++)
			v += params[q + j] * (t - j >= 0 ? h[t - j] : variance);
		return v;
	}

	public final double[] getConditionalVariance() {
		return getCurrentValues();
	}

	/**
	 * Returns the errors divided by their conditional standard deviations.
	 */
	public final double[] getStandardizedResiduals() {
		double[] h = getCurrentValues();
		double[] z = new double[e.length];
		for (int t = 0; t < z.length; t++)
			z[t] = e[t] / Math.sqrt(h[t]);
		return z;
	}

	/**
	 * Returns the variance forecasts for the next periods; future squared errors are replaced by
	 * their expected value, the forecast variance.
	 */
	public final double[] forecast(int periods) {
		double[] params = getParameterValues();
		double[] h = getCurrentValues();
		int n = h.length;
		double[] hx = new double[n + periods];
		double[] ex = new double[n + periods];
		System.arraycopy(h, 0, hx, 0, n);
		System.arraycopy(eSquared, 0, ex, 0, n);
		for (int t = n; t < hx.length; t++) {
			hx[t] = conditionalVariance(t, params, ex, hx);
			// The forecast variance stands in for the unknown squared error. For GARCH(1,1) this
			// gives h_n+2 = ω + (α+β)·h_n+1.
			ex[t] = hx[t];
		}
		double[] forecast = new double[periods];
		System.arraycopy(hx, n, forecast, 0, periods);
		return forecast;
	}
}
