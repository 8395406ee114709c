/*
 * Sets the dialog's accepted flag from window state events: false when the event ID is
 * WINDOW_CLOSED, and true for any other event.
 */
package drarivan;

import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

final class LicenseWindowListener implements WindowStateListener {
    private LicenseDialog dialog;
    
    LicenseWindowListener( LicenseDialog dialog) {
        this.dialog = dialog;
    }
    
    public final void windowStateChanged(WindowEvent evt) {
        dialog.accepted = !(evt.getID() == WindowEvent.WINDOW_CLOSED);
    }
}
