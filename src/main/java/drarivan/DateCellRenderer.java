/*
 * Renders Date cells as text in a fixed year-month-day hour:minute:second pattern followed by
 * milliseconds padded to four digits. Any other value goes to the default renderer unchanged.
 */
package drarivan;

import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public final class DateCellRenderer extends DefaultTableCellRenderer {

	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSSS");

	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		if (value instanceof Date) value = dateFormat.format(value);
		return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	}
}
