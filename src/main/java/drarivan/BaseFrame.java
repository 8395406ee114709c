package drarivan;

import javax.swing.JInternalFrame;

/**
 * Base of the internal frames shown on a desktop; each may add its own menus and tool bars to
 * the workspace it is shown in.
 */
public abstract class BaseFrame extends JInternalFrame implements MenuToolProvider {

	/**
	 * Stays null until setWorkspace is called.
	 */
	private MainFrame workspace = null;

	/**
	 * Creates a closable, resizable, maximizable and iconifiable frame of 500 by 400 pixels.
	 */
	public BaseFrame() {
		// The flags are, in JInternalFrame order, resizable, closable, maximizable and
		// iconifiable.
		super("", true, true, true, true);
		setSize(500, 400);
	}

	public void setWorkspace(MainFrame workspace) {
		this.workspace = workspace;
	}

	public final MainFrame getWorkspace() {
		return workspace;
	}
}
