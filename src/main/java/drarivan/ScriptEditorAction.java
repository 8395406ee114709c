package drarivan;

import java.awt.event.ActionEvent;

/**
 * Action to open the script editor.
 */
public final class ScriptEditorAction extends AppAction {

    /**
     * Creates a new action to open the script editor.
     *
     * @param app main application
     */
    public ScriptEditorAction(MainFrame app) {
        super(app);
        super.configure("Script Editor", "Script Editor", null);
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Each invocation opens a new, independent editor frame at 700 by 500 pixels.
        ScriptEditorFrame frame = new ScriptEditorFrame();
        frame.setSize(700, 500);
        // The frame is registered with the desktop before being shown, so it appears inside the
        // application desktop.
        getApp().getDesktopHandler().addFrame(frame);
        frame.setVisible(true);
    }
}
