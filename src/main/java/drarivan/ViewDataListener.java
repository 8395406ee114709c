/*
 * Opens a DataFrame table for the chosen series when it is a Series; any other XYSeries only
 * produces a message naming it.
 */
package drarivan;

final class ViewDataListener implements ResultCallback
{
	/**
	 * The action passed in is not used.
	 */
	ViewDataListener(ViewDataAction viewDataAction)
	{
	}

	@Override
	public final void onResult(Statistics results) 
	{			
		XYSeries item = (XYSeries) results.getValue();
		
		if (item instanceof Series)
		{
			DataFrame frame = new DataFrame();
			frame.showData((Series) item);
			frame.setVisible(true);	
		}
		else
		{
			MessageLog.showMessage("Unable to read data: " + item.getName());
		}
	}	

}
