package drarivan;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

/**
 * This class creates a panel for getting item from a list of items. In
 * addition, the user can perform searching on the list. The list of items can
 * be setup via setItems() method. The renderer for
 * this panel is a simple JTable.
 */
public final class SearchableListPanel extends ListenerPanel {

	private JPopupMenu popup = new JPopupMenu();
	private JPanel tablePanel = new JPanel(new BorderLayout());
	private JPanel searchPanel = new JPanel(new BorderLayout());

	JTable table = new JTable(); // the displayed table
	private JScrollPane scrollPane = new JScrollPane();// scroller panel
	JTextField searchField = new JTextField(); // searching text field
	private JLabel searchLabel = new JLabel(" Search: "); // searching textfield label
	private Font font = new Font("Dialog", Font.PLAIN, 11); // font

	Object[] items = new Object[0];

	/**
	 * Plots table to display and allows a user to search for its entries.
	 */
	public SearchableListPanel(String caption) {
		super();
		this.setLayout(new BorderLayout());

		table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		table.setFont(new Font("Dialog", Font.PLAIN, 12));
		table.addMouseListener(new TableMouseHandler(this));

		scrollPane.getViewport().add(table);
		tablePanel.add(scrollPane, BorderLayout.CENTER);
		tablePanel.add(searchPanel, BorderLayout.SOUTH);
		JLabel captionLabel = new JLabel(caption, SwingConstants.CENTER);
		tablePanel.add(captionLabel, BorderLayout.NORTH);
		searchPanel.add(searchField, BorderLayout.CENTER);
		searchPanel.add(searchLabel, BorderLayout.WEST);
		searchField.addCaretListener(new SearchCaretListener(this));
		searchLabel.setFont(font);
		searchField.setFont(font);

		table.setModel(new ItemTableModel(this));
		table.setFont(font);

		// put components
		this.add(tablePanel, BorderLayout.CENTER);
		// The panel is the sole content of its own popup menu.
		popup.add(this);

	}

	/**
	 * Sets series names in the list.
	 */
	public final void setItems(Object[] objects, boolean resetNotUpdate) {
		// Sorts series
		Arrays.sort(objects);
		// Updates series names
		this.items = objects;
		((AbstractTableModel) table.getModel()).fireTableDataChanged();
	}

	/**
	 * Shows list in popup menu component.
	 */
	public final void showAt(Component c,int x, int y){
		// The popup always opens at the component's origin; x and y are ignored.
		popup.show(c, 0,0);
	}
	
	/**
	 * Returns menu this component is in.
	 */
	public final JPopupMenu getPopup() {
		return this.popup;
	}
	
	
}
