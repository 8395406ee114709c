/*
 * A static log shared by the whole program: each message is kept in a list and appended to one
 * shared LogFrame, alongside a shared status field and an information dialog.
 */
package drarivan;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public final class MessageLog
{

	public static void log( String message )
	{
		messages.add( message );

		// Once the cap is exceeded the oldest message is dropped; the cap sits just below
		// Integer.MAX_VALUE.
		if( messages.size() > maxMessages )
		{
			messages.remove( 0 );
		}

		logFrame.appendLine( message );
	}


	public static JInternalFrame getLogFrame()
	{
		return MessageLog.logFrame;
	}


	public static void setStatus( String message )
	{
		statusField.setText( message );
	}


	public static JTextField getStatusField()
	{
		return statusField;
	}


	public static void showMessage( String message )
	{
		JOptionPane.showMessageDialog( null, message, "", JOptionPane.INFORMATION_MESSAGE );
	}


	private static List messages = new ArrayList();
	private static int maxMessages = Integer.MAX_VALUE - 1;
	private static LogFrame logFrame = new LogFrame();
	private static JTextField statusField = new JTextField();

}
