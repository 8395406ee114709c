package drarivan;

import java.awt.event.ActionEvent;

/**
 * ExportToDatasetAction
 * Class to implement the action of exporting a Series of Data into the Dataset.
 */

public final class ExportToDatasetAction extends ChartAction
{
    public ExportToDatasetAction(ChartCanvas cp)
    {
        super(cp);
        configure("Export To Dataset", "Export To Dataset", null);
    }

    // Action Export To Dataset.
    @Override
    public final void actionPerformed (ActionEvent ae)
    {
        Plot m = super.getModel();
        if (m == null)
            return;
        Series2 sources[];
        // Does nothing when the model offers no series.
        if ((sources = ThemeFileHandler.getXYSeries(m)).length == 0)
            return;
        // The dialog is shown only when there is a choice; if it yields no selection, nothing is
        // exported and no message is shown.
        Series2 source = sources.length != 1 ? (Series2)SelectionDialog.select("Choose Data Source", sources) : sources[0];
        if (source instanceof Dataset)
        { 
            try
            {
                synchronized (this)
                {
                    Dataset dataset = (Dataset)source;
                    // The original identity is kept and restored after saving, so the series in
                    // the chart keeps its own key.
                    DatasetKey oldKey = dataset.getIdentity();
                    DatasetKey newKey = null;
                    
                    // A series with no identity is exported under a placeholder id and group.
                    if (oldKey == null)
                        newKey = DatasetManager.createDatasetInfo("New ID", "New Group", "");
                    if (oldKey != null)
                        newKey = DatasetManager.createDatasetInfo(oldKey.getId(), oldKey.getGroup(), oldKey.getShortDescription());
                    
                    // Returns without exporting if no identity could be created.
                    if (newKey == null) {return;}
                    
                    dataset.setIdentity(newKey);
                    DatasetManager.getDatasetStore().save(dataset);
                    dataset.setIdentity(oldKey);
                }
            }
            catch (Exception e)
            {
                MessageLog.showMessage(e.toString());
                e.printStackTrace();
            }
            return;
        } else if (source != null)
        {
            MessageLog.showMessage((new StringBuilder("Unable to export data: ")).append(source.getName()).toString());
            return;
        }
    }

}
