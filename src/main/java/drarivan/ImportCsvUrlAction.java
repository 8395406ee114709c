/*
 * Asks the user for a URL, opens a connection to it and, once a target dataset has been chosen and
 * loaded, gives the connection's stream to an import dialog on the desktop. Cancelling the prompt
 * or the dataset choice, or a dataset that cannot be loaded, ends the action quietly. Bad URLs and
 * connection errors are shown as messages.
 */
package drarivan;

import java.awt.event.ActionEvent;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
* Import CSV Document Action from URL.
*/
public final class ImportCsvUrlAction extends AppAction
{
	private static ImageIcon icon = ResourceLoader.loadIcon("workspace", "security", "png");
	
	/**
	* Class Constructor.
	* @param app Application
	*/
	public ImportCsvUrlAction(MainFrame app)
	{
		super(app);
		super.configure("Import CSV from URL", "Import CSV from URL", icon);
	}

	public final void actionPerformed(ActionEvent ev)
	{
		try
		{
			String url = JOptionPane.showInputDialog("Please enter the URL or IP address of the CSV file.", "http://");
			// showInputDialog returns null when the user cancels.
			if (url == null)
				return;
			URL sourceUrl = new URL(url);
			// The connection is opened before the dataset is chosen, but no data is read until the
			// dialog asks for the input stream.
			URLConnection con = sourceUrl.openConnection();
			DatasetKey docKey = DatasetManager.chooseDataset();
			if (docKey == null)
				return;
			DatasetStore store = DatasetManager.getDatasetStore();
			Dataset dataset = (Dataset)store.load(docKey.getId(), docKey.getGroup());
			if (dataset == null)
				return;
			// The dialog takes over the stream, and this method does not close it.
			ImportTextDialog dialog = new ImportTextDialog(dataset, con.getInputStream());
			getApp().getDesktopHandler().addFrame(dialog);
		}
		catch (Exception ex)
		{
			MessageLog.showMessage(ex.toString());
			ex.printStackTrace();
		}
	}
}
