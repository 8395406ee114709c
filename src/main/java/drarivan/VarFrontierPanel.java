/*
 * Chart tab plotting normal Value-at-Risk and Conditional VaR against return along the efficient
 * frontier, with each asset's VaR as a labelled dot. The confidence level must lie strictly
 * between 0 and 1.
 */
package drarivan;

import java.awt.Font;

public final class VarFrontierPanel extends ResultPanel {
	public VarFrontierPanel (){
		super ("Value-at-Risk Frontier", 0);
	}
	
	public final void plot (final DurbinWatson dw, final String[] names, final double[] assetReturn, final double[] assetVolatility, final double confidenceLevel) {
		// Both endpoints are rejected: 1 - confidenceLevel would be 0 or 1, giving an infinite
		// quantile and a zero divisor.
		if (confidenceLevel <= 0 || confidenceLevel >= 1){
			throw new IllegalArgumentException ("0 < Confidence Level < 1");
		}
		
		double[] mu = dw.minimumVarianceWeights();
		double minVol = dw.portfolioVolatility(mu);
		
		Distribution normal = new NormalDistribution(0, 1);
		// These are the same tail quantile and density ratio that SummaryPanel uses, so the curves
		// match the report figures.
		double a = normal.quantile(1 - confidenceLevel);
		double ratio = normal.evaluate(a) / (1 - confidenceLevel);
		XYSeriesData varSeries = new XYSeriesData("Return/Value-at-Risk(" + confidenceLevel + ")");
		XYSeriesData cvarSeries = new XYSeriesData("Return/Conditional Value-at-Risk(" + confidenceLevel + ")");
		// The sweep matches EfficientFrontierPanel: 2000 volatilities from minVol in steps of
		// minVol/500.
		double range = minVol / 500.0;
		for (int i = 0; i < 2000; i++){
			double v = minVol + range * i;
			double b = dw.scaleForVolatility(v);	
			double[] w = dw.weightsForScale(b);
			v = dw.portfolioVolatility(w);
			double q = dw.portfolioReturn(w);
			// The axes here are return (x) against risk (y), the reverse of the efficient frontier
			// chart.
			varSeries.addItem(new XYDataItem(q,q + a * v));
			cvarSeries.addItem(new XYDataItem(q,q - ratio * v));
		}
		
		XYSeriesData assetVarSeries = new XYSeriesData("Assets Value-at-Risk");
		OverlayList overlayList = new OverlayList();
		for (int i = 0; i < names.length; i++){
			// Each asset's VaR uses its own return and volatility with the same quantile a.
			double qa = assetReturn[i] + a * assetVolatility[i];
			TextLabel label = new TextLabel();
			label.setText(names[i]);
			label.setFont(new Font("Dialog", Font.PLAIN, 9));
			label.layoutPoints(null, assetReturn[i], qa, 0, 0);
			overlayList.addElement(label);			
			assetVarSeries.addItem(new XYDataItem(assetReturn[i],qa));
		}
		
		Plot plot = new MathChart();
		DataGroupSerializer.addSeriesAt(plot, 0, new DataRenderer2[]{new SeriesRenderer(assetVarSeries, new DotStyle(), null),
			new SeriesRenderer(varSeries, new LineStyle(), null), new SeriesRenderer(cvarSeries, new LineStyle(), null)}, null)
			.getLayers().get(0).addOverlay(overlayList);		
			
		plot.getZoomer().computeRange();
		plot.getZoomer().resetZoom();					
		super.getDetail().setChartModel(plot);
	}		
}
