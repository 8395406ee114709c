package drarivan;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JTable;

public final class RemoveColumnAction extends Action {

	private ImageIcon icon = ResourceLoader.loadIcon("table", "delcol", "png");
	private MatrixPanel matrixPanel;
	
	
	public RemoveColumnAction(MatrixPanel matrixPanel) {
		this.matrixPanel = matrixPanel;
		configure("Remove Column", "Remove Column", icon);
	}
	
	
	public final void actionPerformed(ActionEvent e) {
		JTable table = matrixPanel.getTable();
		MatrixTableModel model = matrixPanel.getModel();
		// Table column 0 shows the row names, so the matrix column is one less than the table
		// column.
		int index = table.getSelectedColumn() - 1;
		
		// do nothing if no selection or the row-name column is selected
		if (index < 0)
			return;
		
		model.removeColumn(true, index);
	}
	
	public final boolean isEnabled() {
		return matrixPanel.isColumnsEnabled();
	}
	
}
