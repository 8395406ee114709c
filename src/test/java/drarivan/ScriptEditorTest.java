/*
 * Runs scripts through ExecuteScriptAction on a ScriptEditorPanel and reads what appears in the
 * panel's output pane. The output pane is found by output, which searches the component tree depth
 * first for the first non-editable JEditorPane. One test checks the value of a successful script,
 * the other the report of a failing one.
 */
package drarivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JEditorPane;

import org.junit.Test;

public class ScriptEditorTest {

    private JEditorPane output(Container parent) {
        for (Component c : parent.getComponents()) {
            // The script text sits in an editable pane, so only the output pane matches.
            if (c instanceof JEditorPane && !((JEditorPane) c).isEditable()) {
                return (JEditorPane) c;
            }
            if (c instanceof Container) {
                JEditorPane found = output((Container) c);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void executeShowsTheScriptResult() {
        ScriptEditorPanel editor = new ScriptEditorPanel();
        editor.setScript("var name = \"Dra\";\nname + \"rivan\"");
        new ExecuteScriptAction(editor).actionPerformed(null);
        // The value of the last expression, "Dra" + "rivan", follows a leading newline.
        assertEquals("\nDrarivan", output(editor).getText());
    }

    @Test
    public void executeReportsAFailingScript() {
        ScriptEditorPanel editor = new ScriptEditorPanel();
        editor.setScript("undefinedFunction()");
        new ExecuteScriptAction(editor).actionPerformed(null);
        String text = output(editor).getText();
        // Passing text as the message shows the whole output if the assertion fails.
        assertTrue(text, text.contains("undefinedFunction"));
        assertTrue(text, text.endsWith("\nExecution failed."));
    }
}
