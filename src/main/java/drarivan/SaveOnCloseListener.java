/*
 * When the editor window starts closing, asks whether to save changes. If the answer is yes, a
 * SaveAction for the editor runs with a null event before the frame is disposed.
 */
package drarivan;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class SaveOnCloseListener extends WindowAdapter {
	private DatasetEditorFrame owner;

	SaveOnCloseListener(DatasetEditorFrame owner) {
		this.owner = owner;
	}

	public final void windowClosing(WindowEvent e) {
		boolean doSave = SelectionDialog.confirm("Save Changes?");
		if (doSave) new SaveAction(owner).actionPerformed(null);
	}
}
