package drarivan;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Base of every menu, button and tool action. Buttons built from an action also pass it their
 * mouse events, so a subclass may react in the mouse methods instead of actionPerformed.
 */
public abstract class Action extends AbstractAction implements MouseListener {

	public Action() {
	}

	/**
	 * Sets the name, the tool tip (ignored when empty) and the icon (may be null).
	 */
	protected final void configure(String name, String tooltip, Icon icon) {
		putValue(NAME, name);
		if (tooltip != null && !tooltip.isEmpty()) {
			putValue(SHORT_DESCRIPTION, tooltip);
		}
		putValue(SMALL_ICON, icon);
	}

	/**
	 * Called before the action is shown in an opening menu; refreshes the enabled state.
	 */
	public void updateState() {
		// Pushes the value of isEnabled, which a subclass may compute, into the enabled property,
		// so bound buttons and menu items get a change event.
		setEnabled(isEnabled());
	}

	@Override
	public String toString() {
		// Lists and menus that show the action as an item display its name.
		return (String) getValue(NAME);
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}
}
