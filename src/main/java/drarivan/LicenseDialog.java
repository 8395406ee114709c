/*
 * Modal license window that shows HTML text in a read-only editor above an accept button. Callers
 * read the public accepted flag once setVisible returns, because a modal dialog blocks until it is
 * disposed.
 */
package drarivan;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.text.html.HTMLEditorKit;

public final class LicenseDialog extends JDialog {
    private JEditorPane editorPane = new JEditorPane();
    private HTMLEditorKit editorKit = new HTMLEditorKit();
    private JScrollPane scrollPane = new JScrollPane();
    JButton acceptButton = new JButton("I accept the terms in license agreement");
    /**
     * Stays false until the accept listener or the window state listener changes it.
     */
    public boolean accepted = false;
    
    public LicenseDialog(String data) {
        // The null owner makes the dialog free-standing, and the true flag makes it modal.
        super((Frame) null, "License",  true);
        setSize( 650, 500);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(scrollPane, BorderLayout.CENTER);
        getContentPane().add(acceptButton, BorderLayout.SOUTH);
        scrollPane.getViewport().add(editorPane);
        // The HTML kit is installed before setText, so the license text is loaded into an HTML
        // document and rendered as HTML.
        editorPane.setEditorKit(editorKit);
        addWindowStateListener(new LicenseWindowListener(this));
        editorPane.setFont(new Font( "Dialog", Font.PLAIN, 12));
        editorPane.setText(data);
        editorPane.setEditable(false);
        acceptButton.addActionListener(new LicenseAcceptListener(this));
        VariableTable.centerWindow(this);
    }
    

}
