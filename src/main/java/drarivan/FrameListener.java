/*
 * Callbacks told when an internal frame becomes active or when the active frame goes inactive.
 */
package drarivan;

import javax.swing.JInternalFrame;

public interface FrameListener 
{

  public void frameActivated(JInternalFrame frm);
  public void frameDeactivated();
  
}
