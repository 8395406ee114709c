/*
 * Callback for the security menu. It treats the chosen result's value as a dataset key and opens
 * that dataset through the type registry, showing any error as a message.
 */
package drarivan;

final class SecuritySelectionListener implements ResultCallback
{
	private SelectSecurityAction action;
	
	SecuritySelectionListener(SelectSecurityAction action)
	{
		this.action = action;
	}
	
	public final void onResult(Statistics result)
	{
		try
		{
			// The value has to be a DatasetKey. Any other type throws and is reported.
			DatasetKey key = (DatasetKey)result.getValue();
			AppServices.getTypeRegistry().openDataset(action.getApp(), key);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			MessageLog.showMessage(ex.getMessage());
		}
	}
}
