/*
 * Paste action with a Ctrl-V accelerator, enabled only while the cursor tool holds a selection.
 */
package drarivan;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Paste action bound to Ctrl-V. Not implemented.
 */
public final class PasteAction extends ChartAction {

    public PasteAction(ChartCanvas chart) {
        super(chart);
        super.configure("Paste", "", null);
        // The false flag binds the key press rather than the release.
        super.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK, false));
        setEnabled(true);
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }

    /**
     * Enabled only when a cursor tool exists and has a selected hit.
     */
    @Override
    public final void updateState() {
        CursorTool tool = getSelectedObject();
        setEnabled(tool != null && tool.getSelected() != null);
    }
}
