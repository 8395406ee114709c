/*
 * Handles a menu choice for the selected column of a delimited-data panel. Result index 0 parses
 * it as numbers and 1 as dates, using the panel's locale and pattern options. Index 2 turns it
 * back into text, and 3 switches the table between resizing subsequent columns and no automatic
 * resizing.
 */
package drarivan;

import java.util.Locale;

import javax.swing.JTable;

final class TableColumnActions implements ResultCallback {
	private DelimitedDataPanel owner;

	TableColumnActions(DelimitedDataPanel owner) {
		this.owner = owner;
	}

	public final void onResult(Statistics stat) {
		try {
			// The view column is mapped to the model column because columns can be reordered. With
			// no selection this gives -1, and nothing happens.
			int columnIndex = owner.table.convertColumnIndexToModel(owner.table.getSelectedColumn());
			if (columnIndex < 0)
				return;

			Locale numberLocale = (Locale) owner.numberLocaleOption.getValue();
			Locale dateLocale = (Locale) owner.dateLocaleOption.getValue();
			String dateFormat = (String) owner.datePatternOption.getValue();
			if (stat.getIndex() == 0) {
				owner.tableModel.parseNumbers(columnIndex, numberLocale);
			}
			if (stat.getIndex() == 1) {
				owner.tableModel.parseDates(columnIndex, dateLocale, dateFormat);
			}

			if (stat.getIndex() == 2) {
				owner.tableModel.toText(columnIndex);
			}
			if (stat.getIndex() == 3) {
				int mode = owner.table.getAutoResizeMode();
				mode = (mode == JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS) ? JTable.AUTO_RESIZE_OFF : JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS; 
				owner.table.setAutoResizeMode(mode);
			}
		} catch (Exception ex) {
			// A parse error only shows its message and leaves the column unchanged.
			MessageLog.showMessage(ex.getMessage());
		}
	}

}
