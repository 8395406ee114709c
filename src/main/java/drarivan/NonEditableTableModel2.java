package drarivan;

import javax.swing.table.DefaultTableModel;

final class NonEditableTableModel2 extends DefaultTableModel {

	NonEditableTableModel2(SelectionDialog dlg, Object[][] data, Object[] headings) {
		super(data, headings);
	}
	
	/**
	 * Make table cells non editable.
	 */
	public boolean isCellEditable(int row, int col) {
		// Cells never edit, so a double click reaches the selection listener.
		return false;
	}
}
