/*
 * Zooms the chart's plot in by passing 8 to its zoomer's zoomIn and then refreshes the plot.
 * Nothing happens when there is no plot.
 */
package drarivan;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public final class ZoomInAction extends ChartAction
{
	private ImageIcon icon;
	
	public ZoomInAction(ChartCanvas chart)
	{
		super(chart);
		icon = ResourceLoader.loadIcon("charting.window", "in", "png");			
		configure("Zoom In", "Zoom In", icon);	
	}

	@Override
	public final void actionPerformed(ActionEvent e) 
	{
		Plot plot;
		
		if ((plot = super.getModel()) == null)
		{
			return;
		}
		
		plot.getZoomer().zoomIn(8);
		plot.refresh();
	}
}
