package drarivan;

import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTabbedPane;

/**
 * A frame containing a collection of tabbed panels, organized in a tree
 * structure.
 */
public class TabbedWindow extends BaseFrame {

    //the tab pages organized by their parent for rendering
    Map pages = new HashMap();

    //the panels attached to this frame
    private ArrayList panels = new ArrayList();

    //the change handler for the tabbed pages
    TabChangeListener tabListener = new TabChangeListener(this);

    //the tools for the selected page
    DrawingToolBar toolBar = new DrawingToolBar();

    //whether the tab pages update the toolbar
    boolean enabled = true;

    /**
     * Creates a window for tabbed panels.
     */
    public TabbedWindow() {
        // Delegates so the root page exists before the open listener is attached.
        this(true);
        addInternalFrameListener(new FrameOpenListener(this));
    }

    /**
     * Creates a window for tabbed panels and initializes the root page.
     *
     * @param enabled unused
     */
    private TabbedWindow(boolean enabled) {

        //initialize the root page
        addPage("ROOT", null);
    }

    /**
     * Adds analysis panels as child pages to this dialog.
     *
     * @param results the panels to add to
     */
    public final void addPages(TitledPanel... results) {
        for (TitledPanel result: results)
            addPage("ROOT", result);
    }

    /**
     * Adds a panel to this analysis dialog as the child of another page. The
     * root is the default page.
     *
     * @param parent the parent page title
     * @param child the child page
     */
    protected final void addPage(String parent, TitledPanel child) {

        // Page names are trimmed and upper-cased, so "root" and " Root " address the same page.
        String pageName = parent.trim().toUpperCase();
        //get the global page list
        JTabbedPane pane = (JTabbedPane) pages.get(pageName);
        // A new pane is created per parent name; the first child of a new parent is placed into
        // that pane.
        if (pane == null) {

            //create the page if not already existent
            pane = new JTabbedPane(JTabbedPane.TOP);
            // Every pane gets the tab listener so nested selections also update the toolbar.
            if (enabled)
                pane.addChangeListener(tabListener);
            if (child != null)
                pane.add(child.getTitle(), (Component) child);
            pane.setFont(new Font("Dialog", Font.PLAIN, 10));

            //add the current tab to its parent
            pages.put(pageName, pane);

            //add to the dialog if to the root
            if (pageName.equalsIgnoreCase("ROOT"))
                add(pane);

            //add the pane to the parent
            else {
                ((JTabbedPane) pages.get("ROOT")).add(parent, pane);
            }
        } else {
            // On an existing pane a null child would fail here; only the first root call passes
            // null.
            pane.add(child.getTitle(), (Component) child);
        }

        //save a list of all the children
        if (child != null)
            panels.add(child);
    }

    /**
     * Returns the list of child panels for this dialog.
     *
     * @return a list of child panels
     */
    public final ArrayList getPanels() {

        return panels;
    }

    @Override
    public final MenuGroup[] getMenus() {

        return null;
    }

    @Override
    public final ToolBarProvider[] getToolBars() {

        // The drawing toolbar is offered only while tab pages drive the toolbar.
        return enabled ? new ToolBarProvider[] {toolBar} : null;
    }
}
