/*
 * Read-only Swing table model over a series. Column 0 shows each record's key, and the other
 * columns show that record's field values. Every cell is run through its field type's formatter.
 */
package drarivan;

import javax.swing.table.AbstractTableModel;

final class DataTableModel extends AbstractTableModel
{
	private DataField[] columns = new DataField[0];
	private Series data;
	
	public DataTableModel(Series data)
	{
		this.data = data;
		// The field list fixes the column count and the column names. It is read once here, so
		// fields added to the series later are not shown.
		this.columns = data.getFields();
	}

	public final int getColumnCount()
	{
		return columns.length;
	}

	public final int getRowCount()
	{
		return data.getItemCount();
	}
	
	public final String getColumnName(int columnIndex)
	{
		return columns[columnIndex].getName();
	}

	public final boolean isCellEditable(int row, int column)
	{
		return false;
	}
	
	public final Object getValueAt(int row, int column)
	{
		DataField field = columns[column];
		
		if (column == 0)
		{
			KeyedRecordInterface record = (KeyedRecordInterface)data.getItem(row);
			
			return field.getType().format(record.getKey());
		}
		else
		{
			KeyedRecordInterface record = (KeyedRecordInterface)data.getItem(row);
			
			// A field missing from a record is passed to the formatter as null.
			return field.getType().format(record.getValueOrDefault(field, null));
		}
	}
}
