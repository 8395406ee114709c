/*
 * Lists the plot's XY series in a drop-down under the button, and ViewDataListener handles the
 * pick. With no plot, or with a plot that has no series, the menu is not shown.
 */
package drarivan;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public final class ViewDataAction extends ChartAction
{
	private ImageIcon icon;
	private ContextMenu dropDown;
	
	public ViewDataAction(ChartCanvas chart)
	{
		super(chart);
		icon = ResourceLoader.loadIcon("charting.window", "table", "png");			
		configure("View Data", "View Data", icon);	
		
		this.dropDown = new ContextMenu();
		this.dropDown.addListener(new ViewDataListener(this));
	}

	@Override
	public final void actionPerformed(ActionEvent e) 
	{
		Plot    plot;
		
		if ((plot = super.getModel()) == null)
		{
			return;
		}
		
		Series2[] series = ThemeFileHandler.getXYSeries(plot);
		JButton button   = (JButton) e.getSource();

		if (series.length == 0)
		{
			return;
		}
		else
		{
			// Items are reloaded on every click, so the menu lists the series the plot has at that
			// moment.
			this.dropDown.setItems(series);
			this.dropDown.showAt(button, button.getWidth(), button.getHeight());	
		}
	}
}
