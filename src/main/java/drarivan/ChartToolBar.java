/*
 * Base class for chart tool bars that binds one ChartCanvas at a time and keeps the tool selection
 * in step with it. Subclasses supply the tool groups and the enabling logic. Every button added by
 * ToolGroup joins the shared buttonGroup, so at most one tool is selected across all groups.
 * setChart moves the change listener and the current tool from the old chart to the new one, and
 * refresh reselects the first button and runs its action.
 */
package drarivan;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

public abstract class ChartToolBar extends JToolBar implements ToolBarProvider, Refreshable, Refreshable2
{
	private ChartCanvas chart        = null;        
	private ButtonGroup buttonGroup  = new ButtonGroup();

	public final void setChart(ChartCanvas chart)
	{
		// The chart already bound keeps its listener and tool.
		if (chart == this.chart) return;

		// Enable tool bar
		this.setEnabledState((chart != null));

		if (chart != null)
		{
			// The new chart is bound and given the selected tool before the old chart is released;
			// because the button group is exclusive, at most one setTool call happens in the loop
			// below.
			chart.getChangeNotifier().addListener(this);
			
			for (ToolGroup group : this.getToolGroups())
			{
				for (JToggleButton button : group.getButtons())
				{			
					if (button.isSelected())
					{
						ToolHandler tool = ((ToolButtonAction) button.getAction()).getTool();
						chart.getToolState().setTool(this, tool);
					}
				}			
			}						
		}

		if (this.chart != null)
		{
			this.chart.getChangeNotifier().removeListener(this);
			this.chart.getToolState().setTool(this, null);
		}

		this.chart = chart;		
	}

	@Override
	public final void refresh()
	{
		// Takes the first button ever added to the group, so the subclass's first tool group
		// decides the default tool; with an empty group, nextElement would throw.
		AbstractButton button = (AbstractButton)buttonGroup.getElements().nextElement();
		buttonGroup.setSelected(button.getModel(), true);
		
		// A null event is passed; ToolButtonAction ignores its event and only changes the tool
		// when a chart is bound.
		button.getAction().actionPerformed(null);
	}	

	@Override
	public final JToolBar getToolBar()
	{
		return this;
	}

	protected abstract void setEnabledState(boolean enabled);

	protected abstract ToolGroup[] getToolGroups();
	
	public final ChartCanvas getChart()
	{
		return chart;
	}
	
	public final ButtonGroup getButtonGroup() 
	{
		return buttonGroup;
	}	
}
