/*
 * Dataset-editor action that deletes the record at the selected table row, then refreshes the
 * table.
 */
package drarivan;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JTable;

public final class RemoveRowAction extends Action {
	
	private static ImageIcon icon = ResourceLoader.loadIcon("table", "delrow", "png");
	private DatasetEditorFrame editor;

	
	public RemoveRowAction(DatasetEditorFrame editor) {
		this.editor = editor;
		configure("Remove", "", icon);
	}
	
	
	public final void actionPerformed(ActionEvent e) {
		DatasetTableModel model = editor.getModel();
		JTable table = editor.getTable();
		// The selected row index is used directly as the item index in the series.
		int row = table.getSelectedRow();
		if (row == -1)
			return; // no selection
		Series series = (Series)model.getDataset();
		series.removeItem(row);
		// A full data-changed event redraws all rows after the deletion.
		model.fireTableDataChanged();
	}
	
}
