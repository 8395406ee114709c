/*
 * Redoes the most recently undone edit of the script pane, through the undo manager the editor
 * registered on its document.
 */
package drarivan;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.undo.UndoManager;

/**
 * Redoes the last undone edit.
 */
public final class RedoAction extends Action
{
	private ImageIcon icon = ResourceLoader.loadIcon("scripteditor", "redo", "png");
	private ScriptEditorPanel editor = null;
	
	/**
	 * Creates a new redo action.
	 */
	public RedoAction(ScriptEditorPanel scriptEditorPanel){
		configure("Redo", "Redo", icon);
		this.editor = scriptEditorPanel;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void actionPerformed(ActionEvent e){
		UndoManager manager = editor.getUndoManager();
		// The check makes the action do nothing when no edit is left to redo, because
		// UndoManager.redo would otherwise throw CannotRedoException.
		if(manager.canRedo())
			manager.redo();
	}

}
