package drarivan;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Panel editing parameters in a two-column table of names and values. A boolean value is edited
 * with a check box, a value with choices with a combo box and any other value as text parsed by
 * the parameter's type; a value the type cannot parse, or parses to nothing (blank text), is
 * refused and the old value kept.
 */
public class ParameterPanel extends JPanel {

    /**
     * Row i shows parameters.get(i); the table model and the table both index this list.
     */
    private List parameters = new ArrayList();
    private ParameterTableModel model;
    private JTable table;

    /**
     * Creates an empty panel.
     *
     * @param nameTitle heading of the name column
     * @param valueTitle heading of the value column
     * @param showHeader whether the column headings are shown
     */
    public ParameterPanel(String nameTitle, String valueTitle, boolean showHeader) {
        this(nameTitle, valueTitle, showHeader, new Parameter[0]);
    }

    /**
     * Creates a panel without column headings.
     *
     * @param params the parameters
     */
    public ParameterPanel(Parameter[] params) {
        this(false, params);
    }

    /**
     * Creates a panel with the headings Parameter and Value.
     *
     * @param showHeader whether the column headings are shown
     * @param params the parameters
     */
    public ParameterPanel(boolean showHeader, Parameter[] params) {
        this("Parameter", "Value", showHeader, params);
    }

    /**
     * Creates a panel.
     *
     * @param nameTitle heading of the name column
     * @param valueTitle heading of the value column
     * @param showHeader whether the column headings are shown
     * @param params the parameters
     */
    public ParameterPanel(String nameTitle, String valueTitle, boolean showHeader, Parameter[] params) {
        super(new BorderLayout());
        // Model and table are built before addParameters, which uses both.
        model = new ParameterTableModel(nameTitle, valueTitle);
        table = new ParameterTable(model);
        if (!showHeader) {
            // Without a header the scroll pane shows no heading row.
            table.setTableHeader(null);
        }
        add(new JScrollPane(table), BorderLayout.CENTER);
        addParameters(params);
    }

    /**
     * Adds rows for the given parameters.
     *
     * @param params the parameters
     */
    public final void addParameters(Parameter... params) {
        parameters.addAll(Arrays.asList(params));
        // Rows must be announced after the list grows, and the viewport sized after that, so the
        // preferred size counts the new rows.
        model.fireTableDataChanged();
        // The viewport asks for the whole table, so a packed window shows every row without
        // scrolling.
        table.setPreferredScrollableViewportSize(table.getPreferredSize());
    }

    public final JTable getTable() {
        return table;
    }

    /**
     * Table choosing the editor and renderer of each value cell from its parameter.
     */
    private final class ParameterTable extends JTable {

        ParameterTable(ParameterTableModel model) {
            super(model);
        }

        @Override
        public TableCellEditor getCellEditor(int row, int column) {
            Parameter parameter = (Parameter) parameters.get(row);
            // Choices are checked before Boolean, so a Boolean with choices gets a combo box; a
            // new editor is made on each call.
            if (column == 1 && parameter.getChoices().length > 0) {
                return new DefaultCellEditor(new JComboBox(parameter.getChoices()));
            }
            if (column == 1 && parameter.getType().getJavaType() == Boolean.class) {
                return getDefaultEditor(Boolean.class);
            }
            return super.getCellEditor(row, column);
        }

        @Override
        public TableCellRenderer getCellRenderer(int row, int column) {
            Parameter parameter = (Parameter) parameters.get(row);
            // A Boolean with choices keeps the default text renderer, like its combo editor.
            if (column == 1 && parameter.getChoices().length == 0
                    && parameter.getType().getJavaType() == Boolean.class) {
                return getDefaultRenderer(Boolean.class);
            }
            return super.getCellRenderer(row, column);
        }
    }

    /**
     * Rows of parameter names and values; only values can be edited.
     */
    private final class ParameterTableModel extends AbstractTableModel {
        private String[] columnNames;

        ParameterTableModel(String nameTitle, String valueTitle) {
            columnNames = new String[] { nameTitle, valueTitle };
        }

        public int getRowCount() {
            return parameters.size();
        }

        public int getColumnCount() {
            return 2;
        }

        @Override
        public String getColumnName(int column) {
            return columnNames[column];
        }

        public Object getValueAt(int row, int column) {
            Parameter parameter = (Parameter) parameters.get(row);
            return column == 0 ? parameter.getName() : parameter.getValue();
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            return column == 1;
        }

        /**
         * Sets a value; text of another class than the type's is parsed by the type. The
         * parameter's listeners are notified.
         */
        @Override
        public void setValueAt(Object value, int row, int column) {
            Parameter parameter = (Parameter) parameters.get(row);
            try {
                // Strings come from the text editor; a String type keeps the text as typed, and
                // values from check or combo editors are set as they are.
                if (value instanceof String && !parameter.getType().getJavaType().isInstance(value)) {
                    // A null from parse becomes NullPointerException and is refused like any other
                    // RuntimeException.
                    value = Objects.requireNonNull(parameter.getType().parse((String) value));
                }
            } catch (RuntimeException e) {
                Toolkit.getDefaultToolkit().beep();
                // Returning here leaves the value unchanged and notifies no listener.
                return;
            }
            parameter.setValue(value);
            fireTableRowsUpdated(row, row);
        }
    }
}
