package drarivan;

import java.awt.event.ActionEvent;

public final class InsertDatasetAction extends ChartAction
{
	public InsertDatasetAction(ChartCanvas chart)
	{
		super(chart);
		configure("Insert Dataset", "Insert Dataset", null);
	}

	@Override
	public final void actionPerformed(ActionEvent e) 
	{
		try
		{
			DatasetKey key;
			
			// A null key means the user picked no dataset, so nothing is inserted.
			if ((key = DatasetManager.chooseDataset()) == null)
			{
				return;
			}
				
			DatasetStore store;
			Series       data;
			
			// read data series
			store = DatasetManager.getDatasetStore();
			// The cast assumes the store returns a Series for this id and group; any other type
			// lands in the catch.
			data  = (Series) store.load(key.getId(), key.getGroup()); 
			
			if (data != null)
			{
				// add dataset to plot
				DataGroupSerializer.addSeries(super.getModel(), (XYSeries) data, true);	
				// addSeries only refreshes; the full range must take in the new data too
				super.getModel().applyStyle();
			}
			else
			{
				MessageLog.showMessage("Dataset '" + key + "' not found.");
			}
		}
		catch (Exception err) 
		{
			err.printStackTrace();
			// Failures are only logged, not shown in a dialog as in OpenDatasetAction.
			MessageLog.log(err.toString());
		}
	}
}
