/*
 * Default table model whose column 0 is typed Boolean, so JTable draws checkboxes there. Every
 * other column is typed String.
 */
package drarivan;

import javax.swing.table.DefaultTableModel;

@SuppressWarnings("serial")
final class SelectableTableModel extends DefaultTableModel {

	SelectableTableModel(NewDatasetFrame dialog, Object[][] data, Object[] columnNames) {
		super(data, columnNames);
	}

	public final Class getColumnClass(int col) {
		return col == 0 ? Boolean.class : String.class;
	}
}
