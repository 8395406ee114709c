/*
 * Opens the owning button's popup at the button's lower-right corner when the button is pressed.
 */
package drarivan;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ToolbarButtonMouseListener extends MouseAdapter {

    private ToolbarButton button;

    ToolbarButtonMouseListener(ToolbarButton button) {
        this.button = button;
    }

    @Override
    public final void mousePressed(MouseEvent ev) {
        // The source check ignores presses coming from any other component.
        if (ev.getSource() == button) {
            button.popup.show(button, button.getWidth(), button.getHeight());
        }
    }
}
