package drarivan;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * Lets the user map each dataset column to a CSV column index, with a preview of the delimited
 * text below the mapping table.
 */
public final class ImportTextDialog extends BaseFrame  {

	private JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
	
	private Action[] actions = new Action[] {
			new DataImportAction(this),
			new CloseAction2(this)
	};
	
	
	
	private JPanel contentPanel = new JPanel(new BorderLayout());
	/**
	 * The grid has one column per action, so the buttons lay out in a single row.
	 */
	private JPanel buttonPanel = new JPanel(new GridLayout(0, actions.length));
	private JButton[] buttons = VariableTable.createButtons(actions, true, true);
	
	private Font font = new Font("Dialog", Font.PLAIN, 11);
	private Dataset dataset;
	private ParameterPanel mappingTable;
	private DelimitedDataPanel csvPreview;
	private Parameter[] mappings;
	private DataField[] columns;
	
	
	
	/**
	 * Constructs an instance for the specified dataset. The target dataset might
	 * either be empty (but has valid column descriptions) or may have been previously
	 * filled with data rows. In addition, a CSV stream (delimited local text) must be
	 * provided for data preview.
	 * 
	 * @param dataset	target dataset with or without previous data
	 * @param csvStream	CSV stream opened for reading
	 * 
	 * @throws IOException error if the CSV could not be read
	 */
	public ImportTextDialog(Dataset dataset, InputStream csvStream) throws IOException {
		// The preview reads the stream in the constructor, so an unreadable stream fails
		// construction with IOException.
		csvPreview = new DelimitedDataPanel(csvStream);
		setTitle(dataset.getName() + " - Import Text/CSV");
		setLayout(new BorderLayout());
		contentPanel.add(csvPreview, BorderLayout.CENTER);
		contentPanel.add(buttonPanel, BorderLayout.SOUTH);
		splitPane.setBottomComponent(contentPanel);
		splitPane.setDividerLocation(150);
		add(splitPane, BorderLayout.CENTER);
		this.dataset = dataset;

		for (JButton button : buttons) {
			buttonPanel.add(button);
			button.setFont(font);
		}
		
		// Columns from a dataset that already holds rows are used as they are.
		DataField[] columns = dataset.getFields();
		
		// if dataset empty, obtain columns from formatter
		// and remove artificial item immediately
		if (dataset.getItemCount() == 0) {
			RecordFormatter formatter = dataset.newItem();
			dataset.addItemFromMap(formatter.getKeyString(), formatter.formatValues());
			columns = dataset.getFields();
			dataset.clear();
		}
		
		mappings = new Parameter[columns.length];
		this.columns = columns;
		
		// Each mapping is a long CSV column index labelled with the column's type and name. Only the
		// first mapping starts at 0; the others start unset.
		for (int i = 0; i < mappings.length; i++) {
			String name = " [" + columns[i].getType() + "] " + columns[i].getName(); 
			mappings[i] = new Parameter(DataTypes2.longType, name, (i == 0) ? 0 : null);
		}
		
		mappingTable = new ParameterPanel("[Data Type] Data Field", "CSV Column Index", true, mappings);
		splitPane.setTopComponent(mappingTable);
	}

	
	

	public final Parameter[] getMappings() {
		return mappings;
	}
	
	public final DelimitedDataPanel getCsvPreview() {
		return csvPreview;
	}


	public final Dataset getDataset() {
		return dataset;
	}

	public final DataField[] getColumns() {
		return columns;
	}
	
	
	/**
	 * Neither menus nor toolbars are provided.
	 */
	public final MenuGroup[] getMenus() {
		return null;
	}

	
	public final ToolBarProvider[] getToolBars() {
		return null;
	}
	
	
}
