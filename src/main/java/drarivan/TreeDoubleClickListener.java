/*
 * Turns a double click on a TreeSearchPanel's tree into a selection event for that panel's
 * listeners. Only item nodes count: with no selection, or with a group node holding a NodeLabel,
 * nothing happens. After notifying the listeners, it hides the panel's popup menu.
 */
package drarivan;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.tree.DefaultMutableTreeNode;

public final
class TreeDoubleClickListener extends MouseAdapter {
    private TreeSearchPanel panel = null;
    
    public
    TreeDoubleClickListener(TreeSearchPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public final void
    mouseReleased(MouseEvent event) {
        if (event.getSource() != panel.tree || event.getClickCount() != 2) 
            return;
        DefaultMutableTreeNode node; 
        if ((node = (DefaultMutableTreeNode)
             panel.tree.getLastSelectedPathComponent()) == null)
            return;
        if (node.getUserObject() instanceof NodeLabel)
            return;
        panel.notifyListeners(node.getUserObject(), -1);
        panel.popupMenu.setVisible(false);
    }
}
