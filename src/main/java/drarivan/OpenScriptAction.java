/*
 * Lets the user pick a file and loads its whole text into the script editor, which also clears the
 * previous output.
 */
package drarivan;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.swing.ImageIcon;

/**
 * Opens a script file.
 */
public final class OpenScriptAction extends Action
{
	private ImageIcon icon = ResourceLoader.loadIcon("scripteditor", "open", "png");
	private ScriptEditorPanel editor = null;
	
	/**
	 * Creates a new open script action.
	 */
	public OpenScriptAction(ScriptEditorPanel scriptEditorPanel){
		configure("Open Script", "Open Script", icon);
		this.editor = scriptEditorPanel;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void actionPerformed(ActionEvent e){
		try{
			FileChooser fileChooser = new FileChooser(null);
			File file = fileChooser.chooseFile(DialogType.Open);
			
			// A null file ends the action with nothing loaded.
			if(file == null)
				return;
			
			// The whole stream is read into one string before the editor changes, so a read
			// failure leaves the current script in place.
			String text = SidePanelListener.readAll(new FileInputStream(file));
			editor.setScript(text);
		}catch(IOException exc){
			exc.printStackTrace();
			// Only IOException is caught; toString shows the exception's class and message.
			MessageLog.showMessage(exc.toString());
		}
	}
}
