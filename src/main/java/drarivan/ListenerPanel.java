package drarivan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

/**
 * This is a Panel capable of notifying its Listeners.
 */
public class ListenerPanel extends JPanel {
	
	private List listeners = new ArrayList();

	/**
	 * Adds listener to be notified with results.
	 */
	public final void addListener(ResultCallback listener) {
		listeners.add(listener);
	}

	/**
	 * Notifies listeners sending them result.
	 */
	protected final void notifyListeners(Object item, int index) {
		// Each listener receives its own Statistics object that holds the item and its index.
		Iterator i = listeners.iterator();
		while (i.hasNext()) {
			ResultCallback listener = (ResultCallback) i.next();
			listener.onResult(new Statistics(item, index));
		}
	}

	
}
