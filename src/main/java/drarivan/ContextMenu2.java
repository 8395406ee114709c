/*
 * Popup menu for chart items, rebuilt from a list of chart actions. Each action becomes a
 * borderless menu item in a small plain Dialog font, and each null becomes a separator.
 */
package drarivan;

import java.awt.Font;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Represents chart item popup menu.
 */
public final class ContextMenu2 extends JPopupMenu {

    private Font font = new Font("Dialog", Font.PLAIN, 11);

    public ContextMenu2(ChartCanvas canvas) {
    }

    /**
     * Clears old entries first. The array position is used as the insert index, and this stays in
     * step because each null adds one separator. Example: (a, null, b) gives a at 0, a separator
     * at 1 and b at 2.
     */
    public final void setItems(ChartAction... items) {
        this.removeAll();
        for (int c = 0; c < items.length; c++) {
            ChartAction item = items[c];
            if (item != null) {
                addItem(item, c);
            } else {
                addSeparator();
            }
        }
    }

    public final void addItem(ChartAction item, int index) {
        if (item == null) {
            this.addSeparator();
            return;
        }
        JMenuItem menuItem = new JMenuItem(item);
        menuItem.setBorderPainted(false);
        menuItem.setFont(font);
        add(menuItem, index);
    }
}
