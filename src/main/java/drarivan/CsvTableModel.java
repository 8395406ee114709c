/*
 * Holds delimited text as a read-only table. loadCsv fills it from a list of record lines, and the
 * parse and toText methods then convert single columns to numbers, dates or text. Each column's
 * type is inferred from the class of its first-row value, and getColumnName puts that type into
 * the header. Every conversion replaces cells in place and fires a structure change, so views
 * rebuild their columns and headers.
 */
package drarivan;

import java.text.NumberFormat;
import java.util.Date;

import javax.swing.table.AbstractTableModel;

public final class CsvTableModel extends AbstractTableModel {
	/**
	 * Every row has one cell per name in the first record read after the skipped rows.
	 */
	private Object[][] data;
	private String[] columnNames;

	public CsvTableModel() {
		this.data = new Object[0][0];
		this.columnNames = new String[0];
	}

	@Override
	public final int getRowCount() {
		return data.length;
	}

	@Override
	public final int getColumnCount() {
		if (data.length == 0)
			return 0;
		// The column count comes from the first row, so a file that yields headers but no data
		// rows shows no columns.
		return this.data[0].length;
	}

	@Override
	public final String getColumnName(int columnIndex) {
		// For example, a Double in the first row of column 2 named Price gives the header
		// [2][Number] Price. A null first cell counts as Text.
		Class columnClass = getColumnClass(columnIndex);

		String columnType = "Text";

		if (java.lang.Number.class.isAssignableFrom(columnClass))
			columnType = "Number";

		if (java.util.Date.class.isAssignableFrom(columnClass))
			columnType = "Date";

		return "[" + columnIndex + "][" + columnType + "]" + " " + this.columnNames[columnIndex];
	}

	@Override
	public final Class getColumnClass(int columnIndex) {
		if (data.length == 0)
			return Object.class;
		if (data[0][columnIndex] == null)
			return Object.class;
		return data[0][columnIndex].getClass();
	}

	@Override
	public final Object getValueAt(int rowIndex, int columnIndex) {
		return this.data[rowIndex][columnIndex];
	}

	@Override
	public final boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	public final void loadCsv(java.util.List records, char delimiter, char removeChar, int skipRows, int limitRows, boolean hasColumnHeaders) {
		// The model is emptied when there are no records, or when skipRows plus limitRows uses up
		// all of them.
		if (records.size() <= 0 || records.size() <= skipRows + limitRows) {
			this.data = new Object[0][0];
			this.columnNames = new String[0];
			return;
		}

		// The record after the skipped rows sets the column count. Null or blank names, and every
		// name when there are no headers, become the column index.
		String firstRecord = (String) records.get(skipRows);
		String[] columnNames = SidePanelListener.splitString(firstRecord, delimiter);
		for (int i = 0; i < columnNames.length; i++) {
			if (columnNames[i] == null)
				columnNames[i] = "" + i;
			if (columnNames[i].trim().isEmpty())
				columnNames[i] = "" + i;
			if (!hasColumnHeaders)
				columnNames[i] = "" + i;
			// A space as removeChar means that no character is removed.
			if (removeChar != ' ')
				columnNames[i] = columnNames[i].replace(String.valueOf(removeChar), "");
		}

		int colOffset = hasColumnHeaders ? 1 : 0;
		// limitRows drops lines from the end. For example, 10 records with skipRows 2, limitRows 1
		// and headers give 10-2-1-1 = 6 rows, read from records 3 to 8.
		Object[][] data = new Object[records.size() - skipRows - limitRows - colOffset][columnNames.length];
		for (int rowIndex = 0; rowIndex < data.length; rowIndex++) {
			String line = (String) records.get(rowIndex + skipRows + colOffset);
			String[] tokens = SidePanelListener.splitString(line, delimiter);

			for (int columnIndex = 0; columnIndex < data[rowIndex].length; columnIndex++) {
				// Lines with fewer tokens than headers leave their trailing cells null, and extra
				// tokens are ignored.
				boolean isEmptyToken = columnIndex >= tokens.length;
                                
				if (removeChar != ' ' && !isEmptyToken && tokens[columnIndex] != null)
					tokens[columnIndex] = tokens[columnIndex].replace(String.valueOf(removeChar), "");

				data[rowIndex][columnIndex] = isEmptyToken ? null : tokens[columnIndex];
			}
		}

		// The fields are only replaced after parsing finishes, so an exception partway through
		// leaves the previous table in place.
		this.columnNames = columnNames;
		this.data = data;
		fireTableStructureChanged();
	}

	/**
	 * Every non-null cell in the column is parsed with the pattern and locale. One unparseable
	 * cell throws ParseException before any cell changes, because the values are written only
	 * after the loop.
	 */
	public final void parseDates(int columnIndex, java.util.Locale locale, String pattern) throws java.text.ParseException {
		java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat(pattern, locale);

		Date[] dateData = new Date[data.length];
		for (int rowIndex = 0; rowIndex < data.length; rowIndex++) {
			Object value = data[rowIndex][columnIndex];
			dateData[rowIndex] = value == null ? null : dateFormat.parse(value.toString());
		}

		setColumnValues(columnIndex, dateData);
	}

	public final void parseNumbers(int columnIndex, java.util.Locale locale) throws java.text.ParseException {
		java.text.NumberFormat numFormat = NumberFormat.getInstance(locale);
		Double[] numData = new Double[data.length];
		for (int rowIndex = 0; rowIndex < numData.length; rowIndex++) {
			Object value = data[rowIndex][columnIndex];
			// Null cells become 0.0 here, whereas parseDates keeps them null.
			Double parseValue = value == null ? 0 : numFormat.parse(value.toString()).doubleValue();
			numData[rowIndex] = parseValue;
		}
		setColumnValues(columnIndex, numData);
	}

	/**
	 * Puts each cell's string form back, so the column is typed as Text again. Null cells stay
	 * null.
	 */
	public final void toText(int columnIndex) {
		for (int rowIndex = 0; rowIndex < data.length; rowIndex++) {
			Object value = data[rowIndex][columnIndex];
			String newValue = (value == null) ? null : data[rowIndex][columnIndex].toString();
			data[rowIndex][columnIndex] = newValue;
		}
		fireTableStructureChanged();
	}

	/**
	 * newData must hold at least one value per row.
	 */
	private void setColumnValues(int columnIndex, Object[] newData) {
		for (int rowIndex = 0; rowIndex < data.length; rowIndex++) {
			data[rowIndex][columnIndex] = newData[rowIndex];
		}
		fireTableStructureChanged();
	}
}
