/*
 * Whenever a menu opens, calls updateState on each item that is backed by the application's own
 * Action type, so item state is current at display time.
 */
package drarivan;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

final class MenuSelectionListener implements MenuListener {
    MenuSelectionListener(MainMenuBar menuBar) {
    }
    

    public final void menuCanceled(MenuEvent evt) {
    }
    

    public final void menuDeselected(MenuEvent evt) {
    }
    

    public final void menuSelected( MenuEvent evt) {
        JMenu menu = (JMenu) evt.getSource();
        for (int i = 0; i < menu.getItemCount(); i++) {
            JMenuItem item = menu.getItem( i);
            // JMenu.getItem returns null for separators, so they are skipped.
            if (item == null) {
                continue;
            }
            // Items backed by plain Swing actions are left unchanged.
            if (item.getAction() instanceof Action) {
                Action action = ( Action) item.getAction();
                action.updateState();
            }
        }
    }
}
