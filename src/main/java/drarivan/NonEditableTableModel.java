/*
 * Every cell reports as not editable, so users cannot edit the status table; setValueAt from
 * setStatus still works.
 */
package drarivan;

import javax.swing.table.DefaultTableModel;

/**
 * Table model for downloading status
 */
final class NonEditableTableModel extends DefaultTableModel 
{
	
	public NonEditableTableModel(DownloadActionListener listener)
	{
		
	}

	@Override
	public final boolean isCellEditable(int row, int column)
    {
        return false;
    }   
}
