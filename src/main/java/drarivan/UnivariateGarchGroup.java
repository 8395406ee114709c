package drarivan;

import java.util.ArrayList;

/**
 * A group for univariate GARCH modeling analysis.
 */
public final class UnivariateGarchGroup extends AnalysisGroup
{
	private GarchModel model = new GarchModel();
	private CorrelogramPlot acfData = new CorrelogramPlot("ACF of Data");
	private CorrelogramPlot acfSquaredData = new CorrelogramPlot("ACF of Squared Data");
	/**
	 * Reuses the model's own residual group, so its pages show the model's standardized residuals.
	 */
	private ResidualAnalysisGroup residualGroup = model.getResidualAnalysis();
	
	/**
	 * Creates a new univariate GARCH analysis group.
	 */
	public UnivariateGarchGroup(){
		super("Univariate GARCH");
		
		addPages(new AnalysisNode[]{model});
		
		// The residual pages are added individually under one "Residual Analysis" heading instead
		// of as a nested group.
		for(AnalysisNode node : (ArrayList<AnalysisNode>)residualGroup.getPanels())
			addPage("Residual Analysis", node);
		
		addPages(new AnalysisNode[]{acfData});
		addPages(new AnalysisNode[]{acfSquaredData});
	}
	
	/**
	 * Runs the analysis on the provided data.
	 * 
	 * @param name The name of the data.
	 * @param data The dependent time series.
	 */
	@Override
	public final void analyze(String name, double[] data){
		// The series is squared element by element, for example 0.5 becomes 0.25, for the
		// squared-data correlogram.
		double[] dataSquared = DesktopTabs.square(data, 2.0);
		
		// The residual group is not analysed directly; the model updates it during estimation.
		model.analyze(name, data);
		acfData.analyze(name, data);
		acfSquaredData.analyze(name, dataSquared);
		setTitle(name+" - Univariate GARCH");
	}
}
