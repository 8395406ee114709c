package drarivan;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JColorChooser;
import javax.swing.JFrame;

public final class ColorAction extends ToolBarAction
{
	public ColorAction(ChartToolBar guiElement)
	{   
		super(guiElement);
		this.configure("Select Color", "Select Color", ResourceLoader.loadIcon("charting.toolbar", "colors", "png"));		
	}
	
	/**
	 * Intentionally empty; this button reacts in mouseClicked instead.
	 */
	@Override
	public final void actionPerformed(ActionEvent e) 
	{
	}
	
	/**
	 * Right click opens a color chooser, any other click picks the screen color under the pointer.
	 */
	@Override
	public final void mouseClicked(MouseEvent e)
	{
		ChartCanvas chart = super.getToolBar().getChart();
		
		if (chart == null)
		{
			return;
		}
		
		// Button 3 is the right button under MouseEvent; a null color makes applyColor open the
		// chooser.
		if (e.getButton() == MouseEvent.BUTTON3)
		{
			this.applyColor(null);
		}
		else
		{
			try 
			{
				// Any other click samples the screen pixel under the pointer, which may lie
				// outside the application window.
				Point point = MouseInfo.getPointerInfo().getLocation();
				this.applyColor(new Robot().getPixelColor(point.x, point.y));		
			} 
			catch (AWTException err) 
			{
				// If a Robot cannot be created the color is left unchanged, but the chart is still
				// repainted.
				err.printStackTrace();
			}
		}

		// repaint
		chart.repaint();			
	}
	
	private final void applyColor(Color color)
	{
		ChartCanvas chart = super.getToolBar().getChart();
		
		ChartHit hit;
		
		if ((hit = getSelectedItem(chart)) != null)
		{
			DrawingHit  drawingHit = (hit instanceof DrawingHit)  ? (DrawingHit)  hit : null;
			SeriesHit   seriesHit  = (hit instanceof SeriesHit)   ? (SeriesHit)   hit : null;			
			
			// show color dialog
			if (color == null)
			{
				// A throwaway frame acts as the dialog owner; the chooser starts at gray.
				JFrame frame = new JFrame();
				// showDialog returns null when cancelled, which leaves the selection unchanged.
				color = JColorChooser.showDialog(frame, "", Color.GRAY);	
				if (color == null)
				{
					return;
				}
			}
			
			if (seriesHit != null)
			{
				Color originColor = seriesHit.getElement().getColor();
				
				// The original alpha is kept so picking a color does not undo a transparency
				// chosen with the alpha button.
				if (originColor != null)
				{
					color = new Color(color.getRed(), color.getGreen(), color.getBlue(), originColor.getAlpha());
				}
				
				seriesHit.getElement().setColor(color);
			}
		
			if (drawingHit != null)
			{
				Color  originColor = drawingHit.getElement().getColor();					
				// Unlike the series branch, this assumes the drawing always has a color.
				drawingHit.getElement().setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), originColor.getAlpha()));
			}
		}
	}	
	
	/**
	 * Returns the item selected by the cursor tool, or null if another tool is active.
	 */
	public final static ChartHit getSelectedItem(ChartCanvas chart)
	{
		// Only the cursor tool has a selection; this is shared by all style actions.
		ToolHandler tool = chart.getToolState().getTool();
		
		if (tool instanceof CursorTool)
		{
			CursorTool cursorTool = (CursorTool)tool;
			
			return cursorTool.getSelected();
		}
		
		return null;
	}	
}
