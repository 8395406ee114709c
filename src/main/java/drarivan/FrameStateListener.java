/*
 * Turns internal-frame events into DesktopTabs notifications: deiconifying or activating a frame
 * reports it as activated, iconifying or deactivating reports a deactivation. DesktopTabs.addFrame
 * attaches one to each frame it adds.
 */
package drarivan;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public final class FrameStateListener extends InternalFrameAdapter {

	  public FrameStateListener( DesktopTabs owner ) {  this.owner = owner;  }

	  @Override
	  public final void internalFrameDeiconified( InternalFrameEvent e )
	  {
	    owner.notifyActivated( e.getInternalFrame() );
	  }

	  @Override
	  public final void internalFrameIconified( InternalFrameEvent e )
	  {
	    owner.notifyDeactivated( e.getInternalFrame() );
	  }

	  @Override
	  public final void internalFrameActivated( InternalFrameEvent e )
	  {
	    owner.notifyActivated( e.getInternalFrame() );
	  }

	  @Override
	  public final void internalFrameDeactivated( InternalFrameEvent e )
	  {
	    owner.notifyDeactivated( e.getInternalFrame() );
	  }

	  private DesktopTabs owner;

	}
