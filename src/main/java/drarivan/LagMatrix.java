package drarivan;

/**
 * Capital asset pricing model statistics of a set of assets against the market portfolio, plus
 * the autocorrelation matrix of a series used for the partial autocorrelation.
 */
public final class LagMatrix
{
	private double[] correlations;
	private double[] volatilities;
	private double marketReturn;
	private double marketVolatility;
	private double riskFreeRate;

	/**
	 * @param correlations each asset's correlation with the market portfolio
	 * @param volatilities each asset's volatility
	 * @param marketReturn market portfolio return
	 * @param marketVolatility market portfolio volatility
	 * @param riskFreeRate risk-free interest rate
	 */
	public LagMatrix(double[] correlations, double[] volatilities, double marketReturn, double marketVolatility, double riskFreeRate)
	{
		// The arrays are kept by reference; volatilities must be at least as long as correlations.
		this.correlations = correlations;
		this.volatilities = volatilities;
		this.marketReturn = marketReturn;
		this.marketVolatility = marketVolatility;
		this.riskFreeRate = riskFreeRate;
	}

	/**
	 * The k by k matrix of autocorrelations r(|i - j|) of y (Toeplitz).
	 */
	public static double[][] create(double[] y, int k)
	{
		// Symmetric, with lag 0 on the diagonal; for k = 3 the first row is r(0), r(1), r(2).
		double[][] result = new double[k][k];
		for (int i = 0; i < k; i++)
			for (int j = 0; j < k; j++)
				result[i][j] = SeriesMath.autoCorrelation(y, Math.abs(i - j));
		return result;
	}

	/**
	 * Beta = correlation * volatility / market volatility.
	 */
	public final double[] beta()
	{
		double[] result = new double[correlations.length];
		for (int i = 0; i < result.length; i++)
			result[i] = correlations[i] * volatilities[i] / marketVolatility;
		return result;
	}

	/**
	 * Expected return = risk-free rate + beta * (market return - risk-free rate).
	 */
	public final double[] expectedReturn()
	{
		double[] premium = riskPremium();
		double[] result = new double[premium.length];
		for (int i = 0; i < result.length; i++)
			result[i] = riskFreeRate + premium[i];
		return result;
	}

	/**
	 * Risk premium = beta * (market return - risk-free rate).
	 */
	public final double[] riskPremium()
	{
		double[] beta = beta();
		double[] result = new double[beta.length];
		for (int i = 0; i < result.length; i++)
			result[i] = beta[i] * (marketReturn - riskFreeRate);
		return result;
	}

	/**
	 * Jensen's alpha = return - expected return.
	 */
	public final double[] alpha(double[] returns)
	{
		double[] expected = expectedReturn();
		double[] result = new double[expected.length];
		// returns must be at least as long as correlations; extra entries are ignored.
		for (int i = 0; i < result.length; i++)
			result[i] = returns[i] - expected[i];
		return result;
	}

	/**
	 * Treynor ratio = (return - risk-free rate) / beta.
	 */
	public final double[] treynorRatio(double[] returns)
	{
		double[] beta = beta();
		double[] result = new double[beta.length];
		for (int i = 0; i < result.length; i++)
			result[i] = (returns[i] - riskFreeRate) / beta[i];
		return result;
	}

	/**
	 * Sharpe ratio = (return - risk-free rate) / volatility.
	 */
	public final double[] sharpeRatio(double[] returns)
	{
		double[] result = new double[volatilities.length];
		for (int i = 0; i < result.length; i++)
			result[i] = (returns[i] - riskFreeRate) / volatilities[i];
		return result;
	}

	public final double[] volatilities()
	{
		// Returns the stored array itself, so changes to it alter later results.
		return volatilities;
	}

	public final double riskFreeRate()
	{
		return riskFreeRate;
	}

	public final double marketReturn()
	{
		return marketReturn;
	}

	public final double marketVolatility()
	{
		return marketVolatility;
	}
}
