/*
 * Main-frame action that lets the user pick a dataset and opens it in a new DatasetEditorFrame.
 */
package drarivan;

import java.awt.event.ActionEvent;

public final class DatasetEditorAction extends AppAction {
	
	
	public DatasetEditorAction(MainFrame mainFrame) {
		super(mainFrame);
		configure("Dataset Editor", "Dataset Editor", null);
	}

	
	public final void actionPerformed(ActionEvent e) {
		DatasetKey key;
		// A null key means the chooser was cancelled, so no editor is created.
		if ((key = DatasetManager.chooseDataset()) == null)
			return;
		
		DatasetEditorFrame editor = new DatasetEditorFrame();
		editor.loadDataset(key);
		editor.setVisible(true);
	}

}
