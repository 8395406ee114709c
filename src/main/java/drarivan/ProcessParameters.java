package drarivan;

/**
 * Parameters of a geometric Brownian motion: start price, mean and standard deviation of the
 * log-return per unit of time, and the time step. As a rate source it returns the start price
 * times the growth factor of one step, so the process divides it by the start price again.
 */
public class ProcessParameters implements RandomSource
{
	private double startPrice;
	private double mean;
	private double standardDeviation;
	private double timeStep;
	/**
	 * Can be replaced through setRandomGenerator, for example by one whose seed is set, to get
	 * repeatable paths.
	 */
	private RandomGenerator random = new RandomGenerator();

	public ProcessParameters(double startPrice, double mean, double standardDeviation, double timeStep)
	{
		this.startPrice = startPrice;
		this.mean = mean;
		this.standardDeviation = standardDeviation;
		this.timeStep = timeStep;
	}

	public final void setRandomGenerator(RandomGenerator random)
	{
		this.random = random;
	}

	/**
	 * s0 * exp((mean - sd^2 / 2) * dt + sd * sqrt(dt) * Z), Z standard normal.
	 */
	@Override
	public final double nextValue()
	{
		// The -sd²/2 term cancels the mean of exp(shock), so the expected growth factor per step
		// is exp(mean·dt).
		double drift = (mean - standardDeviation * standardDeviation / 2.0d) * timeStep;
		double shock = standardDeviation * Math.sqrt(timeStep) * random.nextGaussian();
		return startPrice * Math.exp(drift + shock);
	}
}
