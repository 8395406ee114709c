/*
 * Fits a GARCH(p, q) model to a series and shows the result as charts and an HTML report, while
 * feeding the standardized residuals into its own residual analysis group. analyze stores the
 * series and name, then estimate reads the current parameters and fits the estimator. It then
 * builds the squared-data, conditional variance, standard deviation and forecast series and fills
 * the report tables. Parameter edits rerun estimate on the stored series, which stays empty until
 * analyze is called.
 */
package drarivan;

import java.awt.Color;

/**
 * A GARCH model analysis node.
 */
public final class GarchModel extends ResultPanel implements AnalysisNode
{
	/**
	 * Its settings are read on every fit, so a change to them takes effect at the next estimate.
	 */
	private EstimationOptionsAction options = new EstimationOptionsAction();
	/**
	 * Built once and reused; each estimate reruns it on the newest standardized residuals, and
	 * getResidualAnalysis hands it to callers that display its pages.
	 */
	private ResidualAnalysisGroup residualAnalysis = new ResidualAnalysisGroup();
	private double[] data = new double[0];
	private String name;
	
	/**
	 * Creates a GARCH model panel.
	 */
	public GarchModel(){
		// The parameters below use indexes 0 and 1, matching the count of 2 given here.
		super("GARCH", 2);
		super.addAction(options);
		
		ErrorDistribution[] distributions =  new ErrorDistribution []
		{
			new NormalErrorDistribution(),
			new StudentTErrorDistribution(),
			new GeneralizedErrorDistribution()
		};
		
		addParameter(0, "PP", "GARCH [p]", 1L);
		addParameter(0, "QQ", "ARCH [q]", 1L);
		addParameterWithOptions(1, "ED", "Error Distribution", distributions[0], (Object[])distributions);
		// The number of steps forecast beyond the end of the data.
		addParameter(1, "FS", "Forecast Sample", 1L);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void analyze(String name, double[] data){
		this.data = data;
		this.name = name;
		estimate();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final void onParameterChanged(String parameter){
		// Any edit of another parameter resets the forecast horizon to 1. Passing false suppresses
		// a second change notification.
		if(!parameter.equals("FS"))
			getParameterEntry("FS").setValue(1L, false);
		refreshTables();
		estimate();
	}
	
	private void estimate(){
		int p = getNumber("PP").intValue();
		int q = getNumber("QQ").intValue();
		int forecast = getNumber("FS").intValue();
		ErrorDistribution errorDist = (ErrorDistribution)getValue("ED");
		
		// estimate
		GarchEstimator estimator = new GarchEstimator(p, q, data);
		estimator.fit(errorDist, options.getSettings());
		double[] variance = estimator.getConditionalVariance();
		double[] standardizedResiduals = estimator.getStandardizedResiduals();
		
		XYSeriesData squaredSeries = new XYSeriesData("Squared "+name);
		XYSeriesData varianceSeries = new XYSeriesData("Conditional Variance of "+name);
		XYSeriesData stdDevSeries = new XYSeriesData("Conditional Standard Deviation of "+name);
		
		for(int i = 0; i < variance.length; i++){
			squaredSeries.addItem(new XYDataItem((double)(i+1), Math.pow(data[i], 2.0)));
			varianceSeries.addItem(new XYDataItem((double)(i+1), variance[i]));
			stdDevSeries.addItem(new XYDataItem((double)(i+1), Math.sqrt(variance[i])));
		}
		
		// The residual pages are refreshed as part of every fit, before this panel's own chart and
		// report.
		residualAnalysis.analyze("Std. Residuals", standardizedResiduals);
		
		XYSeriesData forecastVariance = new XYSeriesData("Forecast of Variance");
		XYSeriesData forecastStdDev = new XYSeriesData("Forecast of Standard Deviation");
		double[] vHat = estimator.forecast(forecast);
		for(int i = 0; i < vHat.length; i++){
			// Forecast points continue the x axis after the last fitted point: with 100 variance
			// values and a forecast of 3, they sit at 101, 102 and 103.
			forecastVariance.addItem(new XYDataItem((double)(i+1+variance.length), vHat[i]));
			forecastStdDev.addItem(new XYDataItem((double)(i+1+variance.length), Math.sqrt(vHat[i])));
		}
		
		MathChart c = new MathChart();
		
		// create series renderers
		DataRenderer2[] renderers1 = new DataRenderer2[]{
			new SeriesRenderer(squaredSeries, new StepStyle(), null),
			new SeriesRenderer(varianceSeries, new LineStyle(), Color.RED),
			new SeriesRenderer(forecastVariance, new LineStyle(), Color.BLUE)
		};
		DataRenderer2[] renderers2 = new DataRenderer2[]{
			new SeriesRenderer(stdDevSeries, new LineStyle(), Color.RED),
			new SeriesRenderer(forecastStdDev, new LineStyle(), Color.BLUE)
		};
		
		// Chart group 0 holds squared data, variance and its forecast; group 1 holds the standard
		// deviation and its forecast, so variance and standard deviation are scaled separately.
		DataGroupSerializer.addSeriesAt(c, 0, renderers1, null);
		DataGroupSerializer.addSeriesAt(c, 1, renderers2, null);
		
		getDetail().setChartModel(c);
	
		HtmlReportPanel htmlPanel = getTable();
		htmlPanel.beginReport(name+" - GARCH("+p+","+q+")");
		
		EstimationOptions estimationOptions = estimator.getResults();
		Summary summary = estimator.getSummary();
		
		// The squared data, the estimator residuals and a degrees-of-freedom count one below the
		// number of estimated parameters feed the regression statistics table; with 3 parameters
		// that count is 2.
		double[] residualsSquared = DesktopTabs.square(data, 2.0);
		double[] residuals = estimator.getResiduals();
		int degreesOfFreedom = estimator.getParameterValues().length - 1;
		Object [][] estatistics = Summary.regressionStatistics(residualsSquared, residuals, degreesOfFreedom);
		
		// Without results or a summary, the report holds only its title and date. A fit that did
		// not converge still shows its tables, after a log message.
		if(estimationOptions != null && summary != null){
			if(!estimationOptions.isConverged())
				MessageLog.showMessage("GARCH: The convergence criterion was not met.");
			
			// The two-argument calls do not fix decimals, so coefficient and option numbers show
			// their default string form, while the statistics and summary tables use six decimals.
			htmlPanel.addTable(summary.coefficientTableZ(), true);
			htmlPanel.addTable(estatistics, true, true);
			htmlPanel.addTable(summary.getTable(), true, true);
			htmlPanel.addTable(estimationOptions.toTable(), true);
		}
		
		htmlPanel.finishReport();
	}
	
	/**
	 * Returns the residual analysis group.
	 */
	public final ResidualAnalysisGroup getResidualAnalysis(){
		return residualAnalysis;
	}
}
