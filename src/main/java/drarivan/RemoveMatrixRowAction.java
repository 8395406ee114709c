/*
 * Toolbar action that removes the selected row from the panel's matrix, enabled only when row
 * edits are allowed.
 */
package drarivan;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JTable;

public final class RemoveMatrixRowAction extends Action {

	private ImageIcon icon = ResourceLoader.loadIcon("table", "delrow", "png");
	private MatrixPanel matrixPanel;
	
	
	public RemoveMatrixRowAction(MatrixPanel matrixPanel) {
		this.matrixPanel = matrixPanel;
		configure("Remove Row", "Remove Row", icon);
	}
	
	
	public final void actionPerformed(ActionEvent e) {
		JTable table = matrixPanel.getTable();
		MatrixTableModel model = matrixPanel.getModel();
		
		// set index of curret selected row
		int index = table.getSelectedRow();
		
		// do nothing if no selection
		if (index < 0)
			return;
		
		// The table row maps straight to the matrix row, because only columns carry the row-name
		// offset. The validator may veto the removal, and the last remaining row is never removed.
		model.removeRow(true, index);
	}
	
	public final boolean isEnabled() {
		return matrixPanel.isRowsEnabled();
	}
	
	
}
