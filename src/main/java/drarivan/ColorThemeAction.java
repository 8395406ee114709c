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

            String theme = (String) SelectionDialog.select("Please select the chart theme", names.toArray(new String[names.size()]));

            // A cancelled choice returns null and leaves the theme unchanged.
            if (theme == null) {
                return;
            }

            // The chosen name is passed for both lookup arguments.
            ChartTheme table = (ChartTheme) AppServices.getThemeStore().load(theme, theme);

            if (table != null) {
                getModel().setStyle(table);

            } else {

                MessageLog.showMessage("Chart theme " + theme + " is not found");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
