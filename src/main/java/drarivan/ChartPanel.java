/*
 * Assembles a chart canvas with a horizontal scroll bar below it, flanked by left and right button
 * strips, plus two context menus and mouse-wheel zooming. The scroll bar and the model's zoom
 * range are kept in step both ways. A model observer calls updateScrollBar when the model starts,
 * and the scroll listener moves the view range when the user scrolls. setChartModel installs the
 * observer on the new model before handing it to the canvas, then syncs the bar once.
 */
package drarivan;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

public final class ChartPanel extends JPanel
{

	
	private JPanel       westPanel   = new JPanel(new GridLayout());
	
	private JPanel       eastPanel   = new JPanel(new GridLayout());
	
	private JPanel       southPanel  = new JPanel (new BorderLayout());
	
	private JPanel       centerPanel = new JPanel (new BorderLayout());
	
	/**
	 * The 0 to Integer.MAX_VALUE scale gives fine steps; updateScrollBar maps the full data range
	 * onto it.
	 */
	JScrollBar           scrollBar   = new JScrollBar(
	JScrollBar.HORIZONTAL,0,Integer.MAX_VALUE,0,Integer.MAX_VALUE);
	
	/**
	 * These are created before the chart field is set, so their constructors only store the panel
	 * while chart is still null.
	 */
	private ScrollBarModelObserver modelObserver = new ScrollBarModelObserver(this);
	
	private ScrollBarListener       scrollListener = new ScrollBarListener(this);
	
	ChartCanvas          chart      = new ChartCanvas(); 
	
	private ContextMenu2 blankMenu   = new ContextMenu2 (chart);
	
	private ContextMenu2 contextMenu = new ContextMenu2 (chart);
	
	public ChartPanel()
	{
		this.setLayout(new BorderLayout());
		 
		this.add(southPanel,BorderLayout.SOUTH);
		this.add(chart     ,BorderLayout.CENTER );  
		this.southPanel.add(centerPanel ,BorderLayout.CENTER);
		this.centerPanel.add(scrollBar   ,BorderLayout.CENTER);
		this.centerPanel.add(westPanel   ,BorderLayout.WEST);
		this.centerPanel.add(eastPanel   ,BorderLayout.EAST); 
		
		this.scrollBar.addAdjustmentListener(scrollListener);
		
		// Wheel events are taken from the canvas, so the zoom uses pointer coordinates inside the
		// plot.
		this.chart.addMouseWheelListener(new ChartWheelListener(this));
		
		/*set context menus*/
		this.chart.getToolState().setContextMenu(contextMenu);
		this.chart.getToolState().setBlankMenu(blankMenu);
		
		this.blankMenu.setItems(
		
			new NewChartWindowAction(chart),
			new CloseChartWindowAction(chart),
			null,
			new HelpAction(chart)
		
		);
		
		this.contextMenu.setItems(
		
			new StylePropertiesAction(chart),
			null,
			new CutAction(chart),
			new CopyAction(chart),
			new PasteAction(chart),
			new DeleteAction(chart),
			null,
			new HelpAction(chart)
		
		);
	}
	
	/**
	 * Adds zoom-in, zoom-out and reset buttons to the left strip. Calling it twice adds the
	 * buttons twice.
	 */
	public final void     addToolbarButtons()
	{
	
		Action[] actions = new Action[] {
			new ZoomInAction (chart),
			new ZoomOutAction(chart),
			new ZoomResetAction(chart)
		};
		
		for(int i=0; i<actions.length; i++){
			
			this.addButton(ButtonSide.Left,actions[i]);
		}	
		
		
	}
	
	public final void     addButton(ButtonSide side, Action action)
	{
		JButton btn = new JButton(action);
		// Clearing the text leaves only the action's icon on the button.
		btn.setText(null);
		btn.setRolloverEnabled(true);
		btn.setBorderPainted(true);
		btn.setMargin(new Insets(0,0,0,0));
		
		if(side == ButtonSide.Left)  this.westPanel.add(btn);
		if(side == ButtonSide.Right) this.eastPanel.add(btn);
		
	}
		
	/**
	 * Sets the scroll bar thumb to the position and size of the visible range
	 * within the full range.
	 */
	public final void     updateScrollBar()
	{
		
		Plot chartModel       = this.chart.getChartModel();
		ValueRange valueRange = chartModel.getZoomer().getRange();
		
		if(valueRange == null) return;
		
		Range fullRange = valueRange.getFullRange();
		Range viewRange = valueRange.getViewRange();
		
		double scrollbarFullWidth = scrollBar.getMaximum();
		double  scrollbarMin       = scrollBar.getMinimum();
		
		// Example with the maximum 2147483647: full range 0..1000 and view 250..500 give a thumb
		// width and position of about 536870911 each, a quarter of the bar.
		double  thumbWidth   = (viewRange.getSpan()*scrollbarFullWidth/fullRange.getSpan());
		double  thumbPos     = ((viewRange.getMin()-fullRange.getMin())*
		scrollbarFullWidth/fullRange.getSpan());
		
		
		// The listener is detached while the values are set. Otherwise setValues would fire
		// adjustmentValueChanged and write the rounded thumb position back into the view range.
		this.scrollBar.removeAdjustmentListener(scrollListener);
		this.scrollBar.setValues((int)thumbPos,(int)thumbWidth,(int)scrollbarMin,(int)scrollbarFullWidth);
		this.scrollBar.addAdjustmentListener(scrollListener);
		
	}
		
	
	
	public final void     setChartModel(Plot model)
	{
		Plot oldModel = this.chart.getChartModel();
		
		if(oldModel != null){ 
		
			oldModel.removeOverlay(this.modelObserver);
			
		}
		
		// The observer goes onto the new model before the canvas switches. updateScrollBar runs
		// last because it reads the model from the canvas.
		model.addOverlay(modelObserver);
		chart.setChartModel(model);
		updateScrollBar();
		
	}
	
	public final Plot     getChartModel()
	{
		return chart.getChartModel();
	}
	
	public final ChartCanvas   getChart()
	{
		return chart;
	}
	
	public final ContextMenu2    getContextMenu()
	{
		return contextMenu;
	}
}
