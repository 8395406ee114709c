package drarivan;

import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

public final class CloseChartWindowAction extends ChartAction
{
	public CloseChartWindowAction(ChartCanvas chart)
	{
		super(chart);
		configure("Close Chart Window", "Close Chart Window", null);	
	}

	@Override
	public final void actionPerformed(ActionEvent e) 
	{
		// The pointer is read from the screen, as the popup menu or another component may lie over
		// the chart; outside the chart it hits no pane.
		Point p = MouseInfo.getPointerInfo().getLocation();
		SwingUtilities.convertPointFromScreen(p, super.getChart());
		Pane pane = HitTestUtil.itemAt(super.getModel(), p.x, p.y);
		
		// The edit object is not kept; constructing it is what applies the close to the chart
		// under the mouse. With no pane there, nothing is closed and no edit is posted.
		if (pane != null) new CloseWindowEdit(super.getChart(), pane);
		
		// repaint
		super.getChart().repaint();		
	}
}
