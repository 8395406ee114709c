/*
 * Declares two no-argument callbacks, refresh2 and restore, for implementers.
 */
package drarivan;

public interface Refreshable {
	public void refresh2();

	public void restore();
}
