package drarivan;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
* Data Frame displays the underlying data frame in grid format.
*/
public final class DataFrame extends JFrame
{
	private JTable table = new JTable();
	private JScrollPane scrollPane = new JScrollPane(table);
	private Font font = new Font("Dialog", Font.PLAIN, 11);

	/**
	* Class Constructor.
	*/
	public DataFrame()
	{
		// DISPOSE_ON_CLOSE releases this window on close without ending the application.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(scrollPane, BorderLayout.CENTER);
		table.setFont(font);
		setSize(700, 600);
		VariableTable.centerWindow(this);
	}
	
	/**
	* Show Data.
	* @param data Data Items
	*/
	public final void showData(Series data)
	{
		DataTableModel model = new DataTableModel(data);
		// Firing before setModel only notifies a model that has no listeners yet. setModel itself
		// refreshes the table.
		model.fireTableDataChanged();
		table.setModel(model);
		// The window title shows the series name.
		this.setTitle("Data: " + data.getName());
	}
}
