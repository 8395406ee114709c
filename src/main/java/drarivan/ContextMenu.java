/*
 * Builds a popup menu with one item per given object, labeled by its toString, and reports a
 * clicked item's object and position to the listeners registered through the ListenerPanel base.
 */
package drarivan;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public final class ContextMenu extends ListenerPanel {


	JMenuItem[] items;
	Object[] values;
	private JPopupMenu menu = new JPopupMenu();

	public ContextMenu(){
	
	}
  public ContextMenu(Object[] items){
	 setItems(items);
  }
	/**
	 * Replaces any earlier entries; items and values share indexes, which the item listener uses
	 * to map a click back to its object.
	 */
	public final void setItems (Object[] items) {

		menu.removeAll();
		values = items;
		this.items = new JMenuItem[items.length];
		// add names of items or series to menu
		for (int i = 0; i < this.items.length; i++) {
			this.items[i] = new JMenuItem(items[i].toString());
			this.items[i].addActionListener(new ContextMenuItemListener(this));
			this.items[i].setBorderPainted(false);
			this.items[i].setFont(new Font("Dialog", Font.PLAIN, 11));
			menu.add(this.items[i]);
		}		
	}
	
	public final void showAt(Component c, int x, int y){
		menu.show(c, x, y);		
	}
	
}
