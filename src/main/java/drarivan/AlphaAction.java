/*
 * Lets the user set the opacity of the chart item that the cursor tool has selected. A click on
 * the tool bar button shows a drop-down of four percentage labels. AlphaSelectionListener maps the
 * chosen label to an alpha value and calls setAlpha. setAlpha rebuilds the selected series' or
 * drawing's color with that alpha and repaints the chart.
 */
package drarivan;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.JButton;

public final class AlphaAction extends ToolBarAction 
{
	/**
	 * Package-visible because AlphaSelectionListener matches the menu result against these very
	 * String objects, and their order fixes which alpha each label maps to.
	 */
	String[] alphaLabels = new String[]
	{	
		    "100%",	
	        "75% ",
	        "50% ",
	        "25% "    	
	};
	
	private ContextMenu dropDown = new ContextMenu(alphaLabels);
	
	public AlphaAction(ChartToolBar guiElement) 
	{
		super(guiElement);
		configure("Select Alpha", "Select Alpha", ResourceLoader.loadIcon("charting.toolbar", "alpha", "png"));	
		
		this.dropDown.addListener(new AlphaSelectionListener(this));
	}

	@Override
	public final void actionPerformed(ActionEvent e) 
	{
		JButton button = (JButton) e.getSource();
		this.dropDown.showAt(button, button.getWidth(), button.getHeight());		
	}	
	
	public final void setAlpha(int alpha)
	{
		ChartCanvas chart = super.getToolBar().getChart();
		
		ChartHit hit;
		
		// Nothing changes, and no repaint happens, unless the cursor tool is active and has a
		// selection.
		if ((hit = ColorAction.getSelectedItem(chart)) != null)
		{
			DrawingHit  drawingHit = (hit instanceof DrawingHit)  ? (DrawingHit)  hit : null;
			SeriesHit   seriesHit  = (hit instanceof SeriesHit)   ? (SeriesHit)   hit : null;					
			
			if (seriesHit != null)
			{
				Color color = seriesHit.getElement().getColor();
				// Keeps red, green and blue and replaces only alpha; e.g. an opaque red
				// (255,0,0,255) given alpha 127 becomes (255,0,0,127).
				seriesHit.getElement().setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha));
			}
			
			if (drawingHit != null)
			{
				Color color  = drawingHit.getElement().getColor();
				drawingHit.getElement().setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha));					
			}
			
			// repaint
			chart.repaint();
		}
	}	
}
