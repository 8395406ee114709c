package drarivan;

/**
 * The normal distribution with a mean and a standard deviation.
 */
public final class NormalDistribution extends Distribution {
	private double mean;
	private double sd;

	/**
	 * Creates a normal distribution.
	 *
	 * @param mean the mean
	 * @param sd the standard deviation
	 */
	public NormalDistribution(double mean, double sd) {
		init(mean, sd);
	}

	private void init(double mean, double sd) {
		this.mean = mean;
		this.sd = sd;
		// The support covers six standard deviations on either side.
		setSupport(mean - 6.0 * sd, mean + 6.0 * sd, sd / 100.0, KernelType.CONTINUOUS);
	}

	/**
	 * Sets the mean and the sample standard deviation of the data.
	 */
	@Override
	public final void setData(double[] data) {
		init(Statistics.mean(data), Statistics.stdDev(data));
	}

	@Override
	public final double evaluate(double x) {
		// A zero sd makes z infinite or NaN.
		double z = (x - mean) / sd;
		return Math.exp(-0.5 * z * z) / (sd * Math.sqrt(2.0 * Math.PI));
	}

	@Override
	public final double cumulative(double x) {
		return standardCdf((x - mean) / sd);
	}

	/**
	 * Returns mean + sd·Φ⁻¹(p); p = 0 and p = 1 give the infinite ends.
	 */
	@Override
	public final double quantile(double p) {
		// Returning the infinities here keeps p = 0 and p = 1 away from log(0) in
		// standardQuantile.
		if (p <= 0.0)
			return Double.NEGATIVE_INFINITY;
		if (p >= 1.0)
			return Double.POSITIVE_INFINITY;
		return mean + sd * standardQuantile(p);
	}

	@Override
	public final Parameter3[] getParameters() {
		return new Parameter3[] {new Parameter3("Mean", mean), new Parameter3("Std. Deviation", sd)};
	}

	@Override
	public final String getName() {
		return "Normal";
	}

	/**
	 * Standard normal distribution function (Hart's double precision approximation).
	 */
	private static double standardCdf(double z) {
		// c is the upper tail P(Z > |z|); symmetry gives the lower tail. At z = 0 the ratio n/d is
		// 0.5.
		double a = Math.abs(z);
		double c;
		// Beyond 37 the tail is taken as exactly 0, so the result is 0 or 1.
		if (a > 37.0)
			c = 0.0;
		else {
			double e = Math.exp(-a * a / 2.0);
			if (a < 7.07106781186547) {
				double n = 3.52624965998911E-02 * a + 0.700383064443688;
				n = n * a + 6.37396220353165;
				n = n * a + 33.912866078383;
				n = n * a + 112.079291497871;
				n = n * a + 221.213596169931;
				n = n * a + 220.206867912376;
				double d = 8.83883476483184E-02 * a + 1.75566716318264;
				d = d * a + 16.064177579207;
				d = d * a + 86.7807322029461;
				d = d * a + 296.564248779674;
				d = d * a + 637.333633378831;
				d = d * a + 793.826512519948;
				d = d * a + 440.413735824752;
				c = e * n / d;
			} else {
				double d = a + 0.65;
				d = a + 4.0 / d;
				d = a + 3.0 / d;
				d = a + 2.0 / d;
				d = a + 1.0 / d;
				c = e / d / 2.506628274631;
			}
		}
		return z > 0 ? 1.0 - c : c;
	}

	/**
	 * Inverse of the standard normal distribution function (rational approximation refined by
	 * one Halley step).
	 */
	private static double standardQuantile(double p) {
		double[] a = {-3.969683028665376e+01, 2.209460984245205e+02, -2.759285104469687e+02,
			1.383577518672690e+02, -3.066479806614716e+01, 2.506628277459239e+00};
		double[] b = {-5.447609879822406e+01, 1.615858368580409e+02, -1.556989798598866e+02,
			6.680131188771972e+01, -1.328068155288572e+01};
		double[] c = {-7.784894002430293e-03, -3.223964580411365e-01, -2.400758277161838e+00,
			-2.549732539343734e+00, 4.374664141464968e+00, 2.938163982698783e+00};
		double[] d = {7.784695709041462e-03, 3.224671290700398e-01, 2.445134137142996e+00,
			3.754408661907416e+00};
		double x;
		// Outside 0.02425 to 0.97575 the tail formula in q is used; its lower-tail value is
		// negated for p > 0.5.
		if (p < 0.02425 || p > 1.0 - 0.02425) {
			double q = Math.sqrt(-2.0 * Math.log(p < 0.5 ? p : 1.0 - p));
			x = (((((c[0] * q + c[1]) * q + c[2]) * q + c[3]) * q + c[4]) * q + c[5])
				/ ((((d[0] * q + d[1]) * q + d[2]) * q + d[3]) * q + 1.0);
			if (p > 0.5)
				x = -x;
		} else {
			double q = p - 0.5;
			double r = q * q;
			x = (((((a[0] * r + a[1]) * r + a[2]) * r + a[3]) * r + a[4]) * r + a[5]) * q
				/ (((((b[0] * r + b[1]) * r + b[2]) * r + b[3]) * r + b[4]) * r + 1.0);
		}
		// One Halley step with u = e/φ(x). At p = 0.5 the first guess is 0 and e is 0, so 0 is
		// returned.
		double e = standardCdf(x) - p;
		double u = e * Math.sqrt(2.0 * Math.PI) * Math.exp(x * x / 2.0);
		return x - u / (1.0 + x * u / 2.0);
	}
}
