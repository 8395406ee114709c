/*
 * A resizable, closable, maximizable internal frame showing a read-only, small-font text log in a
 * scroll pane; closing only hides it.
 */
package drarivan;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public final class LogFrame extends JInternalFrame
{

	public LogFrame()
	{
		super( "", true, true, true, false );
		putClientProperty( "JInternalFrame.isPalette", Boolean.TRUE );

		this.setDefaultCloseOperation( JInternalFrame.HIDE_ON_CLOSE );
		getContentPane().setLayout( new BorderLayout() );

		getContentPane().add( scrollPane, BorderLayout.CENTER );
		scrollPane.getViewport().add( textArea );

		textArea.setFont( new java.awt.Font( "Dialog", Font.PLAIN, 10 ) );
		textArea.setEditable( false );

		this.setSize( 400, 300 );
	}


	public final void appendLine( String message )
	{
		String text = textArea.getText();
		// Each call rewrites the whole text with the message added after a newline, so the log
		// starts with an empty line.
		textArea.setText( text + "\n" + message );
	}


	private JScrollPane scrollPane = new JScrollPane();
	private JTextArea textArea = new JTextArea();

}
