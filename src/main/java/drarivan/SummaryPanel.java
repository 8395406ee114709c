/*
 * HTML report comparing three portfolios: the custom weights, the minimum-variance portfolio and
 * the optimal portfolio for rate r. Each table shows return, volatility, normal Value-at-Risk and
 * Conditional Value-at-Risk at confidence varcl, followed by one weight row per asset.
 */
package drarivan;

public final class SummaryPanel extends HtmlReportPanel {	

	public final void showReport (final String[] assetNames, final DurbinWatson dw, final double[] w, final double r, final double varcl){
		double b = dw.scaleForRate(r);
		double[] mu = dw.minimumVarianceWeights();	
		double[] tan = dw.weightsForScale(b);
		
		double portVol = dw.portfolioVolatility(w);
		double muVol = dw.portfolioVolatility(mu);
		double tanVol = dw.portfolioVolatility(tan);
		double portReturn = dw.portfolioReturn(w);
		double muReturn = dw.portfolioReturn(mu);
		double tanReturn = dw.portfolioReturn(tan);
		
		Distribution normal = new NormalDistribution(0, 1);
		// a is the standard normal quantile of the tail; for example, varcl 0.95 gives a ≈ -1.645.
		double a = normal.quantile(1 - varcl);
		// ratio is the normal density at a divided by the tail probability; at 0.95 this is about
		// 0.1031 / 0.05 ≈ 2.063.
		double ratio = normal.evaluate(a) / (1 - varcl);
				
		// VaR is the return quantile at the tail probability. For example, return 0.01 and
		// volatility 0.05 give 0.01 - 0.082 = -0.072.
		double portVaR = portReturn + portVol * a;
		double muVar = muReturn + muVol * a;
		double tanVar = tanReturn + tanVol * a;
		// CVaR is the mean of the tail below VaR. With the same numbers it is 0.01 - 0.05·2.063 ≈
		// -0.093.
		double portCVar = portReturn - portVol * ratio;
		double muCVar = muReturn - muVol * ratio;
		double tanCVar = tanReturn - tanVol * ratio;
				
		beginReport("Portfolio Optimization");
		Object[][] report = new Object[][]{{"Custom Portfolio", "Value"}, {"Portfolio Return", portReturn},
			{"Portfolio Volatility",portVol},{"Portfolio Value-at-Risk(" + varcl + ")",portVaR},
			{"Portfolio Conditional Value-at-Risk(" + varcl + ")",portCVar}};
		report = appendWeights(report, assetNames, w);
		addTable(report);
			
		report = new Object[][]{{"Minimum Variance Portfolio", "Value"}, {"Portfolio Return", muReturn},
			{"Portfolio Volatility",muVol},{"Portfolio Value-at-Risk(" + varcl + ")",muVar},
			{"Portfolio Conditional Value-at-Risk(" + varcl + ")",muCVar}};
		report = appendWeights(report, assetNames, mu);
		addTable(report);
		
		report = new Object[][]{{"Optimal Portfolio", "Value"}, {"Portfolio Return", tanReturn},
			{"Portfolio Volatility",tanVol},{"Portfolio Value-at-Risk(" + varcl + ")",tanVar},
			{"Portfolio Conditional Value-at-Risk(" + varcl + ")",tanCVar}};
		report = appendWeights(report, assetNames, tan);
		addTable(report);
		
		finishReport();
	}
	
	/**
	 * Returns a longer copy: the input rows are kept by reference and followed by one "name -
	 * Weight" row per weight. For example, 5 rows and 3 weights give 8 rows. assetNames must be at
	 * least as long as w.
	 */
	private static Object[][] appendWeights (Object[][] input, String[] assetNames, double[] w){
		Object[][] result = new Object[input.length + w.length][2];
		for (int i = 0; i < result.length; i++){
			if (i < input.length){
				result[i] = input[i];
			}
			if (i >= input.length){
				result[i][0] = assetNames[i - input.length] + " - Weight";
			}
			if (i >= input.length){
				result[i][1] = w[i - input.length];
			}
		}
		return result;
	}
}
