/*
 * Toolbar button that opens a popup holding a fixed, non-floatable toolbar when pressed. Its mouse
 * listener reads the popup field directly.
 */
package drarivan;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

public final class ToolbarButton extends JButton {

    JPopupMenu popup = new JPopupMenu();

    public ToolbarButton(ImageIcon icon, JToolBar bar) {
        this.setIcon(icon);
        this.setBorderPainted(false);
        addMouseListener(new ToolbarButtonMouseListener(this));
        popup.add(bar);
        bar.setFloatable(false);
    }
}
