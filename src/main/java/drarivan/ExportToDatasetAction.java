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
        Series2 src[];
        // Does nothing when the model offers no series.
        if ((src = ThemeFileHandler.getXYSeries(m)).length == 0)
            return;
        // The dialog is shown only when there is a choice; if it yields no selection, nothing is
        // exported and no message is shown.
        Series2 obj = src.length != 1 ? (Series2)SelectionDialog.select("Choose Data Source", src) : src[0];
        if (obj instanceof Dataset)
        { 
            try
            {
                synchronized (this)
                {
                    Dataset dataset = (Dataset)obj;
                    // The original identity is kept and restored after saving, so the series in
                    // the chart keeps its own key.
                    DatasetKey old = dataset.getIdentity();
                    DatasetKey new1 = null;
                    
                    // A series with no identity is exported under a placeholder id and group.
                    if (old == null)
                        new1 = DatasetManager.createDatasetInfo("New ID", "New Group", "");
                    if (old != null)
                        new1 = DatasetManager.createDatasetInfo(old.getId(), old.getGroup(), old.getShortDescription());
                    
                    // Returns without exporting if no identity could be created.
                    if (new1 == null) {return;}
                    
                    dataset.setIdentity(new1);
                    DatasetManager.getDatasetStore().save(dataset);
                    dataset.setIdentity(old);
                }
            }
            catch (Exception e)
            {
                MessageLog.showMessage(e.toString());
                e.printStackTrace();
            }
            return;
        } else if (obj != null)
        {
            MessageLog.showMessage((new StringBuilder("Unable to export data: ")).append(obj.getName()).toString());
            return;
        }
    }

}
