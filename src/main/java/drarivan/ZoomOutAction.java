/*
 * Zooms the chart's plot out by passing 8 to its zoomer's zoomOut and then refreshes the plot.
 * Nothing happens when there is no plot.
 */
package drarivan;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public final class ZoomOutAction extends ChartAction
{
	private ImageIcon icon;
	
	public ZoomOutAction(ChartCanvas chart)
	{
		super(chart);
		icon = ResourceLoader.loadIcon("charting.window", "out", "png");			
		configure("Zoom Out", "Zoom Out", icon);	
	}

	@Override
	public final void actionPerformed(ActionEvent e) 
	{
		Plot plot;
		
		if ((plot = super.getModel()) == null)
		{
			return;
		}
		
		plot.getZoomer().zoomOut(8);
		plot.refresh();
	}
}
