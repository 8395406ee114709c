package drarivan;

import java.util.Arrays;

/**
 * Mean-variance portfolio optimiser, plus the Durbin-Watson statistic of regression residuals.
 * Points of the frontier are found by a scale b, the risk tolerance: the weights maximise
 * b * return - variance / 2 with weights summing to one (and, without short selling, none
 * negative). Scale 0 gives the minimum-variance portfolio.
 */
public final class DurbinWatson
{
	private double[][] covariance;
	private double[] returns;
	private boolean shortSellingAllowed;
	private double[] minimumVariance;
	private double[] direction;
	private double sumInverse;
	private double sumInverseReturns;
	private double determinant;
	private double maxScale;

	/**
	 * @param correlations correlation matrix of the assets
	 * @param volatilities volatilities of the assets
	 * @param returns expected returns of the assets
	 * @param shortSellingAllowed whether weights may be negative
	 */
	public DurbinWatson(double[][] correlations, double[] volatilities, double[] returns, boolean shortSellingAllowed)
	{
		this.covariance = Statistics.scaleByWeights(correlations, volatilities);
		this.returns = returns;
		this.shortSellingAllowed = shortSellingAllowed;
		int n = returns.length;
		double[] ones = new double[n];
		Arrays.fill(ones, 1.0);
		// A = 1'S^-1 1, B = 1'S^-1 mu, C = mu'S^-1 mu, D = AC - B^2
		double[] inverseOnes = solve(covariance, ones);
		double[] inverseReturns = solve(covariance, returns);
		sumInverse = dot(ones, inverseOnes);
		sumInverseReturns = dot(ones, inverseReturns);
		determinant = sumInverse * dot(returns, inverseReturns) - sumInverseReturns * sumInverseReturns;
		minimumVariance = new double[n];
		direction = new double[n];
		for (int i = 0; i < n; i++)
		{
			minimumVariance[i] = inverseOnes[i] / sumInverse;
			// The direction sums to zero, because 1'S^-1 mu - B·(1'S^-1 1)/A = B - B. Any scale
			// therefore keeps the weights summing to one.
			direction[i] = inverseReturns[i] - sumInverseReturns * minimumVariance[i];
		}
		// maxScale stays 0 with short selling, since only the long-only branches read it.
		if (!shortSellingAllowed)
		{
			// The smallest power of two whose weights reach the highest asset return.
			double best = Statistics.max(returns);
			maxScale = 1.0;
			// The 1e15 cap stops the loop after about 50 doublings if the highest return is never
			// reached.
			while (portfolioReturn(weightsForScale(maxScale)) < best - 1e-12 * (1 + Math.abs(best)) && maxScale < 1e15)
				maxScale *= 2;
		}
	}

	/**
	 * Durbin-Watson statistic: sum of squared successive differences over the sum of squares.
	 */
	public static double statistic(double[] residuals)
	{
		double num = 0;
		double den = 0;
		for (int t = 0; t < residuals.length; t++)
		{
			den += residuals[t] * residuals[t];
			if (t > 0)
				num += (residuals[t] - residuals[t - 1]) * (residuals[t] - residuals[t - 1]);
		}
		// Empty or all-zero residuals give 0/0, which is NaN.
		return num / den;
	}

	public final double[] minimumVarianceWeights()
	{
		return weightsForScale(0);
	}

	public final double[] weightsForScale(double scale)
	{
		if (!shortSellingAllowed)
			return longOnlyWeights(scale);
		double[] w = new double[returns.length];
		for (int i = 0; i < w.length; i++)
			w[i] = minimumVariance[i] + scale * direction[i];
		return w;
	}

	public final double portfolioReturn(double[] w)
	{
		return dot(returns, w);
	}

	public final double portfolioVolatility(double[] w)
	{
		double variance = 0;
		for (int i = 0; i < w.length; i++)
			for (int j = 0; j < w.length; j++)
				variance += w[i] * covariance[i][j] * w[j];
		return Math.sqrt(variance);
	}

	/**
	 * Scale of the frontier portfolio with the given return.
	 */
	public final double scaleForReturn(double target)
	{
		if (shortSellingAllowed)
			return (target - sumInverseReturns / sumInverse) * sumInverse / determinant;
		double low = -1.0;
		double worst = Statistics.min(returns);
		// low is doubled downward until the lowest asset return is reached, so [low, maxScale]
		// brackets every attainable return. Bisection requires the return to rise with the scale.
		while (portfolioReturn(weightsForScale(low)) > worst + 1e-12 * (1 + Math.abs(worst)) && low > -1e15)
			low *= 2;
		double high = maxScale;
		for (int i = 0; i < 60; i++)
		{
			double mid = (low + high) / 2;
			if (portfolioReturn(weightsForScale(mid)) < target) low = mid;
			else high = mid;
		}
		return (low + high) / 2;
	}

	/**
	 * Scale of the efficient portfolio with the given volatility; below the minimum volatility
	 * it is 0, the minimum-variance portfolio.
	 */
	public final double scaleForVolatility(double target)
	{
		if (shortSellingAllowed)
			return Math.sqrt(Math.max(0, (target * target - 1 / sumInverse) * sumInverse / determinant));
		// Only non-negative scales are searched, the efficient half of the frontier.
		double low = 0;
		double high = maxScale;
		for (int i = 0; i < 60; i++)
		{
			double mid = (low + high) / 2;
			if (portfolioVolatility(weightsForScale(mid)) < target) low = mid;
			else high = mid;
		}
		return (low + high) / 2;
	}

