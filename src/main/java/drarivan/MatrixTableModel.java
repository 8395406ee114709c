package drarivan;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * Column 0 of the table shows row names and the other columns map to the matrix shifted by one.
 * columnNames has one entry per matrix column; rowNames has one entry per matrix row.
 */
public final class MatrixTableModel extends AbstractTableModel {

	private ArrayList columnNames = new ArrayList();
	private ArrayList rowNames = new ArrayList();
	private DoubleMatrix matrix = new DoubleMatrix(1, 1);
	private String corner = "-";
	private MatrixValidator validator = new MatrixValidator();
	
	
	

	/**
	 * Starts as a 1x1 matrix named "1"/"1", which keeps both name lists aligned with the matrix.
	 */
	public MatrixTableModel() {
		columnNames.add("1");
		rowNames.add("1");
	}

	
	
	
	
	
	/**
	 * Adds one for the row-name column; a 2x3 matrix gives 4 table columns.
	 */
	public final int getColumnCount() {
		return matrix.getColumnCount() + 1;
	}

	public final int getRowCount() {
		return matrix.getRowCount();
	}

	public final String getColumnName(int column) {
		if (column == 0)
			return corner;
		return (String) columnNames.get(column - 1);
	}

	public final boolean isCellEditable(int rowIndex, int columnIndex) {
		if (columnIndex == 0)
			return true;
		// Matrix cells use the validator with the column index shifted down by one; row names are
		// always editable.
		return validator.validateCell(this, rowIndex, columnIndex - 1);
	}

	
	public final Class getColumnClass(int columnIndex) {
		if (columnIndex == 0)
			return String.class;
		return Double.class;
	}

	
	public final Object getValueAt(int rowIndex, int columnIndex) {
		if (columnIndex == 0)
			return rowNames.get(rowIndex);
		return matrix.getValue(rowIndex, columnIndex - 1);
	}

	
	/**
	 * Row-name and value edits are applied only when the validator accepts them.
	 */
	public final void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		if (columnIndex == 0) {
			if (validator.validateRowName(this, rowIndex, (String)aValue))
				rowNames.set(rowIndex, (String)aValue);
		} else {
			double value = ((Double) aValue).doubleValue();
			if (validator.validateValue(this, rowIndex, columnIndex - 1, value))
				matrix.set(value, rowIndex, columnIndex - 1);
		}
		// Fires a structure change even after a single cell edit.
		fireTableStructureChanged();
	}

	
	/**
	 * Copies the specified data into internal representation and updates the
	 * JTable model.
	 * 
	 * @param validate		set <code>true</code> if state should be validated
	 * @param columnNames	column names
	 * @param rowNames		row names
	 * @param data			data
	 */
	public final void setData(boolean validate, String[] columnNames, String[] rowNames, double[][] data) {
		setData(validate, columnNames, rowNames, new DoubleMatrix(data));
	}
	
	
	/**
	 * The name arrays are copied, but the matrix is kept by reference. The name lengths are not
	 * checked against the matrix size.
	 */
	public final void setData(boolean validate, String[] columnNames, String[] rowNames, DoubleMatrix matrix) {
		boolean success = (!validate) ? true : validator.validateData(this, columnNames, rowNames, matrix.getArray());
		
		if (success) {
			this.columnNames.clear();
			this.rowNames.clear();
			for (int i = 0; i < columnNames.length; i++)
				this.columnNames.add(columnNames[i]);
			for (int i = 0; i < rowNames.length; i++)
				this.rowNames.add(rowNames[i]);
			this.matrix = matrix;
			fireTableStructureChanged();
		}
	}

	
	/**
	 * Inserts a new column at the specified col index into internal matrix
	 * representation. If the index is zero or negative the col will be inserted at
	 * left side. If the index is critical high insert col at right side.
	 * 
	 * @param col	insert index
	 */
	public final void insertColumn(boolean validate, int col, String name, double[] data) {
		int columnCount = matrix.getColumnCount();
		
		// try replace invalid index by boundary index
		if (col > columnCount)
			col = columnCount;
		if (col < 0)
			col = 0;
		matrix.insertColumn(col, data);
		columnNames.add(col, name);
		fireTableStructureChanged();
	}
	
	
	/**
	 * Inserts a new row at the specified index. If the index is zero or negative the row
	 * will be inserted at first position. If the index is critical high, insert row at last
	 * position.
	 * 
	 * @param validate	set <code>true</code> if state should be validated
	 * @param row		insert index
	 * @param name		row name
	 * @param data		data for new row
	 */
	public final void insertRow(boolean validate, int row, String name, double[] data) {
		// When validation fails, nothing changes and no event is fired.
		boolean success = (!validate) ? true : validator.validateInsertRow(this, row);
		
		if (success) {
			int rowCount = matrix.getRowCount();
			
			// try replace invalid index by boundary index
			if (row > rowCount)
				row = rowCount;
			if (row < 0)
				row = 0;
			matrix.insertRow(row, data);
			rowNames.add(row, name);
			fireTableStructureChanged();
		}
	}


	/**
	 * Removes a column to internal matrix representation.
	 * 
	 * @param validate		set <code>true</code> if state should be validated
	 * @param col			column index to be removed
	 */
	public final void removeColumn(boolean validate, int col) {
		int columnCount = matrix.getColumnCount();
		if (col >= columnCount)
			return;
		if (col < 0)
			return;
		if (columnCount <= 1)
			return;
		matrix.removeColumn(col);
		columnNames.remove(col);
		fireTableStructureChanged();
	}
	
	
	/**
	 * Removes a row from model. If there is only one row the row will not be removed.
	 * 
	 * @param validate	set <code>true</code> if state should be validated
	 * @param row		rox index to remove
	 */
	public final void removeRow(boolean validate, int row) {
		// Out-of-range indexes and the last remaining row are ignored, so the matrix never drops
		// below one row.
		boolean success = (!validate) ? true : validator.validateRemoveRow(this, row);
		
		if (success) {
			int rowCount = matrix.getRowCount();
			if(row >= rowCount)
				return;
			if(row < 0)
				return;
			if (rowCount <= 1)
				return;
			matrix.removeRow(row);
			rowNames.remove(row);
			fireTableStructureChanged();
		}
	}	

	/**
	 * The index is a matrix column index, not a table index, and no table event is fired.
	 */
	public final void setColumnName(int columnIndex, String value) {
		columnNames.set(columnIndex, value);
	}
	
	public final void setCorner(String corner) {
		this.corner = corner;
	}

	public final DoubleMatrix getMatrix() {
		return matrix;
	}

	public final String[] getRowNames() {
		String[] arr = new String[rowNames.size()];
		return (String[])rowNames.toArray(arr);
	}

	public final void setValidator(MatrixValidator validator) {
		this.validator = validator;
	}
	
	
}
