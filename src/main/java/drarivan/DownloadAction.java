/*
 * Download button action that starts the frame's download thread. If the same Thread object has
 * already been started, start() throws IllegalThreadStateException.
 */
package drarivan;

import java.awt.event.ActionEvent;

public final class DownloadAction extends Action {
	private DataDownloaderFrame frame;
	
	public DownloadAction(DataDownloaderFrame frame) {
		configure("Download", "Download", null);
		this.frame = frame;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		frame.getDownloadThread().start();
	}
}