	/**
	 * Scale of the tangency portfolio for the risk-free rate, the one with the highest Sharpe
	 * ratio.
	 */
	public final double scaleForRate(double rate)
	{
		if (shortSellingAllowed)
			return 1 / (sumInverseReturns - rate * sumInverse);
		// golden-section search for the highest Sharpe ratio
		double ratio = (Math.sqrt(5) - 1) / 2;
		double low = 0;
		double high = maxScale;
		for (int i = 0; i < 200; i++)
		{
			double x1 = high - ratio * (high - low);
			double x2 = low + ratio * (high - low);
			if (sharpeRatio(x1, rate) < sharpeRatio(x2, rate)) low = x1;
			else high = x2;
		}
		return (low + high) / 2;
	}

	private double sharpeRatio(double scale, double rate)
	{
		double[] w = weightsForScale(scale);
		// A zero volatility gives an infinite or NaN ratio.
		return (portfolioReturn(w) - rate) / portfolioVolatility(w);
	}

	/**
	 * Active-set method for the weights without short selling: the free weights solve the
	 * problem with equality constraints, a weight that would turn negative is fixed at 0, and a
	 * fixed weight is freed when its multiplier is negative.
	 */
	private double[] longOnlyWeights(double scale)
	{
		int n = returns.length;
		double[] w = new double[n];
		// Equal weights are feasible: they sum to one and none is negative.
		Arrays.fill(w, 1.0 / n);
		boolean[] fixed = new boolean[n];
		for (int iteration = 0; iteration < 100 * (n + 1); iteration++)
		{
			double[] gradient = new double[n];
			for (int i = 0; i < n; i++)
			{
				// This is the gradient of w'Sw/2 - scale·mu'w.
				gradient[i] = -scale * returns[i];
				for (int j = 0; j < n; j++)
					gradient[i] += covariance[i][j] * w[j];
			}
			int m = 0;
			int[] free = new int[n];
			for (int i = 0; i < n; i++)
				if (!fixed[i]) free[m++] = i;
			// The system is [S_FF 1; 1' 0][step; λ] = [-g; 0]. The zero last right-hand side keeps
			// the step summing to zero.
			double[][] kkt = new double[m + 1][m + 1];
			double[] rhs = new double[m + 1];
			for (int i = 0; i < m; i++)
			{
				for (int j = 0; j < m; j++)
					kkt[i][j] = covariance[free[i]][free[j]];
				kkt[i][m] = 1;
				kkt[m][i] = 1;
				rhs[i] = -gradient[free[i]];
			}
			double[] solution = solve(kkt, rhs);
			double[] step = new double[n];
			double size = 0;
			for (int i = 0; i < m; i++)
			{
				step[free[i]] = solution[i];
				size = Math.max(size, Math.abs(solution[i]));
			}
			if (size < 1e-9)
			{
				int release = -1;
				double lowest = -1e-12;
				for (int i = 0; i < n; i++)
				{
					// gradient + λ is the multiplier of a fixed weight. A negative value means
					// raising that weight lowers the objective, so the most negative one is
					// released.
					if (fixed[i] && gradient[i] + solution[m] < lowest)
					{
						lowest = gradient[i] + solution[m];
						release = i;
					}
				}
				if (release < 0) break;
				fixed[release] = false;
			}
			else
			{
				double alpha = 1;
				int block = -1;
				for (int i = 0; i < n; i++)
				{
					// The ratio test finds the largest alpha up to 1 before a free weight reaches
					// zero. That weight is then fixed and set to exactly 0, clearing rounding.
					if (!fixed[i] && step[i] < 0 && -w[i] / step[i] < alpha)
					{
						alpha = -w[i] / step[i];
						block = i;
					}
				}
				for (int i = 0; i < n; i++)
					w[i] += alpha * step[i];
				if (block >= 0)
				{
					fixed[block] = true;
					w[block] = 0;
				}
			}
		}
		return w;
	}

	private static double dot(double[] x, double[] y)
	{
		double sum = 0;
		for (int i = 0; i < x.length; i++)
			sum += x[i] * y[i];
		return sum;
	}

	/**
	 * Solves a x = b by Gaussian elimination with partial pivoting.
	 */
	private static double[] solve(double[][] a, double[] b)
	{
		int n = b.length;
		double[][] m = new double[n][];
		// Work is done on copies, so a and b are unchanged.
		double[] x = b.clone();
		for (int i = 0; i < n; i++)
			m[i] = a[i].clone();
		for (int k = 0; k < n; k++)
		{
			int p = k;
			for (int i = k + 1; i < n; i++)
				if (Math.abs(m[i][k]) > Math.abs(m[p][k])) p = i;
			double[] row = m[k]; m[k] = m[p]; m[p] = row;
			double t = x[k]; x[k] = x[p]; x[p] = t;
			for (int i = k + 1; i < n; i++)
			{
				double f = m[i][k] / m[k][k];
				for (int j = k; j < n; j++)
					m[i][j] -= f * m[k][j];
				x[i] -= f * x[k];
			}
		}
		for (int i = n - 1; i >= 0; i--)
		{
			for (int j = i + 1; j < n; j++)
				x[i] -= m[i][j] * x[j];
			x[i] /= m[i][i];
		}
		return x;
	}
}
