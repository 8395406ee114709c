/*
 * Closes the selected desktop tab, first shutting the internal frames on it, and is bound to the
 * F4 key.
 */
package drarivan;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JDesktopPane;
import javax.swing.KeyStroke;

public final class CloseTabAction extends AppAction {
    public CloseTabAction( MainFrame application) {
        super( application);
        super.configure( "Close Desktop", "", null);
        super.putValue( javax.swing.Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke( KeyEvent.getKeyText( KeyEvent.VK_F4)));
    }
    

    public final void actionPerformed(ActionEvent evt) {
        MainFrame app = this.getApp();
        // The last remaining tab is never removed, so with a single tab the action does nothing.
        if (app.getDesktopHandler().getTabbedPane().getTabCount() > 1) {
            JDesktopPane desktop = app.getDesktopHandler().getSelectedDesktop();
            // Frames are closed while their desktop is still in the tabbed pane, before that pane
            // is removed.
            SimulationResult.closeFrames( desktop);
            app.getDesktopHandler().getTabbedPane().remove( desktop);
        }
    }
}
