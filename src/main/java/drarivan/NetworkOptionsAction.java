package drarivan;

import java.awt.event.ActionEvent;

public final class NetworkOptionsAction extends AppAction {
	/**
	 * Constructor - configures action for specified MainFrame job.
	 */
	public NetworkOptionsAction(final MainFrame app) {
		super(app);
		super.configure("Network Options", "Network Options", null);
	}

	/**
	 * Displays Options Dialog to edit settings.
	 */
	@Override
	public void actionPerformed(final ActionEvent evt) {
		ParameterDialog.show("Network Options", IndicatorContext				
				.getProxySettings());
		// Settings are applied after the dialog closes, whatever the user chose in it.
		IndicatorContext.applyProxySettings();
	}

}
