/*
 * Edit rules for the correlation table used by ParametersPanel2. The table has one row per asset
 * and one column per asset, followed by the Return, Volatility and Weight columns at indexes size,
 * size+1 and size+2. Correlation edits are mirrored across the diagonal. Row inserts, row removals
 * and whole-data loads are carried out here on both axes and then passed through resetMatrix,
 * which restores the unit diagonal and the column headers.
 */
package drarivan;

final class CorrelationTableValidator extends MatrixValidator {
	private ParametersPanel2 panel;
	
	CorrelationTableValidator(ParametersPanel2 panel) {
		this.panel = panel;
	}
		
	@Override
	public final boolean validateCell(MatrixTableModel source, int row, int column) {
		DoubleMatrix matrix = source.getMatrix();
		// The Weight column (size+2) is filled by optimization, and the diagonal stays at 1, so
		// neither can be edited by hand.
		if (column == matrix.getAssetCount() + 2){
			return false;
		}else if(row == column){ 
			return false;
		}
		return true;
	}

	@Override
	public final boolean validateValue(MatrixTableModel source, int row, int column, double value) {
		DoubleMatrix matrix = source.getMatrix();
		int size = matrix.getAssetCount();
		// Volatility (size+1) must be non-negative. The Return column is accepted unchecked
		// because it fails both tests and falls through to true.
		if (column == size + 1  && value < 0){
			return false;
		}else if(column < size){				
			// Correlations must lie in [-1, 1]. An accepted value is also written to the mirror
			// cell so the block stays symmetric.
			if (Math.abs(value) > 1){
				return false;
			}else{
				matrix.set(value, row, column);
				matrix.set(value, column, row);
				source.fireTableDataChanged();				
			}
		}
		return true;				
	}

	@Override
	public final boolean validateRowName(MatrixTableModel source, int row, String name) {
		source.setColumnName(row, name);
		return true;
	}

	@Override
	public final boolean validateInsertRow(MatrixTableModel source, int row) {
		DoubleMatrix matrix = source.getMatrix();
		// size is the asset count after the insert. A row index past the end is clamped to append,
		// e.g. with 2 assets, row 5 becomes row 2, named "Asset 3".
		int size = matrix.getAssetCount() + 1;
		if(row >= size){
			row = size - 1;
		}
		// The new row gets size+2 zeros; after the column insert it spans the size correlation
		// columns plus the 3 metric columns.
		source.insertRow(false, row, "Asset " + (row + 1), new double[size + 2]);
		source.insertColumn(false, row, "Asset " + (row + 1), new double[size]);
		resetMatrix(source);
		// The insert has already been applied to the model here, and false is returned.
		return false;
	}

	@Override
	public final boolean validateRemoveRow(MatrixTableModel source, int row) {
		// At least two assets must remain, so removal is refused at two rows.
		if (source.getRowCount() <= 2){
			return false;
		}else{
			source.removeRow(false, row);
			source.removeColumn(false, row);
			resetMatrix(source);
			return false;
		}
	}
	
	/**
	 * Run after every structural change. It puts 1 on each diagonal cell and renames each asset
	 * column from getValueAt(i, 0) of its row. The last three headers come from metricNames, so
	 * that array needs at least three entries.
	 */
	private void resetMatrix(MatrixTableModel model){
		DoubleMatrix matrix = model.getMatrix();
		int size = matrix.getAssetCount();
		for (int i = 0; i < size; i++){
			matrix.set(1,i,i);
			model.setColumnName(i, model.getValueAt(i, 0).toString());
		}
		model.setColumnName(size, panel.metricNames[0]);
		model.setColumnName(size + 1, panel.metricNames[1]);
		model.setColumnName(size + 2, panel.metricNames[2]);
		model.fireTableDataChanged();		
	}

	@Override
	public final boolean validateData(MatrixTableModel source, String[] columnNames, String[] rowNames, double[][] values) {				
		// colDim is the number of metric columns (3), so the data must hold at least 2 rows and
		// rows == cols - colDim. For example, 4 assets need 7 columns.
		int colDim = panel.metricNames.length;
		int cols = values[0].length;
		int rows = values.length;
		
		if (rows < 2){
			MessageLog.showMessage("Invalid matrix row dimension");							
			return false;
		}
		
		if (cols < colDim + 2){
			MessageLog.showMessage("Invalid matrix column dimension");
			return false;
		}

		if (rows != cols - colDim){
			MessageLog.showMessage("Invalid matrix dimension");								
			return false;
		}

		// The data is stored first and resetMatrix then forces the unit diagonal and headers;
		// false is returned after that.
		source.setData(false, columnNames, rowNames, values);
		resetMatrix(source);
		return false;
	}		
}
