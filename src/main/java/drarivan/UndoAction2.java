/*
 * Undo action bound to Ctrl-Z. It undoes through the canvas's undo manager, and its state update
 * keeps the enabled flag and label in step with what can be undone.
 */
package drarivan;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;
import javax.swing.undo.UndoManager;

/**
 * Undoes last operation.
 */
public final class UndoAction2 extends ChartAction {

    public UndoAction2(ChartCanvas chart) {
        super(chart);
        super.configure("Undo", "", null);
        super.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK, false));
    }

    @Override
    public final void actionPerformed(ActionEvent ev) {
        ChartCanvas chart = getChart();
        UndoManager manager = chart.getUndoManager();
        // The check avoids the exception UndoManager throws when nothing can be undone.
        if (manager.canUndo()) {
            manager.undo();
        }
    }

    @Override
    public final void updateState() {
        ChartCanvas chart = getChart();
        UndoManager manager = chart.getUndoManager();
        // The label comes from the undo manager when undo is possible, and falls back to plain
        // "Undo" otherwise.
        setEnabled(manager.canUndo());
        if (isEnabled()) {
            putValue(Action.NAME, manager.getUndoPresentationName());
        } else {
            putValue(Action.NAME, "Undo");
        }
    }
}
