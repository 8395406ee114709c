/*
 * Vertical, fixed bar holding one toggle button per ToolHandler, each driven by a
 * ToolButtonAction. Every button also joins the owning ChartToolBar's button group, so selecting a
 * tool here deselects whichever tool was selected in any other group.
 */
package drarivan;

import java.awt.Font;

import javax.swing.JToggleButton;
import javax.swing.JToolBar;

public final class ToolGroup extends JToolBar
{
	private JToggleButton[] buttons;
	/**
	 * Package-visible so ToolButtonAction can reach the bound chart.
	 */
	ChartToolBar toolBar;
	
	private Font buttonFont = new Font("Dialog", 12, 0);	
	
	public final JToggleButton[] getButtons() 
	{
		return buttons;
	}

	public ToolGroup(ChartToolBar toolBar, ToolHandler[] handlers)
	{		
		super(JToolBar.VERTICAL);		
		super.setFloatable(false);
		
		this.toolBar = toolBar;
		this.buttons = new JToggleButton[handlers.length];

		for (int i = 0; i < this.buttons.length; i++)
		{
			this.buttons[i] = new JToggleButton(new ToolButtonAction(this, handlers[i]));
			this.buttons[i].setRolloverEnabled(true);
			this.buttons[i].setBorderPainted(false);
			this.buttons[i].setText(null);
			this.buttons[i].setFont(this.buttonFont);
			
			// The shared group's order follows construction order, which ChartToolBar.refresh
			// relies on to pick the default tool.
			toolBar.getButtonGroup().add(this.buttons[i]);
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
