/*
 * When the downloader frame starts closing, interrupts its download thread if that thread is
 * alive; the thread checks the flag before its next dataset.
 */
package drarivan;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * A frame closing listener.
 */
final class FrameClosingListener extends InternalFrameAdapter 
{
	/** The owner. */
	private DataDownloaderFrame frame;
	
	
	/**
	 * Constructor.
	 */
	FrameClosingListener(DataDownloaderFrame frame)
	{
		super();
		this.frame = frame;
	}
	
    @Override
    public final void internalFrameClosing(InternalFrameEvent e) 
    {
        if (frame.downloadThread.isAlive()) 
        {
        	frame.downloadThread.interrupt();
        }
    }
}
