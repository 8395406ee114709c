/*
 * Adds a new window to the chart by constructing an AddWindowEdit for it, which is not kept, and
 * then repaints.
 */
package drarivan;

import java.awt.event.ActionEvent;

public final class NewChartWindowAction extends ChartAction
{
	public NewChartWindowAction(ChartCanvas chart)
	{
		super(chart);
		configure("New Chart Window", "New Chart Window", null);
	}

	@Override
	public final void actionPerformed(ActionEvent e) 
	{
		new AddWindowEdit(super.getChart());
		super.getChart().repaint();
	}
}
