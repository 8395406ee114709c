/*
 * Importer window that shows CSV records in a table with a checkbox column, above a form naming
 * the dataset type, the group, and the columns that hold the ID, short description and label.
 * loadCsv fills the table. ConfirmDatasetAction then reads the form fields and the checked rows,
 * which is why the table and the five parameters have package access. Headers are upper-cased
 * here, matching how the confirm action looks columns up.
 */
package drarivan;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;

/**
 * An importer window for creating datasets from rows of delimited data.
 */
@SuppressWarnings("serial")
public final class NewDatasetFrame extends JFrame {
	JTable table = new JTable();
	private JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
	/**
	 * The actions are built during field initialisation, before the form fields below exist. Their
	 * constructors only store this frame.
	 */
	private Action[] buttonActions = new Action[] { new ConfirmDatasetAction(this), new CancelAction(this), };
	private JPanel tablePanel = new JPanel(new BorderLayout());
	private JPanel buttonPanel = new JPanel(new GridLayout(0, buttonActions.length));
	private Font font = new Font("Dialog", Font.PLAIN, 11);
	Parameter typeField = new Parameter(DataTypes2.stringType, "Dataset Type", "-");
	/**
	 * The defaults A, B and C are matched against the upper-cased headers of the loaded file.
	 */
	Parameter idField = new Parameter(DataTypes2.stringType, "ID [Column Name]", "A");
	Parameter groupField = new Parameter(DataTypes2.stringType, "Group", "EOD");
	Parameter shortDescField = new Parameter(DataTypes2.stringType, "Short Descrition [Column Name]", "B");
	Parameter labelField = new Parameter(DataTypes2.stringType, "Label [Column Name]", "C");
	private ParameterPanel formPanel = new ParameterPanel(new Parameter[] { typeField, idField, groupField, shortDescField, labelField });

	public NewDatasetFrame() {
		setTitle("New Dataset");
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(splitPane, BorderLayout.CENTER);
		tablePanel.add(new JScrollPane(table), BorderLayout.CENTER);
		tablePanel.add(buttonPanel, BorderLayout.SOUTH);
		splitPane.setTopComponent(formPanel);
		splitPane.setBottomComponent(tablePanel);
		splitPane.setDividerLocation(120);
		table.setFont(font);

		for (JButton button : VariableTable.createButtons(buttonActions, true, true)) {
			buttonPanel.add(button);
			button.setFont(font);
		}

		setSize(800, 600);
		VariableTable.centerWindow(this);
		
		String[] datasetTypes = DatasetManager.getDatasetTypeNames();
		typeField.setValue(datasetTypes[0]);
		typeField.setChoices(datasetTypes);
	}

	public final void loadCsv(java.io.InputStream stream, char delimiter, int skipRows) throws java.io.IOException {
		// Each record is an array of cell strings. Rows may differ in length, so the widest row
		// sets the column count.
		List records = PeriodAggregator.readCsv(stream, delimiter, skipRows, 0);
		int maxColumns = 0;
		for (Object o : records) {
			String[] record = (String[]) o;
			maxColumns = Math.max(record.length, maxColumns);
		}

		// Index 0 is the Select checkbox column, which shifts every data column right by one. For
		// example, a first row of id and name gives the headers Select, ID and NAME. If a later
		// row has three cells, the extra column is named 3.
		String columnNames[] = new String[maxColumns + 1];
		if (records.size() != 0) {
			String[] firstRow = (String[]) records.get(0);
			for (int i = 0; i < columnNames.length; i++) {
				columnNames[i] = i == 0 ? "Select" : (((i - 1) < firstRow.length) ? (firstRow[i - 1] + "").trim().toUpperCase() : (i + ""));
			}
			// The header row is removed so it cannot be selected for import. With no records, the
			// single header is left null.
			records.remove(0);
		}

		Object[][] data = new Object[records.size()][maxColumns + 1];
		for (int row = 0; row < data.length; row++)
			for (int col = 0; col < data[row].length; col++) {
				String[] record = (String[]) records.get(row);
				// Cells beyond the end of a short record are null.
				data[row][col] = col == 0 ? new Boolean(false) : (((col - 1) < record.length) ? record[col - 1] : null);
			}

		SelectableTableModel model = new SelectableTableModel(this, data, columnNames);
		table.setModel(model);
		// Keeps the checkbox column narrow.
		table.getColumnModel().getColumn(0).setMaxWidth(40);
	}
}
