package drarivan;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Searches and selects series based on characters given by user in searching textfield.
 */
final class SearchCaretListener implements CaretListener {

	private SearchableListPanel panel;

	SearchCaretListener(SearchableListPanel panel) {
		this.panel = panel;
	}

	/**
	 * Searches for a table entry maching user input into search field.
	 */
	public void caretUpdate(CaretEvent evt) {
		String searchText = panel.searchField.getText();
		// Blank input leaves the current selection unchanged.
		if (searchText.trim().equalsIgnoreCase(""))
			return;

		int maxCount = 0;
		int matchedIndex = -1;

		for (int i = 0; i < panel.items.length; i++) {
			String name = panel.items[i].toString();
			int j;
			// Names shorter than the search text are skipped entirely. Otherwise the length of the
			// case-insensitive common prefix is measured.
			for (j = 0; (j < searchText.length())
					&& (searchText.length() <= name.length()); j++) {
				if (String.valueOf(searchText.charAt(j)).equalsIgnoreCase(
						String.valueOf(name.charAt(j)))) {
					// Strict comparison keeps the first item with the longest prefix; typing "ab"
					// over "abc" and "abd" selects "abc".
					if (maxCount < (j + 1)) {
						maxCount = j + 1;
						matchedIndex = i;
					}
				} else {
					break;
				}
			}
		}

		if (matchedIndex >= 0) {
			panel.table.scrollRectToVisible(panel.table
					.getCellRect(matchedIndex, 0, true));
			panel.table.setRowSelectionInterval(matchedIndex, matchedIndex);
		}
	}

}
