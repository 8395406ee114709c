/*
 * Turns user scrolling into a new view range. The thumb position is mapped proportionally onto the
 * full data range, and the view keeps its span.
 */
package drarivan;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public final class ScrollBarListener implements AdjustmentListener
{

	
	private ChartPanel panel = null;
	
	public ScrollBarListener(ChartPanel panel)
	{
		this.panel = panel;
	}
	
	@Override
	public final  void     adjustmentValueChanged(AdjustmentEvent e)
	{
		
		Plot chartModel = this.panel.chart.getChartModel();
		if(chartModel  == null) return;
		ValueRange valueRange = chartModel.getZoomer().getRange();
		
		Range fullRange = valueRange.getFullRange();
		Range viewRange = valueRange.getViewRange();
		
		double scrollWidth = panel.scrollBar.getMaximum();
		// With a maximum of 1000 and a full range of 0..200, value 250 gives newFirst 50, so a
		// 40-wide view becomes 50..90.
		double newFirst    = (e.getValue()/scrollWidth)*fullRange.getSpan()+fullRange.getMin(); 
		
		
		chartModel.getZoomer().setViewRange(newFirst,newFirst+viewRange.getSpan());
		chartModel.refresh();
		
	}
	
}
