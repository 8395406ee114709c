package drarivan;

/**
 * Base for chart actions that need the canvas; the model it returns may be null.
 */
public abstract class ChartAction extends Action
{

	
	private ChartCanvas chart = null;
	
	public ChartAction(ChartCanvas chart)
	{
		
		this.chart = chart;
		
	}
	
	public final Plot             getModel()
	{
		return this.chart.getChartModel();
	}
	
	public final ChartCanvas      getChart()
	{
		return chart;
	}

	/**
	 * @return the active tool if it is the cursor tool, otherwise null
	 */
	protected final CursorTool    getSelectedObject()
	{
		MouseDispatcher  st = this.chart.getToolState();
		// Any other active tool yields null, so the action treats it as having no selection.
		if(st.getTool() instanceof CursorTool == false) return null;
		return (CursorTool)st.getTool();
	}
	
}
