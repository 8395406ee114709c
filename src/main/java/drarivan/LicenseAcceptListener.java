/*
 * When the dialog's accept button fires, marks the dialog accepted and disposes it. Events from
 * any other source are ignored.
 */
package drarivan;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LicenseAcceptListener implements ActionListener {
    private LicenseDialog dialog;
    
    LicenseAcceptListener( LicenseDialog dialog) {
        this.dialog = dialog;
    }
    
    public final void actionPerformed(ActionEvent evt) {
        if (evt.getSource() == dialog.acceptButton) {
            dialog.accepted = true;
            dialog.dispose();
        }
    }
}
