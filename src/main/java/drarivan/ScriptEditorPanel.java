/*
 * Editor panel with a toolbar of six actions above a split view: the script pane on top and a
 * black, read-only output pane below. Each action holds this panel and drives it through
 * setScript, getScript, setOutput, appendOutput and getUndoManager. Edits to the script document
 * are recorded by one undo manager that the undo and redo actions share.
 */
package drarivan;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.undo.UndoManager;

/**
 * A panel for editing and executing scripts.
 */
public final class ScriptEditorPanel extends JPanel
{
	private JPanel contentPanel = new JPanel();
	private JToolBar toolBar = new JToolBar(JToolBar.HORIZONTAL);
	private JSplitPane splitPane  = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
	private JEditorPane outputPane = new JEditorPane();
	private JEditorPane scriptPane = new JEditorPane();
	
	private UndoManager undoManager = new UndoManager();
	/**
	 * Created during field initialization, after the panes and undo manager above but before the
	 * constructor lays them out; the order matters because actions[0] is later run as the New
	 * action.
	 */
	private Action[] actions = new Action[]{
		new NewScriptAction(this),
		new OpenScriptAction(this),
		new SaveScriptAction(this),
		new UndoAction(this),
		new RedoAction(this),
		new ExecuteScriptAction(this)
	};
	
	/**
	 * Creates a new script editor panel.
	 */
	public ScriptEditorPanel(){
		setLayout(new BorderLayout());
		add(contentPanel, BorderLayout.CENTER);
		add(toolBar, BorderLayout.NORTH);
		
		contentPanel.setLayout(new BorderLayout());
		contentPanel.add(splitPane, BorderLayout.CENTER);
		splitPane.add(new JScrollPane(outputPane), JSplitPane.BOTTOM);
		splitPane.add(new JScrollPane(scriptPane), JSplitPane.TOP);
		// The divider starts 200 pixels from the top, which gives that height to the script pane.
		splitPane.setDividerLocation(200);
		
		outputPane.setBackground(Color.BLACK);
		outputPane.setForeground(Color.LIGHT_GRAY);
		outputPane.setEditable(false);
		outputPane.setFont(new Font("Dialog", Font.BOLD, 11));
		// The manager listens on the script document, so the undoable edits of that document are
		// recorded for the undo and redo actions.
		scriptPane.getDocument().addUndoableEditListener(undoManager);
		scriptPane.setFont(new Font("Dialog", Font.PLAIN, 12));
		
		JButton[] buttons = VariableTable.createButtons(actions, false, true);
		for(int i = 0; i < buttons.length; i++){
			// The text is cleared so each button shows only its icon, with a small horizontal
			// margin.
			buttons[i].setText(null);
			buttons[i].setMargin(new Insets(0, 2, 0, 2));
			toolBar.add(buttons[i]);
		}
		
		// Running the New action gives a fresh panel its JavaScript header; the null event is
		// accepted because that action ignores its event.
		actions[0].actionPerformed(null);
	}
	
	/**
	 * Sets the script text.
	 */
	public final void setScript(String text){
		this.scriptPane.setText(text);
		// Loading or creating a script also clears any old output.
		this.outputPane.setText("");
	}
	
	/**
	 * Returns the script editor undo manager.
	 */
	public final UndoManager getUndoManager(){
		return undoManager;
	}
	
	/**
	 * Returns the script text.
	 */
	public final String getScript(){
		return scriptPane.getText();
	}
	
	/**
	 * Sets the output text.
	 */
	public final void setOutput(String text){
		outputPane.setText(text);
	}
	
	/**
	 * Appends to the output text.
	 */
	public final void appendOutput(String text){
		// Each append reads the whole output text back and sets it again with the new text added
		// at the end.
		outputPane.setText(outputPane.getText() + text);
	}
}
