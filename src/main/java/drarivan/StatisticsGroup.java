package drarivan;

/**
 * A group of statistics analysis, including summary statistics,
 * distribution plots and tests.
 */
public final class StatisticsGroup extends AnalysisGroup
{
	/**
	 * Creates a new statistics group.
	 */
	public StatisticsGroup(){
		// Each page is added in its own call, so each one is a separate tab, and the order here is
		// the tab order.
		super("Statistics");
		
		addPages(new AnalysisNode[]{new DensityHistogramAnalysis()});
		addPages(new AnalysisNode[]{new CdfPlot()});
		addPages(new AnalysisNode[]{new InverseCdfAnalysis()});
		addPages(new AnalysisNode[]{new KernelDensityAnalysis()});
		addPages(new AnalysisNode[]{new QQPlotAnalysis()});
		addPages(new AnalysisNode[]{new CorrelogramPlot()});
		addPages(new AnalysisNode[]{new HodrickPrescottAnalysis()});
		addPages(new AnalysisNode[]{new SeriesPlot("Data", new StepStyle())});
		addPages(new AnalysisNode[]{new SummaryStatisticsReport()});
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void analyze(String name, double[] data){
		super.analyze(name, data);
		// The title is set after the pages have been analysed, so it reflects the latest data
		// name.
		setTitle(name+" Statistics");
	}
}
