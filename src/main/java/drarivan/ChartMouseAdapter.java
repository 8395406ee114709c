/*
 * Base for mouse handlers of a chart canvas. Constructing one registers it for both button and
 * motion events on that canvas, and gives subclasses the canvas, its current model and a repaint
 * call.
 */
package drarivan;

import java.awt.event.MouseAdapter;

public abstract class ChartMouseAdapter extends MouseAdapter
{



	private ChartCanvas chart = null;
	
	public ChartMouseAdapter(ChartCanvas chart)
	{
		
		this.chart = chart;
		this.chart.addMouseListener(this);
		this.chart.addMouseMotionListener(this);
		
	}
	
	public final Plot             getModel()
	{
		return this.chart.getChartModel();
	}
	
	public final void     repaintChart()
	{
		this.chart.repaint();
	}
	
	public final ChartCanvas      getChart()
	{
		return chart;
	}
	
	
	
}
