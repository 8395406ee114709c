/*
 * Menu action for cutting, with Ctrl+X as accelerator. It starts disabled, and both running it and
 * updateState do nothing.
 */
package drarivan;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public final class     CutAction  extends ChartAction
{
	
	public CutAction(ChartCanvas chart)
	{
		super(chart);
		super.configure("Cut","",null);
		super.putValue(Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke(KeyEvent.VK_X,ActionEvent.CTRL_MASK));
		this.setEnabled(false);
	}
	
	@Override
	public final void   actionPerformed(ActionEvent e)
	{
	}
	
	@Override
	public final void     updateState()
	{
		
		
	}

}
