package drarivan;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;

import javax.swing.ImageIcon;

/**
* Import CSV Document Action from local File.
*/
public final class ImportCsvFileAction extends AppAction
{
	private static ImageIcon icon = ResourceLoader.loadIcon("workspace", "security", "png");
	
	/**
	* Class Constructor.
	* @param app Application
	*/
	public ImportCsvFileAction(MainFrame app)
	{
		super(app);
		super.configure("Import CSV from File", "Import CSV from File", icon);
	}

	public final void actionPerformed(ActionEvent ev)
	{
		try
		{
			FileChooser fc = new FileChooser(new String[] { "csv", "txt" });
			File file = fc.chooseFile(DialogType.Open);
			// A cancelled file chooser returns null and ends the action quietly.
			if (file == null)
				return;
			// The stream is opened before the document checks and closed on every way out of this
			// block. The dialog reads the CSV from this stream.
			try (FileInputStream in = new FileInputStream(file)) {
				DatasetKey docKey = DatasetManager.chooseDataset();
				// With no document selected, or a dataset that fails to load, the action returns
				// without any message.
				if (docKey == null)
					return;
				DatasetStore store = DatasetManager.getDatasetStore();
				Dataset dataset = (Dataset)store.load(docKey.getId(), docKey.getGroup());
				if (dataset == null)
					return;
				ImportTextDialog dialog = new ImportTextDialog(dataset, in);
				getApp().getDesktopHandler().addFrame(dialog);
			}
		}
		catch (Exception ex)
		{
			MessageLog.showMessage(ex.toString());
			ex.printStackTrace();
		}
	}
}
