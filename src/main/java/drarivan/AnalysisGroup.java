package drarivan;

import java.util.ArrayList;

/**
 * A grouping of analysis nodes.
 */
public class AnalysisGroup extends TabbedWindow
{	
	/**
	 * Creates an analysis group.
	 * 
	 * @param title The title of this group.
	 */
	public AnalysisGroup(String title){
		setTitle(title);
	}
	
	/**
	 * Runs the panels on the given data.
	 * 
	 * @param name The name of the data.
	 * @param data The data.
	 */
	public void analyze(String name, double[] data){
		// Every page in the group must be an AnalysisNode, or this cast fails while iterating.
		for(AnalysisNode node : (ArrayList<AnalysisNode>)getPanels())
			node.analyze(name, data);
	}
}
