package drarivan;

/**
 * Exponential averaging technical analysis indicator model.
 */
public final class ExponentialSmoothing
	extends ParametricModel
{
	private double[] values;
	private double seed = 0;
	private int period = 1;
	
	/**
	 * Initialize new exponential smoothing indicator model.
	 * @param alpha Smoothing factor.
	 * @param observed Values.
	 */
	public ExponentialSmoothing(double alpha, double[] observed)
	{
		// Only the magnitude is checked, so negative alpha down to -1 passes despite the message.
		if (Math.abs(alpha) > 1)
			throw new IllegalArgumentException("0 < lambda < 1");

		values = observed;

		// seed is the average of the first half of the values
		configure(alpha, (observed.length + 1) / 2);
	}

	/**
	 * Configures exponential smoothing with alpha and seed period.
	 * @param alpha Smoothing factor.
	 * @param period Number of leading values averaged into the seed.
	 */
	public final void configure(double alpha, int period)
	{
		int len = values.length;
		// Period is clamped to 1..len; for empty input it becomes 0 and the seed is 0/0, i.e. NaN.
		if (period > len)
			period = len;
		
		if (period <= 0)
			period = 1;
		
		if (len == 0)
			period = 0;

		double s = 0;
		for (int i0 = 0; i0 < period; ++i0)
		{
			s += values[i0];
		}
		
		seed = s / period;
		this.period = period;

		clearModel();
		
		Bound lower = new Bound(Bound.BACKWARD, 0);
		Bound upper = new Bound(Bound.FORWARD, 1);

		Parameter2 pAlpha = new Parameter2("Alpha", alpha);

		addParameter(pAlpha, lower, upper);
	}

	/**
	 * Evaluates exponential smoothing over the observed values.
	 * @param pA Parameters; the first one is alpha.
	 * @return Smoothed values.
	 */
	@Override
	public final double[] evaluate(double[] pA)
	{
		int len = values.length;

		double[] res = new double[len];
		
		for (int t = 0; t < res.length; ++t)
		{
			if (t > 0)
			{
				// Lagged form: res[t] uses values[t-1], so the input at t only affects res[t+1].
				res[t] += values[t - 1] * pA[0];
				res[t] += res[t - 1] * (1 - pA[0]);
			}
			else
			{
				// The first output is the seed average, not values[0].
				res[t] = seed;
			}
		}
		return res;
	}

	/**
	 * Returns current averaging period.
	 * @return Averaging period.
	 */
	public final int getPeriod()
	{
		return period;
	}

	@Override
	public final double[] getObserved()
	{
		return values;
	}
}
