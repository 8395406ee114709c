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
		// The table column includes the row-name column, so the index is off by one against the
		// matrix. Selecting column 0 removes matrix column 0, and the last matrix column cannot be
		// removed this way.
		int index = table.getSelectedColumn();
		
		// do nothing if no selection
		if (index < 0)
			return;
		
		model.removeColumn(true, index);
	}
	
	public final boolean isEnabled() {
		return matrixPanel.isColumnsEnabled();
	}
	
}
