package drarivan;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * Popups a modal dialog asking the to select something.
 */
public final class SelectionDialog extends JDialog {

	/**
	 * Package-visible so SelectionDialogListener can read the selection.
	 */
	JTable table = new JTable();

	// Message displayed at the top of the dialog
	private JLabel message = new JLabel();

	// Button panel to hold selection buttons: OK button, Cancel button
	private JPanel buttonPanel = new JPanel(new GridLayout(1, 2));
	JButton selectButton = new JButton("Select");
	private JButton cancelButton = new JButton("Cancel");

	private Font plainFont = new Font("Dialog", Font.PLAIN, 12);
	private Font boldFont = new Font("Dialog", Font.BOLD, 12);

	private DefaultTableModel model;

	/**
	 * Stays null when the dialog is cancelled or closed without choosing.
	 */
	public Object result = null;

	/**
	 * Constructs a modal dialog with specified message with items to choose
	 * from.
	 */
	private SelectionDialog(String messageText, Object[] options) {

		// The dialog is modal, so setVisible in select blocks until it is disposed. A throwaway
		// hidden JFrame serves as its owner.
		super(new JFrame(), "", true);
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		this.getContentPane().setLayout(new BorderLayout());

		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Double-clicking a row selects it, as does pressing Select.
		table.addMouseListener(new SelectionDialogListener(this));
		table.setFont(plainFont);

		//Configures select and cancel buttons
		buttonPanel.add(selectButton);
		buttonPanel.add(cancelButton);
		selectButton.setFont(boldFont);
		cancelButton.setFont(boldFont);
		selectButton.addActionListener(new SelectionDialogListener(this));
		cancelButton.addActionListener(new SelectionDialogListener(this));

		//Shows a message box at the top of a dialog
		message.setFont(boldFont);
		message.setText("\n" + messageText + "\n");
		message.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		table.setBorder(BorderFactory.createEmptyBorder());

		this.add(new JScrollPane(table), BorderLayout.CENTER);
		this.add(message, BorderLayout.NORTH);
		this.add(buttonPanel, BorderLayout.SOUTH);

		//Copy options into new 2D array for table model
		Object[][] data = new Object[options.length][1];
		// Each option becomes one row of a single-column table.
		for (int i = 0; i < data.length; i++)
			data[i][0] = options[i];
		this.model = new SelectionTableModel(this, data, new String[] { "" });
		table.setModel(model);

		this.setSize(600, 250);

		VariableTable.centerWindow(this);
	}

	/**
	 * Shows modal dialog asking to choose an item from options.
	 */
	public static Object select(String message, Object[] options) {
		SelectionDialog dlg = new SelectionDialog(message, options);
		dlg.setVisible(true);
		// Read after the modal dialog returns; null means nothing was chosen.
		return dlg.result;
	}

	/**
	 * Shows modal dialog asking to confirm yes/no. Returns true when yes.
	 */
	public static boolean confirm(String message) {
		int result = JOptionPane.showConfirmDialog(null, message, "",
				JOptionPane.YES_NO_OPTION);
		// Closing the dialog without answering counts as no.
		if (result == JOptionPane.YES_OPTION)
			return true;
		return false;
	}

}
