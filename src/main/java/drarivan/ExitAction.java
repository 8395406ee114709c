/*
 * Menu action that ends the whole process with exit status zero.
 */
package drarivan;

import java.awt.event.ActionEvent;

/**
 * Exits the application.
 */
public final class ExitAction extends Action {

	public ExitAction() {
		super.configure("Exit", "", null);
	}

	@Override
	public void actionPerformed(final ActionEvent evt) {
		System.exit(0);
	}

}
