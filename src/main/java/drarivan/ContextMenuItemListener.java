package drarivan;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ContextMenuItemListener implements ActionListener {

	private ContextMenu app;

	ContextMenuItemListener(ContextMenu app) {
		this.app = app;
	}

	/**
	 * Determines which item was selected and notifies its listeners by sending
	 * out data.
	 */
	public final void actionPerformed(ActionEvent evt) {
		for (int i = 0; i < app.items.length; i++) {
			if (evt.getSource() == app.items[i]) {
				// values and items share indexes, so the clicked item's source value is sent.
				app.notifyListeners(app.values[i], i);
			}
		}
	}

}
