package drarivan;

import javax.swing.undo.CompoundEdit;

/**
 * Base chart edit class.
 * 
 */
public abstract class ChartEdit extends CompoundEdit {
	/**
	 * Returns true so that this edit is treated as significant.
	 */
	@Override
	public boolean isSignificant() {
		// Every chart edit counts as its own step for undo.
		return true;
	}
}
