package drarivan;

import javax.swing.table.AbstractTableModel;

public final class ItemTableModel extends AbstractTableModel {
 
  private SearchableListPanel panel;
	public ItemTableModel(SearchableListPanel panel){
	     this.panel = panel;
	}
	
	/**
	 * Returns null to have no column headings.
	 */
	public final String getColumnName(int columnIndex) {
		return null;
	}

	/**
	 * Returns class of objects displayed in the table.
	 */
	public final Class getColumnClass(int column) {
		// Assumes at least one item exists; with an empty list this throws.
		return panel.items[0].getClass();
	}

	/**
	 * Displays cell data based on row.
	 */
	public final Object getValueAt(int rowIndex, int colIndex) {
		return panel.items[rowIndex];
	}

	public final int getRowCount() {
		return panel.items.length;
	}

	public final int getColumnCount() {
		return 1;
	}

}
