/*
 * Backs the selection dialog's table with the given rows and headings, and refuses edits to every
 * cell.
 */
package drarivan;

import javax.swing.table.DefaultTableModel;

final class SelectionTableModel extends DefaultTableModel {

	SelectionTableModel(SelectionDialog dlg, Object[][] data, Object[] headings) {
		super(data, headings);
	}
	
	/**
	 * Make table cells non editable.
	 */
	public boolean isCellEditable(int row, int col) {
		return false;
	}
}
