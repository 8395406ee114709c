/*
 * Downloads every dataset of the frame's selected source in the background. For each id in the
 * source's group it loads the dataset and checks that it is a time series with an identity. It
 * then asks the source for data from the date of its last item up to now, saves the dataset, and
 * writes each step into the frame's status column. A failure on one dataset is shown in that row
 * and the loop goes on. startDownload runs before the loop and finishDownload after it or on
 * interruption.
 */
package drarivan;

import java.util.Date;
import java.util.Iterator;
import java.util.Set;

/**
 * The download thread is used to perform time consuming
 * download tasks in the background.
 */
public final class DownloadThread extends Thread {
	
	private DataDownloaderFrame frame;
	
	public DownloadThread(DataDownloaderFrame frame)
	{
		this.frame = frame;
	}
	/**
	 * Download data.
	 */
	@Override
	public final void run() 
	{
		try 
		{
			// With no source selected the thread ends at once and the button states are never
			// changed.
			TimeSeriesSource source = frame.getSelectedSource();
        	if (source == null) 
        	{
        		return;
        	}
        	else
        	{
        		// update the button states
        		frame.startDownload();
        	}
        	
        	DatasetStore store = DatasetManager.getDatasetStore();
            Set names = store.getIds(source.getShortName());
            Iterator it = names.iterator();
            
        	// The loop runs once per set element and takes one id from the iterator per pass.
        	for (int i = 0; i < names.size(); i++) 
        	{
        		String id = (String)it.next();
        		String group = source.getShortName();
        		// The interrupt flag, set by the frame's closing listener, is checked once per
        		// dataset before loading, so a download already under way finishes first.
        		if (this.isInterrupted())
        		{
        			// stop the synchronization
            		frame.finishDownload();
        			return;
        		}
        		try 
        		{
        			frame.setStatus(id, group, "Initialization...");
        			Dataset dataset = (Dataset)store.load(id, group);
        			if (dataset == null) 
        			{
        				frame.setStatus(id, group, "Time series is not found");
            		}
        			else if (dataset.getIdentity() == null) 
        			{
        				frame.setStatus(id, group, "Identifier is not found in [" + id + ":" + group + "]");
        			}
        			else if (!(dataset instanceof AbstractTimeSeries)) 
        			{
        				frame.setStatus(id, group, "Dataset is not a time series [" + id + ":" + group + "]");
        			}
        			else 
        			{
        				frame.setStatus(id, group, "Downloading...");
	            		AbstractTimeSeries series = (AbstractTimeSeries)dataset;
	            		Date from = null;
	            		int size = series.getItemCount();
	            		// The start date is the date of the last stored item; an empty series
	            		// starts from a fixed early date instead.
	            		if (size != 0) 
	            		{
	            			from = ((AbstractDateItem)series.getItem(size - 1)).getDate();
	            		} 
	            		else 
	            		{
	            			from = java.sql.Date.valueOf("1900-01-01");
	            		}
	            		Date to = new Date();
	            		// Sources return a message, not an exception, for a missing symbol or an
	            		// unsupported series type; that message is shown and the dataset is saved
	            		// either way.
	            		String msg = source.download(series, from, to);
	                    store.save(dataset);
	                    frame.setStatus(id, group, msg);
                    }
            	}
            	catch (Exception e) 
            	{
            		// An error on one dataset goes into its status cell, and the loop moves on to
            		// the next id.
            		e.printStackTrace();
            		frame.setStatus(id, group, e.toString());
            	}
        	}
        }
		catch (Exception e) 
		{
			// Errors outside the per-dataset block, such as in the store lookup, go to the message
			// log; finishDownload still runs afterwards.
			e.printStackTrace();
			MessageLog.showMessage(e.toString());
		}
		// stop the synchronization
		frame.finishDownload();
	}

}
