/*
 * Resets the zoom of the chart's plot through its zoomer and then refreshes the plot. Nothing
 * happens when there is no plot.
 */
package drarivan;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public final class ZoomResetAction extends ChartAction
{
	private ImageIcon icon;
	
	public ZoomResetAction(ChartCanvas chart)
	{
		super(chart);
		icon = ResourceLoader.loadIcon("charting.window", "reset", "png");			
		configure("Zoom Reset", "Zoom Reset", icon);	
	}

	@Override
	public final void actionPerformed(ActionEvent e) 
	{
		Plot plot;
		
		if ((plot = super.getModel()) == null)
		{
			return;
		}
		
		plot.getZoomer().resetZoom();
		plot.refresh();
	}
}
