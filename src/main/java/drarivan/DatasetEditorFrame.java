/*
 * Window for editing one stored dataset, with a metadata panel above a table of its rows and
 * add-row, remove-row, options and save buttons beneath. loadDataset must be called after
 * construction to load the dataset and install a DatasetTableModel. getModel returns null until
 * that happens. On closing, the user is asked whether to save before the frame is disposed.
 */
package drarivan;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;

/*
 * Document Editor Form for Series Data.
 */

@SuppressWarnings("serial")
public final class DatasetEditorFrame extends JFrame {
	private JTable table = new JTable();
	private JScrollPane tableScroll = new JScrollPane(table);
	private JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
	private Font font = new Font("Dialog", Font.PLAIN, 11);
	private JPanel tablePanel = new JPanel(new BorderLayout());
	/**
	 * The actions are built during field initialisation and receive this frame before the
	 * constructor body runs.
	 */
	private Action[] buttonActions = new Action[] { 
			new AddRowAction(this), 
			new RemoveRowAction(this), 
			new OptionsAction(this),
			new SaveAction(this) };
	private JButton[] buttons = new JButton[buttonActions.length];
	private JPanel bottomPanel = new JPanel(new BorderLayout());
	private JPanel buttonPanel = new JPanel(new GridLayout(1, buttons.length));

	private PropertiesPanel descriptionPanel = new PropertiesPanel();

	public DatasetEditorFrame() {
		// Window listeners run on windowClosing before DISPOSE_ON_CLOSE takes effect, so the save
		// prompt comes before disposal.
		addWindowListener(new SaveOnCloseListener(this));
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(splitPane, BorderLayout.CENTER);
		splitPane.setTopComponent(descriptionPanel);
		splitPane.setBottomComponent(tablePanel);
		splitPane.setDividerLocation(150);

		tablePanel.add(tableScroll, BorderLayout.CENTER);
		tablePanel.add(bottomPanel, BorderLayout.SOUTH);
		bottomPanel.add(buttonPanel, BorderLayout.WEST);
		table.setFont(font);

		for (int i = 0; i < buttons.length; i++) {
			buttons[i] = new JButton(buttonActions[i]);
			buttons[i].setRolloverEnabled(true);
			buttons[i].setBorderPainted(true);
			buttons[i].setMargin(new Insets(0, 0, 0, 0));
			// Clearing the text leaves each button showing only its action's icon, if it has one.
			buttons[i].setText("");
			buttonPanel.add(buttons[i]);
		}

		setSize(800, 600);
		VariableTable.centerWindow(this);
	}

	public final void loadDataset(DatasetKey info) {
		try {
			DatasetStore store = DatasetManager.getDatasetStore();
			// The store is addressed by ID and group.
			Dataset dataset = (Dataset) store.load(info.getId(), info.getGroup());

			// If no dataset is found for the key, the message is shown and the editor closes.
			if (dataset == null) {
				MessageLog.showMessage("Dataset '" + info + "' is not found.");
				dispose();
				return;
			}

			// The model field is assigned in the same expression, so getModel returns the model
			// now on display.
			table.setModel(model = new DatasetTableModel(dataset));
			model.fireTableDataChanged();

			descriptionPanel.show("Description:", dataset.getIdentity().getMetadata(), true);

			setTitle("Dataset Editor: " + dataset.toString());

		} catch (Exception ex) {
			ex.printStackTrace();
			MessageLog.showMessage(ex.toString());
		}
	}

	/**
	 * Stays null until loadDataset finds a dataset.
	 */
	private DatasetTableModel model;

	public final DatasetTableModel getModel() {
		return model;
	}

	public final JTable getTable() {
		return table;
	}

}
