/*
 * Shows the DesktopTabs popup menu at the mouse position when a mouse release on the tabs is the
 * platform's popup trigger.
 */
package drarivan;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TabPopupListener extends MouseAdapter 
{
	   TabPopupListener( DesktopTabs owner ) {  this.owner = owner;  }

	   @Override
	   public final void mouseReleased( MouseEvent e )
	   {
	     if( e.isPopupTrigger() )
	     {
	       owner.popupMenu.show( e.getComponent(), e.getX(), e.getY() );
	     }
	   }

	   private DesktopTabs owner;

	}
