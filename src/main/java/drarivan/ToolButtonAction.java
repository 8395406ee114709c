/*
 * Action behind each tool toggle button: it holds one ToolHandler and, when run, makes that tool
 * current on the chart of the group's tool bar.
 */
package drarivan;

import java.awt.event.ActionEvent;

public final class ToolButtonAction extends Action
{
	private ToolGroup group;
	private ToolHandler tool;

	public ToolButtonAction(ToolGroup group, ToolHandler tool) 
	{
		super();
		this.group = group;
            this.tool = tool;
            
		this.configure(tool.getTitle(), tool.getTitle(), tool.getIcon());
	}	
        
	public final ToolHandler getTool()
	{
		return this.tool;
	}
        
	@Override
	public final void actionPerformed(ActionEvent e) 
	{
		// update current tool
		ChartCanvas chart = this.group.toolBar.getChart();
            
		// The event is not used, which lets ChartToolBar.refresh pass null; without a bound chart,
		// only the button selection changes.
		if (chart != null)
		{
			chart.getToolState().setTool(this.group.toolBar, this.tool);
		}
	}
}
