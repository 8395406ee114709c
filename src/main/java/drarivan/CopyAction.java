/*
 * Menu action for copying, with Ctrl+C as accelerator. It starts disabled, updateState leaves it
 * that way, and running it only shows a message that the action is not possible.
 */
package drarivan;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

public final class CopyAction extends ChartAction
{

	
	public CopyAction(ChartCanvas chart)
	{
		super(chart);
		super.configure("Copy","",null);
		super.putValue(Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke(KeyEvent.VK_C,ActionEvent.CTRL_MASK));
		this.setEnabled(false);
	}
	
	@Override
	public final void   actionPerformed(ActionEvent e)
	{
		JOptionPane.showMessageDialog(null,"The action is not possible for this object");
	}
	
	@Override
	public final void     updateState()
	{
		/*does nothing*/
	}

}
