/*
 * Dataset-editor action that saves the edited dataset to the shared store and then reindexes the
 * store. Failures are printed and shown as a message.
 */
package drarivan;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public final class SaveAction extends Action {
	
	private static ImageIcon icon = ResourceLoader.loadIcon("table", "save", "png");
	private DatasetEditorFrame editor;
	

	public SaveAction(DatasetEditorFrame editor) {
		this.editor = editor;
		configure("Save", "", icon);
	}
	
	
	public final void actionPerformed(ActionEvent e) {
		try {
			DatasetTableModel model = editor.getModel();
			DatasetStore store = DatasetManager.getDatasetStore();
			store.save(model.getDataset());
			store.reindex();
		} catch (Exception ex) {
			ex.printStackTrace();
			MessageLog.showMessage(ex.toString());
		}
	}
	
}
