/*
 * Toolbar action that replaces the editor's script with a JavaScript comment header and clears the
 * output pane.
 */
package drarivan;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/**
 * Create a new script.
 */
public final class NewScriptAction extends Action
{
	private ImageIcon icon = ResourceLoader.loadIcon("scripteditor", "new", "png");
	private ScriptEditorPanel editor = null;
	
	/**
	 * Creates a new script action.
	 */
	public NewScriptAction(ScriptEditorPanel scriptEditor){
		configure("New Script", "New Script", icon);
		this.editor = scriptEditor;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void actionPerformed(ActionEvent e){
		// The editor runs this once on construction, so every new editor starts with this text.
		editor.setScript("// JavaScript\n\n");
	}

}
