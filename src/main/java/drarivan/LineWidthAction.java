/*
 * Sets the line width of the series or drawing selected with the cursor tool. The button shows ten
 * width labels, and LineWidthListener turns the chosen one into a width. applyWidth replaces the
 * selected element's stroke with a new BasicStroke that keeps everything but the width, then
 * repaints. With no selection nothing changes and no repaint happens.
 */
package drarivan;

import java.awt.BasicStroke;
import java.awt.event.ActionEvent;

import javax.swing.JButton;

public final class LineWidthAction extends ToolBarAction 
{
	/**
	 * Index i stands for width i + 1, so the order must stay ascending from 1; LineWidthListener
	 * matches these exact String objects.
	 */
	String[] widthLabels = new String[]
	{	
		    " 1 ",	
	        " 2 ",
	        " 3 ",
	        " 4 ",
	        " 5 ",
	        " 6 ",
	        " 7 ",
	        " 8 ",
	        " 9 ",
	        " 10"
	};
	
	private ContextMenu dropDown = new ContextMenu(widthLabels);
	
	public LineWidthAction(ChartToolBar guiElement)
	{
		super(guiElement);
		
		this.configure("Select Width", "Select Width", ResourceLoader.loadIcon("charting.toolbar", "lwidth", "png"));	
		
		this.dropDown.addListener(new LineWidthListener(this));		
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) 
	{
		JButton button = (JButton) e.getSource();
		this.dropDown.showAt(button, button.getWidth(), button.getHeight());			
	}	
	
	public final void applyWidth(float width)
	{
		ChartCanvas chart = super.getToolBar().getChart();
		
		ChartHit hit;
		
		if ((hit = ColorAction.getSelectedItem(chart)) != null)
		{
			DrawingHit  drawingHit = (hit instanceof DrawingHit)  ? (DrawingHit)  hit : null;
			SeriesHit   seriesHit  = (hit instanceof SeriesHit)   ? (SeriesHit)   hit : null;					

			if (seriesHit != null)
			{
				BasicStroke originStroke = seriesHit.getElement().getStroke();

				// BasicStroke is immutable, so a new one is built that copies cap, join, miter
				// limit and dash pattern; e.g. a dashed line of width 1 set to width 3 stays
				// dashed.
				seriesHit.getElement().setStroke(new BasicStroke(
						width,
						originStroke.getEndCap(),
						originStroke.getLineJoin(),
						originStroke.getMiterLimit(),
						originStroke.getDashArray(),
						originStroke.getDashPhase()));   
			}

			if (drawingHit != null)
			{
				BasicStroke originStroke = drawingHit.getElement().getStroke();

				drawingHit.getElement().setStroke(new BasicStroke(
						width,
						originStroke.getEndCap(),
						originStroke.getLineJoin(),
						originStroke.getMiterLimit(),
						originStroke.getDashArray(),
						originStroke.getDashPhase()));				
			}

			// repaint
			chart.repaint();
		}
	}
}
