/*
 * Validation rules for the parameters table. Only the three input columns can be edited. A
 * correlation must lie between -1 and 1, and a volatility must not be negative. Loaded data must
 * have at least one row and exactly as many columns as there are statistic labels.
 */
package drarivan;

final class ParametersValidator extends MatrixValidator
{
	private ParametersPanel parametersPanel;
	
	ParametersValidator(ParametersPanel parametersPanel)
	{
		super();
		this.parametersPanel = parametersPanel;
	}
	
	public final boolean validateCell(MatrixTableModel model, int row, int column)
	{
		// Columns 3 and above hold computed results, so they are never editable.
		if (column > 2)
			return false;
		return true;
	}
	
	public final boolean validateValue(MatrixTableModel model, int row, int column, double value)
	{
		// Example: a correlation of 1.2 is rejected, and so is a volatility of -0.1. Returns are
		// not restricted.
		if (column == 0 && Math.abs(value) > 1)
			return false;
		if (column == 1 && value < 0)
			return false;
		return true;
	}

	public final boolean validateData(MatrixTableModel model, String[] rowNames, String[] columnNames, double[][] data)
	{
		if (data.length <= 0)
		{
			MessageLog.showMessage("Invalid matrix row dimension");
			return false;
		}
		if (data[0].length != parametersPanel.assetStatisticLabels.length)
		{
			MessageLog.showMessage("Invalid matrix column dimension");
			return false;
		}
		// The data is applied directly to the model, and the column names are then replaced with
		// the fixed statistic labels, whatever names came with the data.
		model.setData(false, rowNames, columnNames, data);
		for (int i = 0; i < parametersPanel.assetStatisticLabels.length; i++)
			model.setColumnName(i, parametersPanel.assetStatisticLabels[i]);
		return false;
	}
}
