package drarivan;

/**
 * A time series correlogram analysis node.
 */
public final class CorrelogramPlot extends ResultPanel implements AnalysisNode
{
	private double[] data = new double[0];
	private boolean squared = false;
	private String name;
	
	/**
	 * Creates a correlogram plot panel.
	 */
	public CorrelogramPlot(){
		this("Correlogram");
	}
	
	/**
	 * Creates a correlogram plot panel.
	 */
	public CorrelogramPlot(String title){
		this(title, false);
	}
	
	/**
	 * Creates a correlogram plot panel.
	 * 
	 * @param squared True to square the data before plotting.
	 */
	public CorrelogramPlot(String title, boolean squared){
		super(title, 1);
		this.squared = squared;
		addParameter(0, "LAG", "Lags for autocorrelation", 36L);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void analyze(String name, double[] data){
		if(squared)
			this.data = DesktopTabs.square(data, 2.0);
		else
			this.data = data;
		
		this.name = name;
		plotCorrelogram();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final void onParameterChanged(String parameter){
		plotCorrelogram();
	}
	
	private void plotCorrelogram(){
		// get the lags
		int lags = getNumber("LAG").intValue();
		int t    = data.length;
		// With fewer than two observations no lags are computed.
		if(!(t >= 2))
			lags = 0;
		// Lags are capped at n-1; for example, with 10 observations and 36 requested, 9 lags are
		// used.
		if(!(t > lags)&&t!=0)
			lags = data.length-1;
		
		MathChart c = new MathChart();
		
		// Approximate 95% band at ±1.96/√n; with 400 observations this gives ±0.098.
		double confidence = 1.96/Math.sqrt((double)data.length);
		double[] ks   = new double[lags];
		double[] acf  = new double[lags];
		double[] pacf = new double[lags];
		double[] q    = new double[lags];
		double[] p    = new double[lags];
		
		for(int k = 1; k <= lags; k++){
			ks[k-1]  = k;
			acf[k-1] = SeriesMath.autoCorrelation(data, k);
			pacf[k-1] = partialAutoCorrelation(data, k);
			
			// calculate Q-statistic
			double sum = 0.0;
			for(int j = 1; j <= k; j++)
				sum += Math.pow(SeriesMath.autoCorrelation(data, j), 2.0)/((double)data.length-(double)j);
			// Ljung-Box Q = n(n+2)·Σ r_j²/(n-j), recomputed over all lags up to k at each step.
			q[k-1] = (double)data.length*((double)data.length+2.0)*sum;
			
			// calculate p-value
			p[k-1] = 1.0 - SeriesData.chiSquareCdf(k, q[k-1]);
		}
			
		// create XY data series
		XYSeriesData seriesACF  = new XYSeriesData(name+" ACF ", ks, acf);
		XYSeriesData seriesPACF = new XYSeriesData(name+" PACF", ks, pacf);
		
		// create renderers
		DataRenderer2[] renderers1 = new DataRenderer2[]{
			new SeriesRenderer(seriesACF, new StepStyle(), null)
		};
		DataRenderer2[] renderers2 = new DataRenderer2[]{
			new SeriesRenderer(seriesPACF, new StepStyle(), null)
		};
		
		ChartElement[] elements = new ChartElement[]{
			new LineMarker(0.0, LineAxis.RANGE),
			new LineMarker(confidence, LineAxis.RANGE),
			new LineMarker(-confidence, LineAxis.RANGE)
		};
		
		DataGroupSerializer.addSeriesAt(c, 0, renderers1, elements);
		DataGroupSerializer.addSeriesAt(c, 1, renderers2, elements);
		getDetail().setChartModel(c);
	
		HtmlReportPanel htmlPanel = getTable();
		htmlPanel.beginReport("Correlogram");
		
		// set table
		Object[][] tvalues = new Object[lags+1][5];
		tvalues[0] = new Object[]{"Lag", "ACF", "PACF", "Q-Statistic", "p-Value"};
		
		for(int i = 0; i < tvalues.length-1; i++)
			tvalues[i+1] = new Object[]{(int)ks[i]+"", acf[i], pacf[i], q[i], p[i]};
		
		htmlPanel.addTable(tvalues, true, true);
		htmlPanel.finishReport();
	}
	
	private static double partialAutoCorrelation(double[] y, int lag){
		if(lag == 0)
			return SeriesMath.autoCorrelation(y, 0);
		else{
			// ratio of the determinants of the lag matrix with and without
			// its last column replaced by the series values
			DoubleMatrix X;
			DoubleMatrix beta;

			// create an independent variable matrix of lagged series
			double[][] x = LagMatrix.create(y, lag);
			double[] yy = SeriesMath.autoCorrelations(y, 1, lag);

			X = new DoubleMatrix(x);
			
			beta = X.copy();
			// The last column is replaced by the target series, so the ratio of determinants gives
			// the last coefficient (Cramer's rule).
			beta.setColumn(lag - 1, yy);
			
			double determinant = X.determinant();
			double value = beta.determinant();
			return value / determinant;
		}
	}
}
