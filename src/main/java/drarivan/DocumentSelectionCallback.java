/*
 * Turns a document picked in the selection panel into a dataset load for the owning action's
 * window, showing any failure's message in the message log.
 */
package drarivan;

/**
 * Handles user document selections.
 */
final class DocumentSelectionCallback implements ResultCallback {

	private SelectDocumentAction owner;

	DocumentSelectionCallback(SelectDocumentAction owner) {
		this.owner = owner;
	}

	@Override
	public final void onResult(Statistics result) {
		try {
			DatasetKey info = (DatasetKey) result.getValue();
			DatasetLauncher.loadDataset(owner.window, info);
		} catch (Exception ex) {
			ex.printStackTrace();
			MessageLog.showMessage(ex.getMessage());
		}
	}
}
