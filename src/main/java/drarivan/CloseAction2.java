/*
 * Close button action of the import dialog; it disposes the dialog and has no icon.
 */
package drarivan;

import java.awt.event.ActionEvent;

public final class CloseAction2 extends Action {

	private ImportTextDialog dialog;
	
	
	public CloseAction2(ImportTextDialog dialog) {
		configure("Close", "Close", null);
		this.dialog = dialog;
	}
	
	
	public final void actionPerformed(ActionEvent e) {
		dialog.dispose();
	}
	
	
}
