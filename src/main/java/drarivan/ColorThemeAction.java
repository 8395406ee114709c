/*
 * Lets the user pick a chart colour theme. The group names in the application theme store are
 * offered in a selection dialog, and the chosen entry is loaded from that store and set as the
 * model's style. A message is shown when nothing loads under that name.
 */
package drarivan;

import java.awt.event.ActionEvent;
import java.util.Set;

/**
 * Allows to select the chart color theme on user choice.
 */
public final class ColorThemeAction extends ChartAction {

    public ColorThemeAction(ChartCanvas chart) {
        super(chart);
        this.configure("Set Color Theme", "Set Color Theme", null);
    }

    @Override
    public final void actionPerformed(ActionEvent ev) {
        try {
            Set<String> names = AppServices.getThemeStore().getGroups();

            String themeName = (String) SelectionDialog.select("Please select the chart theme", names.toArray(new String[names.size()]));

            // A null selection ends the action with no change to the chart.
            if (themeName == null) {
                return;
            }

            // The chosen name is passed as both load arguments, and the result is cast straight to
            // ChartTheme.
            ChartTheme theme = (ChartTheme) AppServices.getThemeStore().load(themeName, themeName);

            if (theme != null) {
                getModel().setStyle(theme);

            } else {

                MessageLog.showMessage("Chart theme " + themeName + " is not found");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
