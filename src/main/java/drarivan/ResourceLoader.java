package drarivan;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Loads the images shipped with the program from the class path, below drarivan/resources.
 */
public final class ResourceLoader {

	private ResourceLoader() {
	}

	/**
	 * Loads drarivan/resources/&lt;package as folders&gt;/&lt;name&gt;.&lt;extension&gt;.
	 *
	 * @return the image
	 */
	public static ImageIcon loadIcon(String packageName, String name, String extension) {
		// The path is relative to Drarivan's package, and dots become folders: a.b, icon, png
		// gives resources/a/b/icon.png.
		URL url = Drarivan.class.getResource("resources/" + packageName.replace('.', '/') + "/" + name + "." + extension);
		return new ImageIcon(url);
	}
}
