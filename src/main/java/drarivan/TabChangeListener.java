package drarivan;

import java.awt.Component;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Populates the toolbar when a tab in the dialog gets selected.
 */
final class TabChangeListener implements ChangeListener {

    private TabbedWindow owner;
    TabChangeListener(TabbedWindow parent) {
        owner = parent;
    }

    /**
     * Points the shared toolbar at the chart of the selected tab, or clears it.
     */
    @Override
    public final void stateChanged(ChangeEvent event) {

        //find the selected tab component
        JTabbedPane src = (JTabbedPane) event.getSource();
        int index = src.getSelectedIndex();
        // No selection, as on an empty pane, leaves the toolbar unchanged.
        if (index == -1)
            return;

        Component page = src.getComponentAt(index);

        //populate the toolbar
        if (page instanceof TitledPanel) {

            //tab page contains a result panel
            TitledPanel tab = (TitledPanel) page;
            ChartPanel panel = tab.getDetail();

            if (panel != null) {

                //tab page contains a dataset detail
                owner.toolBar.setChart(panel.getChart());

            } else {

                //tab page contains a text output panel
                owner.toolBar.setChart(null);
            }
        }

        //tab page contains a nested tabbed structure
        else if (page instanceof JTabbedPane)
            stateChanged(new ChangeEvent(page));

        //any other component has no chart
        else {

            owner.toolBar.setChart(null);
        }
    }
}
