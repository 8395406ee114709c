package drarivan;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/**
 * Opens a new desktop pane with blank background.
 */
public final class NewDesktopAction extends AppAction {

	private static ImageIcon icon = ResourceLoader.loadIcon("workspace", "desktop",
			"png");

	/**
	 * Constructor making it shown by given MainFrame.
	 */
	public NewDesktopAction(final MainFrame app) {
		super(app);
		super.configure("New Desktop", "", icon);
		// Ctrl+W here adds a desktop rather than closing one.
		super.putValue(javax.swing.Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(
				KeyEvent.VK_W, ActionEvent.CTRL_MASK));
	}

	/**
	 * Adds a new desktop pane to app and selects it.
	 */
	@Override
	public void actionPerformed(final ActionEvent evt) {
		MainFrame app = super.getApp();
		DesktopTabs tabs = app.getDesktopHandler();
		// The new tab is taken to be the last one, so it is selected by index count minus one.
		tabs.addDesktopTab();
		tabs.selectTab(tabs.getTabCount() - 1);
	}

}
