/*
 * Builds the vertical drawing tool bar from six groups of tool handlers. The cursor and line
 * groups are shown directly, the other four are reached through ToolbarButton menus, and a
 * StyleBar of style actions follows them. Every tool button joins the shared button group from
 * ChartToolBar, and the cursor group is created first so that refresh selects CursorTool as the
 * default. setEnabledState switches the groups and menus with the chart binding, while the style
 * buttons are enabled only by refresh2 and disabled by restore or by disabling the bar.
 */
package drarivan;

import javax.swing.JToolBar;

public final class DrawingToolBar extends ChartToolBar
{
	/**
	 * Must stay the first group: field initializers run in order, so its CursorTool button becomes
	 * the first in the shared button group and is the one refresh selects.
	 */
	private ToolGroup cursorToolGroup = new ToolGroup(this, new ToolHandler[]
	{  
			new CursorTool(),
			new ZoomTool(),
			new InfoTool()		
	});   
	
	private ToolGroup lineToolGroup = new ToolGroup(this, new ToolHandler[]
	{          	
			new DrawingTool(LineShape.class),
			new DrawingTool(HorizontalLine.class),
			new DrawingTool(VerticalLine.class),
	});   
	
	private ToolGroup patternToolGroup  = new ToolGroup(this, new ToolHandler[]
	{          
			new DrawingTool(SemiLogLine.class),
			new MultiPointCreatorTool(MultiLine.class),
			new DrawingTool(TextLabel.class),
			new DrawingTool(ArcShape.class),
			new MultiPointCreatorTool(TriangleShape.class),
			new DrawingTool(RectangleShape.class)			
	});   
	
	private ToolGroup statisticsToolGroup  = new ToolGroup(this, new ToolHandler[]
	{          																		       					
			new DrawingTool(LinearRegressionIndicator.class),
			new DrawingTool(StandardDeviationChannel.class),
			new DrawingTool(StandardErrorChannel.class),
			new DrawingTool(RaffRegressionChannel.class),
			new DrawingTool(ExponentialRegressionIndicator.class),
			new DrawingTool(PotentialRegression.class),
			new DrawingTool(LogarithmicRegression.class),
			new DrawingTool(HyperbolicRegressionIndicator.class),	
			new DrawingTool(PolynomialRegression.class),
			new DrawingTool(KernelRegressionIndicator2.class)
	});   
	
	private ToolGroup fibonacciToolGroup = new ToolGroup(this, new ToolHandler[]
	{         
			new DrawingTool(FibonacciRetracements.class),
			new DrawingTool(FibonacciTimeExtensions.class),
			new DrawingTool(FibonacciTimeZones.class),
			new DrawingTool(FibonacciLevels.class),
			new DrawingTool(FibonacciTrendChannel.class),
			new DrawingTool(FibonacciTrendGrid.class),
			new DrawingTool(FibonacciArc.class),
			new DrawingTool(FibonacciFanLines.class)
	});   
	
	private ToolGroup toolsToolGroup = new ToolGroup(this, new ToolHandler[]
	{          	
			new DrawingTool(GannFan.class),
			new DrawingTool(SpeedResistanceFan.class),
			new MultiPointCreatorTool(ElliottWaves.class)
	});  
	
	/**
	 * setEnabledState and ChartToolBar.setChart walk over this list; a group left out here would
	 * never be enabled, and its selected tool would never be passed to a newly bound chart.
	 */
	private ToolGroup[] toolGroups = new ToolGroup[]
	{  
			this.cursorToolGroup,
			this.lineToolGroup,
			this.patternToolGroup,
			this.statisticsToolGroup,
			this.fibonacciToolGroup,
			this.toolsToolGroup
	};
	
	/**
	 * The four groups not added to the bar directly are handed to these buttons together with
	 * their icons.
	 */
	private ToolbarButton[] toolMenus = new ToolbarButton[]
	{
			new ToolbarButton(ResourceLoader.loadIcon("charting.toolbar", "patterns", "png"),   this.patternToolGroup),    
			new ToolbarButton(ResourceLoader.loadIcon("charting.toolbar", "statistics", "png"), this.statisticsToolGroup),
			new ToolbarButton(ResourceLoader.loadIcon("charting.toolbar", "fibonacci", "png"),  this.fibonacciToolGroup),
			new ToolbarButton(ResourceLoader.loadIcon("charting.toolbar", "tools", "png"),      this.toolsToolGroup),
	};     
	
	/**
	 * Its five actions hold this bar and read its bound chart each time they run, so setChart
	 * needs no extra rebinding for them.
	 */
	private StyleBar styleBar = new StyleBar(this);
	
	public DrawingToolBar()
	{
		this.setOrientation(JToolBar.VERTICAL);		
	
		// cursor and line tools
		this.add(this.cursorToolGroup);
		this.add(this.lineToolGroup);
		
		// tool menus
		for (ToolbarButton button : this.toolMenus)
		{
			this.add(button);
		}			

		this.add(this.styleBar);
		
		// The bar starts disabled until setChart receives a chart; refresh then selects the cursor
		// tool.
		this.setEnabledState(false);
		this.styleBar.setButtonsEnabled(false);
		// Runs before any chart is bound, so refresh only marks the cursor button selected; that
		// tool reaches a chart later, through setChart.
		this.refresh();
	}

	@Override
	protected final void setEnabledState(boolean enabled)
	{
		// tool groups
		for (ToolGroup group : this.toolGroups)
		{
			group.setButtonsEnabled(enabled);
		}

		// tool menus
		for (ToolbarButton button : this.toolMenus)
		{
			button.setEnabled(enabled);
		}			
		
		// style buttons
		if (enabled == false)
		{
			// Style buttons are only ever disabled here; enabling them waits for refresh2, so
			// binding a chart leaves them off until that call.
			this.styleBar.setButtonsEnabled(enabled);
		}
	}

	@Override
	public final void restore() 
	{
		this.styleBar.setButtonsEnabled(false);
	}

	@Override
	public final void refresh2() 
	{
		this.styleBar.setButtonsEnabled(true);
	}

	@Override
	protected final ToolGroup[] getToolGroups() 
	{
		return this.toolGroups;
	}		
}
