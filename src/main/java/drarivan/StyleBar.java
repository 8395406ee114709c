/*
 * Vertical, fixed bar of icon-only buttons for five style actions: alpha, width, stroke, font and
 * color. All of them are tied to the given chart tool bar, and setButtonsEnabled switches them
 * together.
 */
package drarivan;

import javax.swing.JButton;
import javax.swing.JToolBar;

public final class StyleBar extends JToolBar 
{
	private JButton[] buttons;
	
	public StyleBar(ChartToolBar guiElement)
	{
		super(JToolBar.VERTICAL);
		super.setFloatable(false);
		
		this.buttons = VariableTable.createButtons(new Action[] 
		{
	        new AlphaAction(guiElement),	
	        new LineWidthAction(guiElement),
	        new StrokeAction(guiElement),
			new FontStyleAction(guiElement),
			new ColorAction(guiElement)
		}, false, true);		
		
		for (int i = 0; i < this.buttons.length; i++)
		{
			// Clearing the text leaves only the action's icon on each button.
			this.buttons[i].setText(null);			
			this.add(this.buttons[i]);
		}		
	}
	
    public final void setButtonsEnabled(boolean flag)
    {
    	for (int i = 0; i < this.buttons.length; i++)
    	{
    		this.buttons[i].setEnabled(flag);
    	}
    }	
}
