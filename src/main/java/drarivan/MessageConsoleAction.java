/*
 * Shows the shared message log frame docked across the bottom of the current desktop.
 */
package drarivan;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

public final class MessageConsoleAction extends AppAction{

	private static ImageIcon icon = ResourceLoader.loadIcon("workspace", "console", "png");

	public MessageConsoleAction(final MainFrame app) {
		super(app);
		super.configure("Message Console", "Message Console", icon);
	}

	@Override	
	public void actionPerformed(final ActionEvent evt) {
        MainFrame app = super.getApp();
		JDesktopPane desktop = app.getDesktopPane();

		JInternalFrame msgFrame = MessageLog.getLogFrame();
		// The one log frame is detached from whatever desktop holds it before being added here.
		if(msgFrame.getDesktopPane()!=null){
			msgFrame.getDesktopPane().remove(msgFrame);
		}
		
		// For a desktop 800 wide and 700 high, the frame spans 800 pixels at y = 450.
		msgFrame.setLocation(0, desktop.getHeight()-250);
		msgFrame.setSize(desktop.getWidth(), 250);
		msgFrame.setVisible(true);
		desktop.add(msgFrame);
	}

}
