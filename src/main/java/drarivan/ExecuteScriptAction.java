/*
 * Runs the editor's text as JavaScript through the standard javax.script engine lookup and writes
 * the outcome into the editor's output pane. The output is cleared first. Then either the
 * evaluated value, a success note, or the exception message followed by a failure note is
 * appended.
 */
package drarivan;

import java.awt.event.ActionEvent;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.swing.ImageIcon;

/**
 * Executes a script.
 */
public final class ExecuteScriptAction extends Action
{
	private ImageIcon icon = ResourceLoader.loadIcon("scripteditor", "execute", "png");
	private ScriptEditorPanel editor = null;
	
	/**
	 * Creates a new execute script action.
	 */
	public ExecuteScriptAction(ScriptEditorPanel scriptEditorPanel){
		configure("Execute Script", "Execute Script", icon);
		this.editor = scriptEditorPanel;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void actionPerformed(ActionEvent e){
		// A new manager and engine are made on every click, so variables defined by one run do not
		// carry into the next.
		ScriptEngineManager manager = new ScriptEngineManager();
		ScriptEngine engine = manager.getEngineByName("JavaScript");
		
		try{
			editor.setOutput("");
			Object result = engine.eval(editor.getScript());
			if(result != null)
				editor.appendOutput("\n"+result.toString());
			else
				editor.appendOutput("\nSuccessful executed.");
		}catch(Exception exc){
			editor.appendOutput(exc.getMessage());
			editor.appendOutput("\nExecution failed.");
		}
	}
}
