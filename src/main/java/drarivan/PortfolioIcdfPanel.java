/*
 * Chart tab showing the inverse CDF of a normal distribution whose mean and standard deviation are
 * the portfolio return and volatility for the given weights. It also draws a marker at the mean
 * and at probability 0.5, and puts the rounded return and volatility in the title.
 */
package drarivan;

import java.awt.Color;

public final class PortfolioIcdfPanel extends ResultPanel {
	public PortfolioIcdfPanel (){
		super ("Portfolio ICDF", 0);
	}
	
	public final void plot (final DurbinWatson dw, final double[] w){
		XYSeriesData seriesData = new XYSeriesData ("Portfolio ICDF");
		double portfolioReturn = dw.portfolioReturn(w);
		double volatility = dw.portfolioVolatility(w);
		Distribution d = new NormalDistribution(portfolioReturn,volatility);
		// Takes 999 probability points from 0.001 to 0.999; 0 and 1 map to infinite quantiles.
		for (int i = 1; i < 1000; i++){
			double p = i * 0.001;
			double q = d.quantile(p);
			seriesData.addItem(new XYDataItem(Double.valueOf(p),Double.valueOf(q)));
		}
		
		Plot plot = new MathChart();
		DataGroupSerializer.addSeriesAt(plot, 0, new DataRenderer2[]{new SeriesRenderer(seriesData, new LineStyle(), new Color(0,0,200))}, 
			new ChartElement[]{new LineMarker(portfolioReturn, LineAxis.RANGE), new LineMarker(0.5, LineAxis.DOMAIN)});		
		super.getDetail().setChartModel(plot);
						
		String a = "Return=" + Statistics.roundTo(portfolioReturn, 4);
		String b = "Volatility=" + Statistics.roundTo(volatility, 4);		
		// The title is set after the plot becomes the chart model; the values are rounded to 4
		// decimals.
		plot.getPanes().get(0).getTitle().setText(a + "\n" + b);
	} 
}
