package drarivan;

/**
 * Default validator that accepts every edit. Subclasses override individual checks, and
 * MatrixTableModel uses their results to decide whether to apply a change.
 */
public class MatrixValidator {

	
	/**
	 * Validates cell edit event. Normally the default implementation should
	 * return always true.
	 * 
	 * @param row	row index
	 * @param col	column index
	 * 
	 * @return		true if successful 
	 */
	public boolean validateCell(MatrixTableModel model, int row, int col) {
		return true;
	}
	
	
	
	/**
	 * Validates value edit event.
	 * 
	 * @param row	row index
	 * @param col	column index
	 * 
	 * @return		true if successful 
	 */
	public boolean validateValue(MatrixTableModel model, int row, int col, double value) {
		return true;
	}

	
	/**
	 * Validates row name edit event.
	 * 
	 * @param row		row index
	 * @param rowName	proposed row name 
	 * 
	 * @return		true if successful 
	 */
	public boolean validateRowName(MatrixTableModel model, int row, String rowName) {
		return true;
	}

	/**
	 * Validates insert row event.
	 * 
	 * @param row		row index
	 * 
	 * @return		true if successful 
	 */
	public boolean validateInsertRow(MatrixTableModel model, int row) {
		return true;
	}

	
	/**
	 * Validates new table data event initialized by setData.
	 * 
	 * @param columnNames	column names
	 * @param rowNames		row names
	 * @param data			cell values
	 * 
	 * @return		true if successful 
	 */
	public boolean validateData(MatrixTableModel model, String[] columnNames, String[] rowNames, double[][] data) {
		return true;
	}
	
	
	/**
	 * Validates remove row event.
	 * 
	 * @param row		row index
	 * 
	 * @return		true if successful 
	 */
	public boolean validateRemoveRow(MatrixTableModel model, int row) {
		return true;
	}

	
	
}
