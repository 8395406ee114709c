/*
 * Holds process-wide startup state and the startup look-and-feel setup. The static fields are
 * initialised in textual order, so fileSeparator is ready before appDirectory calls
 * getAppDirectory. The license file path is derived from that directory. initLookAndFeel forces
 * the English locale, applies proxy settings and installs the configured look-and-feel.
 */
package drarivan;

import java.io.File;
import java.net.URISyntaxException;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.UIManager;

public final class AppStartup {
	
	/**
	 * Application version (Major.Minor).
	 */
	public static String version = "0.1";
	
	/**
	 * OS-specific path delimiter character.
	 */
	private static char fileSeparator = java.io.File.separatorChar;
	
	/**
	 * Filesystem path used as application installation directory.
	 */
	private static File appDirectory = new File(getAppDirectory());
	
	static {
		new File(appDirectory.getAbsolutePath() + fileSeparator + "drarivan.jar");
	}
	
	/**
	 * Assigned license file.
	 */
	public static File licenseFile = new File(appDirectory.getAbsolutePath() + fileSeparator + "drarivan.lic");
	
	
	
	
	public AppStartup() {
	}
	
	
	
	public static void initLookAndFeel() {
		
		Locale locale = Locale.ENGLISH;
		// Sets the JVM default and the Swing default locale; Swing components created before this
		// call keep their earlier locale.
		Locale.setDefault(locale);
		JComponent.setDefaultLocale(locale);
		IndicatorContext.applyProxySettings();
		
		try {
			// The setting's value is used as a look-and-feel class name. Any failure is logged and
			// shown, and the current look-and-feel stays in place.
			Parameter param = AppSettings.resolve(AppSettings.lookAndFeel);
			UIManager.setLookAndFeel(param.getValue().toString());
		} catch (Exception e) {
			e.printStackTrace();
			MessageLog.showMessage("Look and Feel Error:  " + e.toString());
		}
	}
	
	
	
	
	/**
	 * Returns application installation directory.
	 * 
	 * @return	filesystem path
	 */
	public static String getAppDirectory() {
		try {
			// The code source location is the jar file or class directory holding Drarivan, so its
			// parent is the directory containing it.
			return new File(Drarivan.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParent();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		// Reached only after a URISyntaxException; it falls back to a relative path such as "./".
		return "." + fileSeparator;
	}
	
	
}
