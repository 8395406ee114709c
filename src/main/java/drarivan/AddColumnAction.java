/*
 * Toolbar action that inserts a zero-filled column into the matrix of its MatrixPanel. The new
 * column goes at the selected table column's index, or is appended when nothing is selected. The
 * button is enabled only when the panel allows column edits.
 */
package drarivan;

import java.awt.event.ActionEvent;
import java.util.Arrays;

import javax.swing.ImageIcon;
import javax.swing.JTable;

public final class AddColumnAction extends Action {

	private ImageIcon icon = ResourceLoader.loadIcon("table", "addcol", "png");
	private MatrixPanel matrixPanel;
	
	
	public AddColumnAction(MatrixPanel matrixPanel) {
		this.matrixPanel = matrixPanel;
		configure("Add Column", "Add Column", icon);
	}
	
	
	public final void actionPerformed(ActionEvent e) {
		JTable table = matrixPanel.getTable();
		MatrixTableModel model = matrixPanel.getModel();
		DoubleMatrix matrix = model.getMatrix();
		
		// set index of curret selected col
		int index = table.getSelectedColumn();
		
		// append at right if no selection
		if (index < 0)
			index = matrix.getColumnCount();
		
		// fill data with zero init value
		double[] data = new double[matrix.getRowCount()];
		Arrays.fill(data, 0.0);	
		// The table index includes the row-name column 0, so using it as the matrix index puts the
		// new column just right of the selected one. For example, selecting table column 2 (matrix
		// column 1) inserts at matrix index 2. Selecting the row-name column inserts at the far
		// left. The column is named with the index as text, e.g. "2".
		model.insertColumn(true, index, index + "", data);
	}
	
	public final boolean isEnabled() {
		return matrixPanel.isColumnsEnabled();
	}
	
	
}
