package drarivan;

import java.awt.event.ActionEvent;
import java.util.Arrays;

import javax.swing.ImageIcon;
import javax.swing.JTable;

/**
 * Toolbar action that inserts a zero-filled row into the matrix of its MatrixPanel, just below the
 * selected row. The button is enabled only when the panel allows row edits.
 */
public final class AddMatrixRowAction extends Action {

	private ImageIcon icon = ResourceLoader.loadIcon("table", "addrow", "png");
	private MatrixPanel matrixPanel;
	
	
	public AddMatrixRowAction(MatrixPanel matrixPanel) {
		this.matrixPanel = matrixPanel;
		configure("Add Row", "Add Row", icon);
	}
	
	
	public final void actionPerformed(ActionEvent e) {
		JTable table = matrixPanel.getTable();
		MatrixTableModel model = matrixPanel.getModel();
		DoubleMatrix matrix = model.getMatrix();
		
		// set index of curret selected row
		int index = table.getSelectedRow();
		
		// append at bottom if no selection
		if (index < 0)
			index = matrix.getRowCount();
		
		// fill data with zero init value
		double[] data = new double[matrix.getColumnCount()];
		Arrays.fill(data, 0.0);	
		// Inserting at index + 1 puts the row below the selection: selecting row 2 inserts at 3,
		// named "2". With no selection, index is the row count, and index + 1 is clamped back to
		// that count by insertRow, so the row is appended. The validator may veto the insert.
		model.insertRow(true, index + 1, index + "", data);
	}

	
	public final boolean isEnabled() {
		return matrixPanel.isRowsEnabled();
	}

	
	
}
