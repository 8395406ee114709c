package drarivan;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ContextMenuItemListener implements ActionListener {

	private ContextMenu menu;

	ContextMenuItemListener(ContextMenu menu) {
		this.menu = menu;
	}

	/**
	 * Determines which item was selected and notifies its listeners by sending
	 * out data.
	 */
	public final void actionPerformed(ActionEvent evt) {
		for (int i = 0; i < menu.items.length; i++) {
			if (evt.getSource() == menu.items[i]) {
				// values and items share indexes, so the clicked item's source value is sent.
				menu.notifyListeners(menu.values[i], i);
			}
		}
	}

}
