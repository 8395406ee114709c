package drarivan;

/**
 * A group of residual analysis plots, summary and test results.
 */
public final class ResidualAnalysisGroup extends AnalysisGroup
{
	/**
	 * Creates a residual analysis group.
	 */
	public ResidualAnalysisGroup(){
		super("Residual Analysis");
		
		// These pages also appear under a GARCH model group, which receives standardized residuals
		// rather than raw data.
		addPages(new AnalysisNode[]{new SeriesPlot("Residuals", new StepStyle())});
		addPages(new AnalysisNode[]{new CorrelogramPlot("ACF of Residuals", false)});
		addPages(new AnalysisNode[]{new CorrelogramPlot("ACF of Squared Residuals", true)});
		addPages(new AnalysisNode[]{new DensityHistogramAnalysis()});
		addPages(new AnalysisNode[]{new CdfPlot()});
		addPages(new AnalysisNode[]{new QQPlotAnalysis()});
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void analyze(String name, double[] data){
		super.analyze(name, data);
		// The group title is prefixed with the data name once the analysis finishes.
		setTitle(name+" Residual Analysis");
	}
}
