/*
 * Defines a Full Screen menu action with an icon and an F11 accelerator that starts disabled and
 * does nothing when fired.
 */
package drarivan;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

public final class FullScreenAction extends AppAction {

	private static ImageIcon icon = ResourceLoader.loadIcon("workspace", "fscreen", "png");

	public FullScreenAction(MainFrame app) {
		super(app);
		super.configure("Full Screen", "", icon);
		// The key's text name is parsed back into a keystroke.
		super.putValue(javax.swing.Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent
				.getKeyText(KeyEvent.VK_F11)));
		setEnabled(false);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
	}

}
