/*
 * Presents a Dataset as an editable table in which every cell is shown and edited as text. Column
 * 0 holds each item's key string and the other columns hold formatted field values. An edit
 * re-adds the whole item through addItemFromMap instead of changing a single value.
 */
package drarivan;

import java.util.Map;

import javax.swing.table.AbstractTableModel;

@SuppressWarnings("serial")
public final class DatasetTableModel extends AbstractTableModel {
	private Dataset dataset;
	/**
	 * Read again from the dataset whenever fireTableStructureChanged is called, so added or
	 * removed fields appear.
	 */
	private DataField[] columns = new DataField[0];

	public DatasetTableModel(Dataset dataset) {
		this.dataset = dataset;
		columns = dataset.getFields();
	}

	public final Dataset getDataset() {
		return dataset;
	}

	public final int getColumnCount() {
		return columns.length;
	}

	public final int getRowCount() {
		return dataset.getItemCount();
	}

	public final boolean isCellEditable(int rowIndex, int columnIndex) {
		return true;
	}

	@SuppressWarnings("rawtypes")
	public final Class getColumnClass(int columnIndex) {
		return String.class;
	}

	public final String getColumnName(int column) {
		return columns[column].getName();
	}

	public final Object getValueAt(int rowIndex, int columnIndex) {
		DataField column = columns[columnIndex];

		if (columnIndex == 0)
			return dataset.getDataItem(rowIndex).getKeyString();

		return dataset.getDataItem(rowIndex).formatValue(column);
	}

	public final void setValueAt(Object value, int rowIndex, int columnIndex) {
		try {
			RecordFormatter record = dataset.getDataItem(rowIndex);
			// Snapshot of the row's current field values, used to rebuild the item after the edit.
			Map<DataField, String> rowValues = record.formatValues();
			if (columnIndex == 0) {
				// Changing the key removes the item and adds its values back under the new key.
				dataset.removeItem(rowIndex);
				boolean added = false;
				try {
					added = dataset.addItemFromMap(value.toString(), rowValues);
				} finally {
					// A key that is refused or fails to parse puts the row back under its old key.
					if (!added)
						dataset.addItemFromMap(record.getKeyString(), rowValues);
				}
				if (!added)
					MessageLog.showMessage("Invalid row data structure. \nRow: " + rowIndex + "  Value:" + value);
			} else {
				// For any other column, that one field is replaced in the snapshot and the item is
				// re-added under its current key.
				rowValues.put(columns[columnIndex], value.toString());

				if (!dataset.addItemFromMap(record.getKeyString(), rowValues))
					MessageLog.showMessage("Invalid row data structure. \nRow: " + rowIndex + "  Value: " + value);
			}

			fireTableDataChanged();
		} catch (Exception ex) {
			// A parse failure is reported with the column type's name and the format pattern it
			// expects.
			DataField column = columns[columnIndex];
			DataType columnType = column.getType();
			MessageLog.showMessage(columnType.getName() + " FORMAT EXCEPTION: " + ex.getMessage() + "\nREQUIRED FORMAT: " + columnType.getFormatPattern());
			ex.printStackTrace();
		}
	}

	public final void fireTableStructureChanged() {
		columns = dataset.getFields();
		super.fireTableStructureChanged();
	}
}
