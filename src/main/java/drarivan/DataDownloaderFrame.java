/*
 * Lists the datasets of one selected source in a status table and shows the state of their
 * download. The combo box holds the sources passed to setSources, and each selection makes
 * DownloadActionListener rebuild the table. A DownloadThread shares this frame: it calls
 * startDownload, then setStatus for each dataset, then finishDownload, which prepares a fresh
 * thread object. FrameClosingListener reads the same thread field to interrupt a running download.
 */
package drarivan;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

public final class DataDownloaderFrame extends BaseFrame 
{
	/**
	 * Package-visible so DownloadActionListener can install new models; column 0 holds the id, 1
	 * the group, 3 the status.
	 */
	JTable table = new JTable();
	
	private JScrollPane scrollPane = new JScrollPane(table);
	
	private JPanel sourcePanel = new JPanel(new BorderLayout());
	
	private JPanel buttonPanel = new JPanel(new GridLayout(1,2));
	
	private Font font = new Font("Dialog", Font.PLAIN, 11);
	private JLabel sourceLabel = new JLabel(" Data Source: ");
	private JComboBox sourceBox = new JComboBox();
	
	/**
	 * Package-visible; finishDownload replaces it and FrameClosingListener interrupts it.
	 */
	DownloadThread downloadThread = new DownloadThread(this);
	
	private JButton downloadButton = new JButton(new DownloadAction(this));
	
	private JButton cancelButton = new JButton(new CloseAction(this));
	
	public DataDownloaderFrame()
	{
		addInternalFrameListener(new FrameClosingListener(this));
		setTitle("Data Downloader");
		setLayout(new BorderLayout());
		add(scrollPane, BorderLayout.CENTER);
		add(sourcePanel, BorderLayout.NORTH);
		add(buttonPanel, BorderLayout.SOUTH);
		
		sourcePanel.add(sourceLabel, BorderLayout.WEST);
		sourcePanel.add(sourceBox, BorderLayout.CENTER);
		
		buttonPanel.add(downloadButton);
		buttonPanel.add(cancelButton);
		
		sourceBox.setFont(font);
		// Every selection change rebuilds the status table for the newly selected source.
		sourceBox.addActionListener(new DownloadActionListener(this));
		sourceLabel.setFont(font);
		table.setFont(font);
		cancelButton.setFont(font);
		downloadButton.setFont(font);
	}
	
	public final void setSources(TimeSeriesSource[] sources)
	{
		// setSelectedIndex fires the combo box's action event, so the listener fills the table for
		// the first source; an empty array leaves the current table as it is.
		sourceBox.setModel(new DefaultComboBoxModel(sources));
        if (sources.length != 0) {
            // select the first item in the list
            sourceBox.setSelectedIndex(0);
        }
	}
	
	/**
	 * Writes status into column 3 of the first row whose id and group match, ignoring case; if no
	 * row matches, nothing changes. Columns 0 and 1 must not hold null, since toString is called
	 * on them.
	 */
	public final void setStatus(String id, String group, String status) {
        TableModel model = table.getModel();
        for (int i = 0; i < model.getRowCount(); i++) 
        {
            if (model.getValueAt(i, 0).toString().equalsIgnoreCase(id) 
                && (model.getValueAt(i, 1).toString().equalsIgnoreCase(group)))
            {
                model.setValueAt(status, i, 3);
                break;
            }
        }
    }
	
	/**
	 * Null when nothing is selected; both the listener and the thread check for that.
	 */
	public final TimeSeriesSource getSelectedSource() 
	{
        return (TimeSeriesSource)sourceBox.getSelectedItem();
    }
	
	public final DownloadThread getDownloadThread() 
	{
        return this.downloadThread;
    }
	
	/**
	 * Disabling the source box keeps the table that setStatus writes to from being rebuilt during
	 * a download.
	 */
	public final void startDownload() {
        // update button status
        this.downloadButton.setText("Downloading ...");
        this.cancelButton.setText("Cancel Downloading");
        this.downloadButton.setEnabled(false);
        this.sourceBox.setEnabled(false);
    }
    
    public final void finishDownload() {
        this.downloadButton.setEnabled(true);
        this.sourceBox.setEnabled(true);
        // A Thread can be started only once, so a new one is made ready for the next download.
        this.downloadThread = new DownloadThread(this);
        this.downloadButton.setText("Download");
        this.cancelButton.setText("Close");
    }

	@Override
	public final MenuGroup[] getMenus() 
	{
		// The frame adds no menus and no tool bars; both methods return null.
		return null;
	}

	@Override
	public final ToolBarProvider[] getToolBars() 
	{
		return null;
	}
}
