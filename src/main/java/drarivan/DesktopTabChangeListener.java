/*
 * Forwards tab switches in a DesktopTabs pane to its frame listeners, reporting the selected frame
 * of the newly shown desktop as activated, or a deactivation when that desktop has no selected
 * frame.
 */
package drarivan;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class DesktopTabChangeListener implements ChangeListener 
{
	 DesktopTabChangeListener( DesktopTabs owner ) { this.owner = owner; }
	  

	  @Override
	  public final void stateChanged( ChangeEvent e )
	  {
	    JTabbedPane sourceTabbedPane = (JTabbedPane) e.getSource();
	    int index = sourceTabbedPane.getSelectedIndex();
	    
	    // Skips the update when no tab is selected.
	    if( index == -1 ) return;

	    JDesktopPane desktop = (JDesktopPane) owner.tabs.getComponentAt( index );
	    JInternalFrame frm = desktop.getSelectedFrame();

	    if( frm == null ) 
	    	owner.notifyDeactivated(frm);
	    else 
	    	owner.notifyActivated(frm);
	  }

	  private DesktopTabs owner;


}
