package drarivan;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 *Passes data to the server when it is selected.
 */
public final class TableMouseHandler extends MouseAdapter {

	private SearchableListPanel panel;

	public TableMouseHandler(SearchableListPanel panel) {
		this.panel = panel;
	}

	/**
	 * Passes data selected back to client.
	 */
	public final void mouseReleased(MouseEvent event) {
		if (event.getSource() == panel.table) {
			int row = panel.table.getSelectedRow();
			if (row == -1)
				return;
			// Listeners get the row's item and its index in the sorted list.
			panel.notifyListeners(panel.table.getValueAt(row, 0), row);
			// Hiding the popup after notifying makes one selection per showing.
			panel.getPopup().setVisible(false);
		}
	}
}
