/*
 * Base for style actions that hold their tool bar and reach the bound chart through it each time
 * they run.
 */
package drarivan;

public abstract class ToolBarAction extends Action
{
	private ChartToolBar toolBar;
	
	public ToolBarAction(ChartToolBar guiElement)
	{
		this.toolBar = guiElement;	
	}

	public final ChartToolBar getToolBar()
	{
		return this.toolBar;
	}
}
