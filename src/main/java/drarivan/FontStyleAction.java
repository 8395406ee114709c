/*
 * Changes the font style or size of the drawing selected with the cursor tool. The button shows a
 * drop-down of three style labels followed by thirteen point sizes. FontStyleListener turns the
 * chosen label into a call to applyFont, which rebuilds the drawing's font and repaints. Selected
 * series keep their font.
 */
package drarivan;

import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.JButton;

public final class FontStyleAction extends ToolBarAction 
{
	/**
	 * Indices 0 to 2 are styles and index 3 onward are sizes; FontStyleListener depends on that
	 * split and on these exact String objects.
	 */
	String[] styleLabels = new String[]
	{	
	        "Plain",
	        "Bold",
	        "Italic",			
	        " 8 ",
	        " 9 ",
	        " 10",
	        " 11",
	        " 12",
	        " 14",
	        " 16",
	        " 18",
	        " 20",
	        " 22",
	        " 24",
	        " 26",
	        " 30"
	};
	
	private ContextMenu dropDown = new ContextMenu(styleLabels);

	public FontStyleAction(ChartToolBar guiElement) 
	{
		super(guiElement);
		
		configure("Select Font Style", "Select Font Style", ResourceLoader.loadIcon("charting.toolbar", "font", "png"));	
		
		this.dropDown.addListener(new FontStyleListener(this));
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) 
	{	
		JButton button = (JButton) e.getSource();
		this.dropDown.showAt(button, button.getWidth(), button.getHeight());		
	}
	
	/**
	 * @param style new font style, or null to keep the current one
	 * @param size new font size, or null to keep the current one
	 */
	public final void applyFont(Integer style, Integer size)
	{
		ChartCanvas chart = super.getToolBar().getChart();
		
		ChartHit hit;
		
		if ((hit = ColorAction.getSelectedItem(chart)) != null)
		{
			DrawingHit  drawingHit = (hit instanceof DrawingHit)  ? (DrawingHit)  hit : null;						
			
			if (drawingHit != null)
			{
				Font font;
				
				// A drawing with no font is left as it is, though the chart is still repainted.
				if ((font = drawingHit.getElement().getFont()) != null)
				{	
					if (style != null)
					{
						font = new Font(font.getName(), style, font.getSize());
						drawingHit.getElement().setFont(font);
					}
					
					if (size != null)
					{
						// Runs after the style step, so when both arguments are given, the new
						// size is built on the already restyled font.
						font = new Font(font.getName(), font.getStyle(), size);
						drawingHit.getElement().setFont(font);
					}
				}
			}
			
			// repaint
			chart.repaint();
		}		
	}
}
