package drarivan;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Initializes the toolbar for the selected tab when the frame opens.
 */
final class FrameOpenListener extends InternalFrameAdapter {

    private TabbedWindow owner;
    FrameOpenListener(TabbedWindow parent) {
        owner = parent;
    }

    /**
     * Sets the toolbar to match the tab that is already selected when the frame opens.
     */
    @Override
    public final void internalFrameOpened(InternalFrameEvent evt) {

        if (!owner.enabled)
            return;

        //make sure the toolbar is initialized to the first tab page
        owner.toolBar.setChart(null);

        JTabbedPane root = (JTabbedPane) owner.pages.get("ROOT");
        if (root != null) {

            //simulate a tab change for listeners
            owner.tabListener.stateChanged(new ChangeEvent(root));
        }
    }
}
