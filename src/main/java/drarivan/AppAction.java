/*
 * Base for actions that need the main window, which subclasses reach through the final getApp
 * accessor.
 */
package drarivan;

public abstract class AppAction extends Action {
    private MainFrame application;

    public AppAction(MainFrame application) {
        this.application = application;
    }
    

    public final MainFrame getApp() {
        return application;
    }
}
