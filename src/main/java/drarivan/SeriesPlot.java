package drarivan;

/**
 * A plot of a series.
 */
public final class SeriesPlot extends ResultPanel implements AnalysisNode
{
	private ChartElement2 renderer;
	private String name;
	
	/**
	 * Creates a new series plot panel.
	 */
	public SeriesPlot(){
		this("Data");
	}
	
	/**
	 * Creates a new series plot panel.
	 */
	private SeriesPlot(String name){
		this(name, new LineStyle());
	}
	
	/**
	 * Creates a new series plot panel.
	 */
	public SeriesPlot(String name, ChartElement2 renderer){
		super(name, 0);
		this.name = name;
		this.renderer = renderer;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void analyze(String name, double[] data){
		// The x axis is observation numbers 1 to n.
		double[] ts = new double[data.length];
		for(int t = 0; t < ts.length; t++)
			ts[t] = t + 1;
		
		MathChart c = new MathChart();
		XYSeriesData series = new XYSeriesData(name, ts, data);
		
		// create series renderers
		DataRenderer2[] renderers = new DataRenderer2[]{
			new SeriesRenderer(series, renderer, null)
		};
		
		DataGroupSerializer.addSeriesAt(c, 0, renderers, null);
		getDetail().setChartModel(c);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final String getTitle(){
		// Returns the title given at construction; the name passed to analyze only labels the
		// series.
		return name;
	}
}
