/*
 * Dataset-editor action that appends a fresh record, built by the dataset's formatter, and tells
 * the editor's table model about it.
 */
package drarivan;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public final class AddRowAction extends Action {

	private static ImageIcon icon = ResourceLoader.loadIcon("table", "addrow", "png");
	private DatasetEditorFrame editor;
	
	
	public AddRowAction(DatasetEditorFrame editor) {
		this.editor = editor;
		configure("Add", "", icon);
	}
	
	
	/**
	 * A rejected add shows a message but still fires a table event. When more than one item
	 * exists, only the last row is announced as inserted. With one item or none, a full structure
	 * change is fired instead.
	 */
	public final void actionPerformed(ActionEvent e) {
		DatasetTableModel model = editor.getModel();
		Dataset dataset = model.getDataset();
		RecordFormatter formatter = dataset.newItem();
		
		// add new record
		boolean success = dataset.addItemFromMap(formatter.getKeyString(), formatter.formatValues());
		
		// message processing
		if (!success)
			MessageLog.showMessage("Invalid data structure or duplicate key value.");
		
		// fire table model update
		if (dataset.getItemCount() > 1)
			model.fireTableRowsInserted(dataset.getItemCount() - 1, dataset.getItemCount() - 1);
		else
			model.fireTableStructureChanged();
}

}
