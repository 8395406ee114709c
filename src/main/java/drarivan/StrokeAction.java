/*
 * Changes the dash pattern of the series or drawing selected with the cursor tool. The button
 * shows a Solid, Dash and Dot drop-down. StrokeListener builds a template BasicStroke for the
 * chosen label and passes it to applyStroke. applyStroke takes cap, join, miter limit and dash
 * from the template but keeps the element's own width. With no selection nothing changes and no
 * repaint happens.
 */
package drarivan;

import java.awt.BasicStroke;
import java.awt.event.ActionEvent;

import javax.swing.JButton;

public final class StrokeAction extends ToolBarAction 
{
	/**
	 * StrokeListener compares results against these exact String objects, by position.
	 */
	String[] styleLabels = new String[]
    {	
	        "Solid",
	        "Dash",
	        "Dot"
    };

	private ContextMenu dropDown = new ContextMenu(styleLabels);

	public StrokeAction(ChartToolBar guiElement) 
	{
		super(guiElement);
		
		configure("Select Stroke", "Select Stroke", ResourceLoader.loadIcon("charting.toolbar", "stroke", "png"));	
		
		this.dropDown.addListener(new StrokeListener(this));
	}

	/**
	 * Applies the dash pattern of the given stroke while keeping the current line width.
	 */
	public final void applyStroke(BasicStroke stroke)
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

				// Width comes from the current stroke and the rest from the template, so a solid
				// line of width 3 set to Dash stays 3 wide with a 10-unit dash pattern.
				seriesHit.getElement().setStroke(new BasicStroke(
						originStroke.getLineWidth(),
						stroke.getEndCap(),
						stroke.getLineJoin(),
						stroke.getMiterLimit(),
						stroke.getDashArray(),
						stroke.getDashPhase()));   
			}

			if (drawingHit != null)
			{
				BasicStroke originStroke = drawingHit.getElement().getStroke();

				drawingHit.getElement().setStroke(new BasicStroke(
						originStroke.getLineWidth(),
						stroke.getEndCap(),
						stroke.getLineJoin(),
						stroke.getMiterLimit(),
						stroke.getDashArray(),
						stroke.getDashPhase()));						
			}

			// repaint
			chart.repaint();
		}		
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) 
	{	
		JButton button = (JButton) e.getSource();
		this.dropDown.showAt(button, button.getWidth(), button.getHeight());		
	}
}
