/*
 * Preview panel for delimited text input. It reads the stream's lines into rows once and shows
 * parsing options above a table. Whenever the delimiter, qualifier, header or skip options change,
 * DataFormatListener parses rows again into CsvTableModel. The locale and date-pattern options
 * have no listener, so changing them does not re-parse. Clicks on the table open headerMenu
 * through TableMouseListener, and TableColumnActions handles the chosen menu items.
 */
package drarivan;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public final class DelimitedDataPanel extends JPanel {
	JTable table = new JTable();
	private JScrollPane scrollPane = new JScrollPane (table);
	private JPanel optionsPanel = new JPanel(new GridLayout(1,2));
	private Font font = new Font ("Dialog", Font.PLAIN, 10);
	ContextMenu headerMenu = new ContextMenu();
	CsvTableModel tableModel = new CsvTableModel();
	private String[] menuItems = new String[]{"Format as Number", "Format as Date", 
			"Format as Text", "Resize Columns"};	
	
	/**
	 * Field initializers run in order, so the listener must be created before the Parameters below
	 * that take it.
	 */
	private DataFormatListener formatListener = new DataFormatListener(this);	
	Parameter delimiterOption = new Parameter(formatListener, DataTypes2.stringType, "Delimiter", ";");
	Parameter textQualifierOption = new Parameter(formatListener, DataTypes2.stringType, "Text qualifier", "NONE");
	Parameter firstRowHeaderOption = new Parameter(formatListener, DataTypes2.booleanType, "First row contains the column names", Boolean.valueOf(true));	
	Parameter skipFirstRowsOption = new Parameter(formatListener, DataTypes2.longType, "Skip first rows", Long.valueOf(0));	
	Parameter skipLastRowsOption = new Parameter(formatListener, DataTypes2.longType, "Skip last rows", Long.valueOf(0));	
	/**
	 * Its value and choices are set in the constructor, starting at Locale.getDefault() and
	 * offering NumberFormat's available locales.
	 */
	Parameter numberLocaleOption = new Parameter(new ObjectColumnType(), "Number format locale", null);	
	Parameter dateLocaleOption = new Parameter(new ObjectColumnType(), "Date format locale", null);
	Parameter datePatternOption = new Parameter(DataTypes2.stringType, "Date format pattern", "yyyy-MM-dd");
		
	private ParameterPanel leftOptionsPanel = new ParameterPanel(false, new Parameter[]{delimiterOption, firstRowHeaderOption, skipFirstRowsOption, skipLastRowsOption});	
	private ParameterPanel rightOptionsPanel = new ParameterPanel(false, new Parameter[]{textQualifierOption, numberLocaleOption, dateLocaleOption, datePatternOption});
	/**
	 * Raw lines read from the input. They are kept so every option change can parse them again
	 * without reading the stream a second time.
	 */
	List rows = new ArrayList();
	
	public DelimitedDataPanel (InputStream input) throws IOException{
		setLayout(new BorderLayout());
		add(scrollPane, BorderLayout.CENTER);
		optionsPanel.add(leftOptionsPanel);
		optionsPanel.add(rightOptionsPanel);
		optionsPanel.setBorder(BorderFactory.createRaisedBevelBorder());
		leftOptionsPanel.setBorder(BorderFactory.createLineBorder(new Color(128,128,128,50)));
		rightOptionsPanel.setBorder(BorderFactory.createLineBorder(new Color(128,128,128,50)));
		
		add(optionsPanel, BorderLayout.NORTH);
		table.setModel(tableModel);
		table.setFont(font);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getTableHeader().setFont(font);
		table.addMouseListener(new TableMouseListener(this));
		table.setDefaultRenderer(Date.class, new DateCellRenderer());
		table.setDefaultRenderer(Double.class, new DateCellRenderer());
		headerMenu.addListener(new TableColumnActions(this));
		headerMenu.setItems(menuItems);
					
		// The whole stream is consumed here, so the panel cannot be built twice from the same
		// InputStream.
		rows = PeriodAggregator.readLines(input, 0, 0);
		String[] delimiters = new String[]{";",",","TAB","SPACE"};
		String[] qualifiers = new String[]{"NONE","\"","\'"};	
		delimiterOption.setChoices(delimiters);
		textQualifierOption.setChoices(qualifiers);
		numberLocaleOption.setValue(Locale.getDefault());
		dateLocaleOption.setValue(Locale.getDefault());
		numberLocaleOption.setChoices(NumberFormat.getAvailableLocales());
		dateLocaleOption.setChoices(DateFormat.getAvailableLocales());		
		// The first parse is forced with a null event, which the listener ignores, so the table is
		// filled before any option is touched.
		formatListener.parameterChanged(null);
	}

	public final CsvTableModel getTableModel() {
		return tableModel;
	}
}
