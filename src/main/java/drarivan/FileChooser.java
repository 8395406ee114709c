package drarivan;

import java.io.File;

import javax.swing.JFileChooser;

/***
 * Shows At Dialog in modal mode allow a user to choose a single file.
 */
public final class FileChooser {

	/**
	 * Shared by all choosers. It is set to the last chosen file, which JFileChooser treats as a
	 * starting location.
	 */
	private static File lastDirectory = new File("./");
	/**
	 * Each chooser opens where the last approved selection was made at construction time.
	 */
	private JFileChooser chooser = new JFileChooser(lastDirectory);

	// allowed extensions for the file being chosen.
	public String[] extensions = new String[] {};

	/**
	 * Constructor for a dialog allowing to choose a file with specified
	 * extensions.
	 */
	public FileChooser(String[] extensions) {
		this.extensions = extensions;
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		chooser.setFileFilter(new ExtensionFileFilter(this));
	}

	/**
	 * Displays a modal dialog box of a specified type.
	 */
	public File chooseFile(DialogType type) {
		return chooseFileWithPreview(type, false);
	}

	/**
	 * Displays a modal dialog box of a specified type with or without a
	 * preview of chosen file.
	 */
	public File chooseFileWithPreview(DialogType type, boolean showPreview) {
		if (showPreview) {
			// A new preview accessory is installed on every call that asks for one.
			chooser.setAccessory(new ImagePreview(this,chooser));
		}
		int option = JFileChooser.CANCEL_OPTION;
		// Any type other than Open or Save leaves the option as cancel, so null is returned.
		if (type == DialogType.Open) {
			option = chooser.showOpenDialog(null);
		}
		if (type == DialogType.Save) {
			option = chooser.showSaveDialog(null);
		}
		if (option == JFileChooser.APPROVE_OPTION) {
			File file = chooser.getSelectedFile();
			if (file != null)
				lastDirectory = file;
			return file;
		}
		return null;
	}

}
