/*
 * Application action, bound to Ctrl+O, that lets the user choose a dataset and opens it through
 * the type registry. A cancelled choice returns quietly. Any exception is shown to the user and
 * printed.
 */
package drarivan;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

public final class OpenDatasetAction extends AppAction 
{
	public OpenDatasetAction(MainFrame frame)
	{
		super(frame);    
		super.configure("Open Dataset", "", null);
		super.putValue(AbstractAction.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK));
    }

	@Override
	public final void actionPerformed(ActionEvent e) 
	{
		try
		{
			DatasetKey  key;
			
			if ((key = DatasetManager.chooseDataset()) == null)
			{
				return;
			}
			
			// open dataset
			AppServices.getTypeRegistry().openDataset(super.getApp(), key);
		}
		catch (Exception err) 
		{
			MessageLog.showMessage(err.toString());				
			err.printStackTrace();
		}
	}
}
