package drarivan;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Accepts or rejects a file based on filename extension.
 */
public final class ExtensionFileFilter extends FileFilter {

	private FileChooser chooser = null;

	/**
	 * Constructs a File filter object for given FileChooser.
	 */
	public ExtensionFileFilter(FileChooser chooser) {
		this.chooser = chooser;
	}

	/**
	 * Checks if file could be accepted based on allowed extension list.
	 */
	public boolean accept(File pathname) {
		// Directories always pass so the user can navigate.
		if (pathname.isDirectory())
			return true;
		// pattern not specified
		if ((chooser.extensions == null) || (chooser.extensions.length == 0))
			return true;
		// compare extensions
		for (String extension : chooser.extensions) {
			String fileName = pathname.getName().toLowerCase();
			// Matching ignores case and requires a dot, so "csv" accepts "DATA.CSV" but not
			// "datacsv".
			if (fileName.endsWith("." + extension.toLowerCase()))
				return true;
		}
		return false;
	}

	/**
	 * Returns a filter description file extensions.
	 */
	public String getDescription() {
		String description = "";
		if (chooser.extensions != null) {
			for (String extension : chooser.extensions) {
				// Leaves a trailing ", " after the last extension; an empty list gives an empty
				// description.
				description += extension + ", ";
			}
			return description;
		}
		return description;
	}

}
