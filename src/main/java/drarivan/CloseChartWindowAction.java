package drarivan;

import java.awt.event.ActionEvent;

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
		// getMousePosition is read twice; it returns null when the pointer is outside the chart,
		// which would throw here.
		int x = super.getChart().getMousePosition().x;
		int y = super.getChart().getMousePosition().y;
		Pane plot = HitTestUtil.itemAt(super.getModel(), x, y);
		
		// The edit object is not kept; constructing it is what applies the close to the chart
		// under the mouse.
		new CloseWindowEdit(super.getChart(), plot);
		
		// repaint
		super.getChart().repaint();		
	}
}
