package drarivan;

import java.awt.Color;

/**
 * A cumulative distribution function analysis node.
 */
public final class CdfPlot extends ResultPanel implements AnalysisNode
{
	private double[] data = new double[0];
	private String name;
	
	/**
	 * Creates a CDF plot panel.
	 */
	public CdfPlot(){
		super("CDF", 1);
		
		Distribution[] distributions = AnalysisFactory.getDistributions();
		addParameterWithOptions(0, "TCD", "Theoretical Cumulative Distribution", distributions[0], (Object[])distributions);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void analyze(String name, double[] data){
		this.data = data;
		this.name = name;
		plotCdf();
	}
	
	private void plotCdf(){
		// A single point cannot give a useful fit, so the chart is cleared and the previous report
		// is kept.
		if(this.data.length <= 1){
			getDetail().setChartModel(new MathChart());
			return;
		}
		
		// create empirical ECDF data series
		EmpiricalDistribution empirical = new EmpiricalDistribution(data);
		XYSeriesData empiricalSeries = new XYSeriesData(name + " " + empirical.getName() + " CDF");
		// The empirical CDF is evaluated only at the sample points.
		for(int i = 0; i < empirical.size(); i++){
			double t = empirical.valueAt(i);
			empiricalSeries.addItem(new XYDataItem(t, empirical.cdf(t)));
		}
		
		// create XY data series for fitted distribution
		Distribution distribution = (Distribution)getValue("TCD");
		XYSeriesData fittedSeries = new XYSeriesData(distribution.getName() + " CDF");
		// Fitting changes the chosen distribution instance, which is shared across calls through
		// the option list.
		distribution.setData(data);
		double min = distribution.getDomain().getMin();
		double max = distribution.getDomain().getMax();
		// The domain is sampled in about 1000 steps; an infinite domain makes the step infinite or
		// NaN, and a one-point domain (all values equal) gives step 0, so only that point is taken.
		double interval = (max - min)/1000.0;
		
		for(double x = min; x <= max; x += interval){
			double y = distribution.cumulative(x);
			// Non-finite CDF values are skipped so they do not break the chart scale.
			if(!Double.isNaN(y)&&!Double.isInfinite(y))
				fittedSeries.addItem(new XYDataItem(x, y));
			if(x + interval == x) break;
		}
			
		// create renderers
		DataRenderer2[] renderers = new DataRenderer2[]{
			new SeriesRenderer(empiricalSeries, new LineStyle(), new Color(200, 0, 0)),
			new SeriesRenderer(fittedSeries, new LineStyle(), new Color(0, 0, 200))
		};
		
		MathChart c = new MathChart();
		DataGroupSerializer.addSeriesAt(c, 0, renderers, null);
		getDetail().setChartModel(c);
		
		HtmlReportPanel htmlPanel = getTable();
		htmlPanel.beginReport(name+" - CDF");
		
		// distribution results
		AnalysisFactory.showDistributionTable(htmlPanel, distribution);

		// Kolmogorov test
		AnalysisFactory.showKolmogorovTest(htmlPanel, empirical, distribution);
		htmlPanel.finishReport();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final void onParameterChanged(String parameter){
		// Any option change refits and redraws using the stored data.
		plotCdf();
	}
}
