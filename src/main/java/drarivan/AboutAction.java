package drarivan;

import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.JOptionPane;

/**
 * Shows an application About Dialog.
 */
public final class AboutAction extends AppAction {
	/**
	 * Constructor - configures action for specified MainFrame job.
	 */
	public AboutAction(final MainFrame app) {
		super(app);
		super.configure("About", "", null);
	}

	/**
	 * Show modal About Dialog displaying the text of the about resource.
	 */
	@Override
	public void actionPerformed(final ActionEvent evt) {
		try {
			// Read text from the about resource file
			//and display About Dialog
			JOptionPane.showMessageDialog(null, SidePanelListener
					.readAll(Drarivan.class.getResource("resources/about.txt")
							.openStream()), "About ",
					JOptionPane.INFORMATION_MESSAGE, null);
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.gc();

	}
	
}
