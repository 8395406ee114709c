/*
 * Mouse listener that opens the panel's header context menu at the click position on each click on
 * the component it is attached to.
 */
package drarivan;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TableMouseListener extends MouseAdapter {
	private DelimitedDataPanel panel;

	TableMouseListener(DelimitedDataPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void mouseClicked(MouseEvent e) {
		panel.headerMenu.showAt(e.getComponent(), e.getX(), e.getY());
	}
}
