/*
 * A tabbed window whose title is set from the constructor argument.
 */
package drarivan;

public final class TitledWindow extends TabbedWindow {

	public TitledWindow(String title) {
		setTitle(title);
	}
	
}
