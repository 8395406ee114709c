/*
 * Shows named groups of items as a two-level tree under a hidden root, with a search field below
 * and a title above. Group nodes carry a NodeLabel, and their children carry the items themselves.
 * A double click on an item, handled by TreeDoubleClickListener, notifies the panel's listeners.
 * The panel puts itself into its own popup menu, so it can be shown as a popup through showPopup
 * or in a modal dialog through chooseItem. The tree, root, search field and popup are
 * package-visible for the listener classes.
 */
package drarivan;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;

public final
class TreeSearchPanel extends ListenerPanel {
    /**
     * The icons are loaded once and shared by every panel: the folder for groups, open or closed,
     * and the document for leaves.
     */
    private static ImageIcon folderIcon =
        ResourceLoader.loadIcon("workspace", "folder", "png");
    private static ImageIcon documentIcon =
        ResourceLoader.loadIcon("workspace", "document", "png");
    
    JPopupMenu popupMenu = new JPopupMenu();
    private JPanel mainPanel = new JPanel(new BorderLayout());
    private JPanel searchPanel = new JPanel(new BorderLayout());
    JTextField searchField = new JTextField();
    private JLabel searchLabel = new JLabel(" Search: ");
    private Font labelFont = new Font("Dialog", Font.PLAIN, 11);
    
    private DefaultTreeCellRenderer treeRenderer
        = new DefaultTreeCellRenderer();
    JTree tree;
    DefaultMutableTreeNode rootNode = null;
    private JScrollPane scrollPane = new JScrollPane();
    
    public
    TreeSearchPanel(String labelText) {
        setLayout(new BorderLayout());
        rootNode = new DefaultMutableTreeNode(new NodeLabel("root"));
        tree = new JTree(rootNode);
        tree.setFont(new Font("Dialog", Font.PLAIN, 11));
        // The root only anchors the groups, so it stays hidden and the groups appear as top-level
        // rows.
        tree.setRootVisible(false);
        tree.addMouseListener(new TreeDoubleClickListener(this));
        tree.setCellRenderer(treeRenderer);
        treeRenderer.setOpenIcon(folderIcon);
        treeRenderer.setClosedIcon(folderIcon);
        treeRenderer.setLeafIcon(documentIcon);
        scrollPane.getViewport().add(tree);
        mainPanel.add(scrollPane, BorderLayout.CENTER);
        mainPanel.add(searchPanel, BorderLayout.SOUTH);
        mainPanel.add(new JLabel(labelText, SwingConstants.CENTER),
                      BorderLayout.NORTH);
        searchPanel.add(searchField, BorderLayout.CENTER);
        searchPanel.add(searchLabel, BorderLayout.WEST);
        searchField.addCaretListener(new TreeSearchCaretListener(this));
        searchLabel.setFont(labelFont);
        searchField.setFont(labelFont);
        add(mainPanel, BorderLayout.CENTER);
        // With the panel inside its own popup menu, showPopup displays the whole panel.
        popupMenu.add(this);
    }
    
    public final void
    addGroup(String label, Object[] list) {
        DefaultMutableTreeNode node;
        node = new DefaultMutableTreeNode(new NodeLabel(label));
        for (Object name : list) {
            node.add(new DefaultMutableTreeNode(name));
        }
        // The model is reloaded after the insert so the tree shows the new group. The expand loop
        // reads getRowCount on each pass, so rows that appear through an expansion are expanded
        // too.
        rootNode.add(node);
        ((DefaultTreeModel)tree.getModel()).reload();
        for (int i = 0; i < tree.getRowCount(); i++) { tree.expandRow(i); }
    }
    
    public final void
    clear() {
        // The hidden root stays; only its groups are removed, and reload refreshes the view.
        rootNode.removeAllChildren();
        ((DefaultTreeModel)tree.getModel()).reload();
    }
    
    public final void
    showPopup(Component comp, int x, int y) {
        popupMenu.show(comp, x, y);
    }
    
    public final void
    setPopupSize(Dimension size) {
        popupMenu.setPreferredSize(size);
    }
    
    // Shows the panel in a modal dialog and returns the item chosen there.
    public static Object
    chooseItem(TreeSearchPanel panel) {
        // The dialog is modal, so setVisible does not return until it closes; only then is the
        // handler's result read.
        JDialog dialog = new JDialog(new JFrame(), "", true);
        DialogResultHandler handler = new DialogResultHandler(dialog);
        panel.addListener(handler);
        dialog.setLayout(new BorderLayout());
        dialog.add(panel, BorderLayout.CENTER);
        dialog.setSize(650, 400);
        VariableTable.centerWindow(dialog);
        dialog.setVisible(true);
        return handler.result;
    }
    
    // Index of the child whose label shares the longest case-insensitive
    // prefix with the text, or -1 if none matches.
    int
    findMatchingChild(DefaultMutableTreeNode node, String text) {
        int best = -1;
        int bestLength = 0;
        for (int i = 0; i < node.getChildCount(); i++) {
            String label = ((DefaultMutableTreeNode)node.getChildAt(i))
                .getUserObject().toString();
            // The inner loop walks matching characters and stops at the first mismatch, and a
            // label shorter than the text is skipped entirely. Only a strictly longer match
            // replaces best, so ties keep the earlier child. For the text "ba" and the labels
            // Apple, Banana, Bat, Banana wins at index 1. Empty text returns -1.
            for (int c = 0; c < text.length()
                     && text.length() <= label.length()
                     && String.valueOf(text.charAt(c)).equalsIgnoreCase(
                            String.valueOf(label.charAt(c))); c++) {
                if (bestLength < c+1) {
                    bestLength = c+1;
                    best = i;
                }
            }
        }
        return best;
    }
}
