/*
 * Toolbar action that toggles the matrix table's column auto-resize mode.
 */
package drarivan;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JTable;

public final class ResizeColumnsAction extends Action {

	private ImageIcon icon = ResourceLoader.loadIcon("table", "cells", "png");
	private MatrixPanel matrixPanel;
	
	
	public ResizeColumnsAction(MatrixPanel matrixPanel) {
		this.matrixPanel = matrixPanel;
		configure("Resize Columns", "Resize Columns", icon);
	}
	
	
	public final void actionPerformed(ActionEvent e) {
		
		JTable table = matrixPanel.getTable();
		
		// Subsequent-columns mode switches to off, which keeps fixed widths with horizontal
		// scrolling. Any other mode switches to subsequent-columns. Since that is JTable's
		// default, the first click turns resizing off.
		int mode = (table.getAutoResizeMode() == JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS) ? JTable.AUTO_RESIZE_OFF : JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS;
		table.setAutoResizeMode(mode);
		
	}
	


}
