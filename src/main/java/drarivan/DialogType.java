package drarivan;

/**
 * Type of a Dialog to be used.
 */
public enum DialogType {
	// Opens a modal dialog allowing to select a file.
	Open,
	// Opens a modal dialog allowing to choose a file to save to.
	Save;
}
