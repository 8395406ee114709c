package drarivan;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Set of Listeners on the Selection Dialog.
 */
public final class SelectionDialogListener extends MouseAdapter implements
		ActionListener {

	private SelectionDialog dlg;

	public SelectionDialogListener(SelectionDialog dlg) {
		this.dlg = dlg;
	}

	/**
	 * Passes a result back to calling server.
	 */
	public void actionPerformed(ActionEvent evt) {
		if (evt.getSource() == dlg.selectButton) {
			int row = dlg.table.getSelectedRow();
			// Select with no row chosen keeps the dialog open.
			if (row == -1)
				return;
			dlg.result = dlg.table.getValueAt(row, 0);
		}
		// Cancel or a valid selection closes the dialog; result is already set when one was made.
		dlg.dispose();
	}

	/**
	 * Passes a result to server when row in a table is double clicked.
	 */
	public void mouseClicked(MouseEvent evt) {
		// Only double clicks on a selected row choose and close.
		if (evt.getClickCount() == 2) {
			int row = dlg.table.getSelectedRow();
			if (row != -1) {
				dlg.result = dlg.table.getValueAt(row, 0);
				dlg.dispose();
			}
		}
	}
}
