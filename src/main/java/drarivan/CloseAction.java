/*
 * Close button action: while the frame's download thread is alive a click only interrupts it, and
 * once it has stopped a click disposes the frame.
 */
package drarivan;

import java.awt.event.ActionEvent;

public final class CloseAction extends Action {
	private DataDownloaderFrame frame;
	
	public CloseAction(DataDownloaderFrame frame) {
		configure("Close", "Close", null);
		this.frame = frame;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		if (frame.getDownloadThread().isAlive()){
			frame.getDownloadThread().interrupt();
		}else{
			frame.dispose();
		}
	}
}
