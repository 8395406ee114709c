/*
 * Saves a document window's layout and is bound to Ctrl+S. It pairs the window's plot with its
 * series' dataset key in a ChartDescriptor, stores it in the layout store, reindexes that store
 * and reports success in the status line. Any exception stops the sequence at that step, and its
 * message is shown.
 */
package drarivan;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

public final class SaveLayoutAction extends Action
{
	private DocumentWindow frame;
	
	public SaveLayoutAction(DocumentWindow frame)
    {
		this.frame = frame;
		
		super.configure("Save Layout", "", null);
		super.putValue(AbstractAction.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
    }

	@Override
	public final void actionPerformed(ActionEvent e) 
	{
		try
		{
			Plot         plot;
			DatasetKey   dset;
			DatasetStore store;

			plot  = this.frame.getPlot();
			dset  = this.frame.getSeries().getIdentity();
			store = AppServices.getLayoutStore();
			
			// save document
			store.save(new ChartDescriptor(dset, plot));	
			
			// reindex dataset repository
			store.reindex();

			// inform user
			MessageLog.setStatus("Document '" + dset + "' saved.");
		}
		catch (Exception err) 
		{
			err.printStackTrace();
			MessageLog.showMessage(err.getMessage());
		}
	}
}
