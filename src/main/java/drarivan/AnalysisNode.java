package drarivan;

/**
 * A node in an analysis tree.
 */
public interface AnalysisNode extends TitledPanel
{
	/**
	 * Runs the analysis on the given data.
	 * 
	 * @param name The name of the data.
	 * @param data The data.
	 */
	public void analyze(String name, double[] data);
}
