/*
 * Construction starts the splash and license thread, and that thread later calls back into
 * openMainFrame. That method applies the look and feel, shows the titled main window and, when
 * asked, runs the data downloader once.
 */
package drarivan;

public final class AppLauncher {
    MainFrame frame = null;


    public AppLauncher() {
        StartupThread thread = new StartupThread( this);
        thread.start();
    }


    void openMainFrame(boolean downloadData) {
        AppStartup.initLookAndFeel();
        frame = new MainFrame();
        frame.setTitle("Drarivan " + AppStartup.version);
        frame.setVisible(true);

        if (downloadData) {
            ( new DataDownloaderAction( frame)).actionPerformed(null);
        }
    }
}
