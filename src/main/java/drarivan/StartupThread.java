/*
 * Runs startup on its own thread. It shows the splash, waits three seconds, and shows the license
 * dialog while the stored user preference is still at its default. It then opens the main window
 * and disposes the splash. On first acceptance it clears the preference and asks the launcher to
 * run the data download.
 */
package drarivan;

import java.util.prefs.Preferences;

public final class StartupThread extends Thread {
    private SplashWindow splash = new SplashWindow();
    private AppLauncher launcher;


    public StartupThread(AppLauncher launcher) {
        this.launcher = launcher;
    }

    
    public final void run() {
        splash.setVisible(true);
        boolean firstRun = false;
        // Any failure, including an interrupted sleep, is printed and startup continues with
        // firstRun left false.
        try {
            sleep(3000);

            try {
                boolean showAgreement = false;
                Preferences prefs = null;
                // the license agreement is shown until it has been accepted once
                if ((showAgreement =
                        (prefs = Preferences.userRoot()).getBoolean(
                                "SISFS", true))) {
                    String dataString = SidePanelListener.readAll(Drarivan.class
                            .getResource("resources/license.txt").openStream());
                    LicenseDialog dialog;
                    ( dialog = new LicenseDialog( dataString)).setVisible(true);
                    // Declining ends the process; because the dialog is modal, this check runs
                    // only after the dialog has closed.
                    if (!dialog.accepted) {
                        System.exit(0);
                    }
                    if (AppStartup.licenseFile.exists()) {
                        AppStartup.licenseFile.delete();
                    }
                    prefs.putBoolean("SISFS", false);
                    firstRun = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        launcher.openMainFrame(firstRun);
        splash.dispose();
    }
}
