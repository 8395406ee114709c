/*
 * Redo action bound to Ctrl-Y. It redoes through the canvas's undo manager, and its state update
 * keeps the enabled flag and label in step with what can be redone.
 */
package drarivan;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;
import javax.swing.undo.UndoManager;

/**
 * Redoes previous operation.
 */
public final class RedoAction2 extends ChartAction {

    public RedoAction2(ChartCanvas chart) {
        super(chart);
        super.configure("Redo", "", null);
        super.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK, false));
    }

    @Override
    public final void actionPerformed(ActionEvent ev) {
        ChartCanvas chart = getChart();
        UndoManager manager = chart.getUndoManager();
        // The check avoids the exception UndoManager throws when nothing can be redone.
        if (manager.canRedo()) {
            manager.redo();
        }
    }

    @Override
    public final void updateState() {
        ChartCanvas chart = getChart();
        UndoManager manager = chart.getUndoManager();
        // The label comes from the undo manager when redo is possible, and falls back to plain
        // "Redo" otherwise.
        setEnabled(manager.canRedo());
        if (isEnabled()) {
            putValue(Action.NAME, manager.getRedoPresentationName());
        } else {
            putValue(Action.NAME, "Redo");
        }
    }
}
