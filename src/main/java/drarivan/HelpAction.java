package drarivan;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 * Tells the user that no help file is available.
 */
public final class HelpAction extends ChartAction {

    public HelpAction(ChartCanvas chart) {
        super(chart);
        super.configure("Help", "Help", null);
        // The action is always enabled.
        setEnabled(true);
    }

    @Override
    public final void actionPerformed(ActionEvent ev) {
        // A null parent centres the dialog on the screen.
        JOptionPane.showMessageDialog(null, "Help file is not available.");
    }
}
