/*
 * Rebuilds the downloader frame's status table when the source selection changes. The source's
 * short name is used as the store group. Each id in that group gets a row with the id, the group,
 * the stored description and an empty status. With no source selected an empty model is installed.
 * Any exception is only printed, leaving the previous model in place.
 */
package drarivan;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Set;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 *  Fills the status table with the datasets of the selected source.
 */
final class DownloadActionListener implements ActionListener 
{
	private DataDownloaderFrame frame;
	
	/**
	 * Constructor.
	 */
	DownloadActionListener(DataDownloaderFrame frame) 
	{
		this.frame = frame;
	}
	
    @Override
    public final void actionPerformed(ActionEvent event){
    	try 
    	{
            // A new non-editable model for every event, so rows of the previous source are
            // dropped.
            DefaultTableModel model = new NonEditableTableModel(this);
            
            TimeSeriesSource source = frame.getSelectedSource();
            if (source == null) 
            {
                frame.table.setModel(model);
            }
            else 
            {
            	// Google and Yahoo both return "EOD" here, so either one lists the same group.
            	String group = source.getShortName();
            	DatasetStore store = DatasetManager.getDatasetStore();
            	store.reindex();
                Set names = store.getIds(group);
                Iterator it = names.iterator();
                // The array is sized from the set, and each pass takes the next id from the
                // iterator, so the rows follow the set's iteration order.
                String[][] data = new String[names.size()][4];
                String[] columnNames = {"ID", "Group", "Description", "Status"};
                for (int i = 0; i < data.length; i++) 
                {
                	data[i][0] = (String)it.next();
                	data[i][1] = group;
                	data[i][2] = store.getDescription(data[i][0], data[i][1]);
                	// Status starts empty; DownloadThread fills it later through setStatus.
                	data[i][3] = "";
                }
                model.setDataVector(data, columnNames);
                frame.table.setModel(model);
                {
                    // The ID and Group columns get a narrow preferred width, leaving room for the
                    // description.
                    TableColumn column = frame.table.getColumnModel().getColumn(0);
                    column.setPreferredWidth(20);
                    column = frame.table.getColumnModel().getColumn(1);
                    column.setPreferredWidth(20);
                }
            }
        } catch (Exception e) 
        {
        	e.printStackTrace();
        }
    }
}
