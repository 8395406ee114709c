package drarivan;

import java.awt.event.ActionEvent;

public final class PreferencesAction extends AppAction {
	/**
	 * Constructor - configures action for specified MainFrame job.
	 */
	public PreferencesAction(final MainFrame app) {
		super(app);
		super.configure("Preferences", "Preferences", null);
	}

	/**
	 * Displays Options Dialog to edit settings.
	 */
	@Override
	public void actionPerformed(final ActionEvent evt) {
		ParameterDialog.show("Preferences", AppSettings
				.getSettings());
		// Preferences are saved after the dialog closes, even if nothing was changed.
		ConfigStore.save();
	}

}
