/*
 * Right-aligned table renderer that shows numbers with grouping and up to six decimals, and shows
 * null as an empty cell.
 */
package drarivan;

import java.text.DecimalFormat;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public final class DecimalCellRenderer extends DefaultTableCellRenderer {

	/**
	 * Pattern example: 1234.5 renders as "1,234.5", and 0.1234567 rounds to "0.123457".
	 */
	private DecimalFormat format = new DecimalFormat("#,##0.######");
	
	public DecimalCellRenderer() {
		setHorizontalAlignment(SwingConstants.RIGHT);
	}
	
	public final void setValue(Object value) {
		setText((value==null) ? "" : format.format(value)); 
	}
	
}
