/*
 * Swing panel that edits a MatrixTableModel in a single-selection JTable, with a bottom toolbar of
 * icon-only action buttons. Each action holds this panel and reaches the table and model through
 * getTable and getModel. The row and column add/remove actions consult isRowsEnabled and
 * isColumnsEnabled for their enabled state. The model renders its first column as row names and
 * the others as Double values.
 */
package drarivan;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;

public final class MatrixPanel extends JPanel {

	private JTable table = new JTable();
	private JScrollPane scrollPane = new JScrollPane(table);
	private JPanel toolbar = new JPanel(new GridLayout());
	private JPanel southPanel = new JPanel(new BorderLayout());
	private MatrixTableModel model = new MatrixTableModel();
	private Font font = new Font("Dialog", Font.PLAIN, 10);
	private boolean columnsEnabled = true;
	private boolean rowsEnabled = true;
	
	
	
	/**
	 * Both flags must be set before the actions are created, because the actions read them through
	 * isEnabled.
	 */
	public MatrixPanel(boolean columnsEnabled, boolean rowsEnabled) {
		this.rowsEnabled = rowsEnabled;
		this.columnsEnabled = columnsEnabled;
		setLayout(new BorderLayout());
		add(scrollPane, BorderLayout.CENTER);
		table.setModel(model);
		// Single selection means the actions always act on one selected row or column.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getTableHeader().setFont(font);
		table.setFont(font);
		add(southPanel, BorderLayout.SOUTH);
		southPanel.add(toolbar, BorderLayout.WEST);
		addButton(new AddMatrixRowAction(this));
		addButton(new RemoveMatrixRowAction(this));
		addButton(new AddColumnAction(this));
		addButton(new RemoveColumnAction(this));
		addButton(new ResizeColumnsAction(this));
		addButton(new OpenMatrixAction(this));
		addButton(new SaveMatrixAction(this));
		// Value columns report Double.class, so they use the decimal renderer. Column 0 reports
		// String and falls back to the table's default renderer.
		table.setDefaultRenderer(java.lang.Double.class, new DecimalCellRenderer());
		// Column 0 always exists, since the model adds the row-name column to the matrix columns.
		// The background is set on that shared default renderer, so it greys the row-name column
		// while value columns keep the decimal renderer.
		DefaultTableCellRenderer renderer = (DefaultTableCellRenderer)table.getCellRenderer(0, 0);
		renderer.setBackground(Color.lightGray);
	}
	
	
	/**
	 * The text is cleared so only the action's icon shows. The toolbar's default GridLayout puts
	 * all buttons in one row with equal widths.
	 */
	public final void addButton(Action action) {
		JButton button = new JButton(action);
		button.setText(null);
		button.setRolloverEnabled(true);
		button.setBorderPainted(true);
		button.setMargin(new Insets(0, 0, 0, 0));
		toolbar.add(button);
	}
	

	public final MatrixTableModel getModel() {
		return model;
	}




	public final JTable getTable() {
		return table;
	}


	public final boolean isColumnsEnabled() {
		return columnsEnabled;
	}


	public final boolean isRowsEnabled() {
		return rowsEnabled;
	}
	
	
	
}
