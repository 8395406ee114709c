/*
 * Copies the rows of a CSV preview into a dataset and then saves and reindexes the dataset. The
 * dialog maps each dataset column to a CSV column index. Dataset column 0 is the record key, and
 * the other columns become a map of values. A missing mapping or an index past the CSV width stops
 * the import before anything is saved. A row that throws asks the user whether to go on.
 */
package drarivan;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

public final class DataImportAction extends Action
{
	private ImportTextDialog source;

	public DataImportAction(ImportTextDialog source)
	{
		configure("Import", "Import", null);
		this.source = source;
	}
	
	public final void actionPerformed(ActionEvent ev)
	{
		DelimitedDataPanel preview = source.getCsvPreview();
		CsvTableModel table = preview.getTableModel();
		Dataset dataset = source.getDataset();
		// A fresh record is created only to learn which fields a record carries, so that required
		// mappings can be checked.
		KeyedRecordInterface record = dataset.newItem();
		DataField[] fields = record.getFields();
		DataField[] columns = source.getColumns();
		Parameter[] parameters = source.getMappings();
		int invalidRows = 0;
		int startCount = dataset.getItemCount();
		
		for (int i = 0; i < table.getRowCount(); i++)
		{
			try
			{
				Map values = new HashMap();
				String key = "";
				
				for (int j = 0; j < columns.length; j++)
				{
					DataType type = columns[j].getType();
					// parameters[j] holds the CSV column index chosen for columns[j]. A null value
					// means the column is unmapped.
					Number csvColumn = (Number)parameters[j].getValue();
					
					if (csvColumn == null)
					{
						if (j == 0)
						{
							MessageLog.showMessage("Key Data Field '" + columns[0] + "' is Required.");
							return;
						}
						
						// A field of the record must be mapped to a column
						for (int k = 0; k < fields.length; k++)
						{
							if (fields[k].equals(columns[j]))
							{
								MessageLog.showMessage("Data Field '" + fields[k] + "' is Required.");
								return;
							}
						}
						continue;
					}
					
					// This check runs for every row, so one bad index ends the whole import
					// without a save.
					if (csvColumn.intValue() >= table.getColumnCount())
					{
						MessageLog.showMessage("Column " + csvColumn + " not found.");
						return;
					}
					
					Object value = table.getValueAt(i, csvColumn.intValue());
										
					// Example: if columns[0] maps to CSV column 2, each row's key is the formatted
					// text of its third cell.
					if (j == 0)
						key = type.format(value);
					else
						values.put(columns[j], type.format(value));
				}
				
				// addItemFromMap returning false counts the row as invalid without stopping the import.
				if (!dataset.addItemFromMap(key, values))
					invalidRows++;
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				String errorMessage = "Import or format exception at row " + i + ": \"" + ex.getMessage() + "\"";
				boolean proceed = SelectionDialog.confirm(errorMessage + "\n" + "Continue Data Import?");
				
				// Declining the prompt returns before the save, so none of the rows are persisted.
				if (!proceed)
					return;
			}
		}
		
		try
		{
			DatasetStore datasetStore = DatasetManager.getDatasetStore();
			datasetStore.save(dataset);
			datasetStore.reindex();
			// The row count comes from the growth of the dataset, so rows rejected by addItemFromMap
			// are left out of it.
			MessageLog.showMessage("New Rows Imported: " + (dataset.getItemCount() - startCount) + "\nInvalid Rows: " + invalidRows);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			MessageLog.showMessage(ex.toString());
		}
	}
}
