/*
 * A toolbar action that undoes the last recorded edit in the given script editor.
 */
package drarivan;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.undo.UndoManager;

public final class UndoAction extends Action {

    private ImageIcon icon = ResourceLoader.loadIcon("scripteditor", "undo", "png");
    private ScriptEditorPanel editor;

    public UndoAction(ScriptEditorPanel editor) {
        super();

        configure("Undo", "Undo", icon);
        this.editor = editor;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        UndoManager mgr = editor.getUndoManager();
        // Checking first keeps the click harmless when there is nothing left to undo, because
        // UndoManager.undo throws in that case.
        if (mgr.canUndo())
            mgr.undo();
    }
}
