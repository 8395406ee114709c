/*
 * Writes the editor's script text to a file the user picks in a save dialog.
 */
package drarivan;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.ImageIcon;

/**
 * Saves a script.
 */
public final class SaveScriptAction extends Action
{
	private ImageIcon icon = ResourceLoader.loadIcon("scripteditor", "save", "png");
	private ScriptEditorPanel editor = null;
	
	/**
	 * Creates a new save script action.
	 */
	public SaveScriptAction(ScriptEditorPanel scriptEditorPanel){
		configure("Save Script", "Save Script", icon);
		this.editor = scriptEditorPanel;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void actionPerformed(ActionEvent e){
		try{
			FileChooser fileChooser = new FileChooser(null);
			File file = fileChooser.chooseFile(DialogType.Save);
			
			// A null file ends the action with nothing written.
			if(file == null)
				return;
			
			// FileOutputStream opened this way replaces any existing content of the chosen file.
			PrintWriter writer = new PrintWriter(new FileOutputStream(file));
			writer.print(editor.getScript());
			writer.flush();
			writer.close();
		}catch(IOException exc){
			// Failures are printed and reported to the user with the exception's class and
			// message.
			exc.printStackTrace();
			MessageLog.showMessage(exc.toString());
		}
	}

}
