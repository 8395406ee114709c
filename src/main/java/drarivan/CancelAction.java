/*
 * Closes the importer window without creating any dataset when its Cancel button fires, by
 * disposing the owning frame.
 */
package drarivan;

import java.awt.event.ActionEvent;

@SuppressWarnings("serial")
final class CancelAction extends Action{
	private NewDatasetFrame owner;

	public CancelAction(NewDatasetFrame dialog){
		this.owner = dialog;
		configure("Cancel", "Cancel", null);
	}

	public final void actionPerformed(ActionEvent e) {
		owner.dispose();
	}
}
