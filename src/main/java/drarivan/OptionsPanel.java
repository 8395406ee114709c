package drarivan;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;

/**
 * Base panel holding keyed parameters shown in up to two side-by-side tables above the content.
 */
public abstract class OptionsPanel extends JPanel {

    //a series of parameters for this result panel
    private JPanel tablePanel = new JPanel();
    private ParameterChangeListener parameterListener = new ParameterChangeListener(this);
    
    private ParameterPanel table1 = new ParameterPanel("Parameter", "Value", false);
    private ParameterPanel table2 = new ParameterPanel("Parameter", "Value", false);
    
    //map of parameter names and values
    ParameterMap parameters = new ParameterMap();
    
    //a title to render as a tab name
    private String title;

    /**
     * Creats a result panel with the specified result title.
     *
     * @param title the result title
     * @param tables the number of parameter tables.
     */
    public OptionsPanel(String title, int tables) {
        super();

        //initialize the result panel
        this.title = title;
        setLayout(new BorderLayout());

        //initialize the table panel
        if (tables > 0) {
            // The grid has one column per table; a table count above two still shows only two
            // tables.
            tablePanel.setLayout(new GridLayout(1, tables));
            if (tables > 0)
                tablePanel.add(table1);
            if (tables > 1)
                tablePanel.add(table2);
            // Both borders are set even when only one table is shown, which has no visible effect.
            table1.setBorder(BorderFactory.createLineBorder(new Color(128, 128, 128, 50)));
            table2.setBorder(BorderFactory.createLineBorder(new Color(128, 128, 128, 50)));
            add(tablePanel, BorderLayout.NORTH);
        }
    }

    /**
     * Adds a specific parameter to the list of parameters this result will
     * render as options.
     *
     * @param key entry key
     * @param table the table (zero or one) to add the entry to
     * @param parameter empty value with appropriate parameter type
     */
    protected final void addEntry(int table, String key, Parameter parameter) {

        parameters.putEntry(key, parameter);
        // A table index of zero or less goes to the first table, anything else to the second.
        if (table <= 0)
            table1.addParameters(parameter);
        else
            table2.addParameters(parameter);
    }

    /**
     * Adds a default parameter entry.
     *
     * @param table the table (zero or one) to add the entry to
     * @param key the parameter key
     * @param name the parameter name
     * @param dvalue the default value
     */
    protected final void addParameter(int table, String key, String name, Object dvalue) {

        // No preset options are given, so the parameter offers none.
        addParameterWithOptions(table, key, name, dvalue, new Object[0]);
    }

    /**
     * Adds a default parameter entry with a preset collection of options.
     *
     * @param table the table (zero or one) to add the entry to
     * @param key the parameter key
     * @param name the parameter name
     * @param dvalue the default value
     * @param options the selectable options
     */
    protected final void addParameterWithOptions(int table, String key, String name, Object dvalue, Object[] options) {

        //check the type of the parameter
        DataType type = new ObjectColumnType();
        // All integral boxed types map to the long type and both floating types to the double
        // type; anything else, including null, keeps the object type.
        if (dvalue instanceof Byte)
            type = DataTypes.longType;
        if (dvalue instanceof Long)
            type = DataTypes.longType;
        if (dvalue instanceof Integer)
            type = DataTypes.longType;
        if (dvalue instanceof Short)
            type = DataTypes.longType;
        if (dvalue instanceof Double)
            type = DataTypes.doubleType;
        if (dvalue instanceof Float)
            type = DataTypes.doubleType;
        if (dvalue instanceof Boolean)
            type = DataTypes.booleanType;
        if (dvalue instanceof String)
            type = DataTypes.stringType;
        
        // The shared listener routes every value change back to onParameterChanged with the
        // parameter's key.
        Parameter param = new Parameter(parameterListener, type, name, dvalue);
        param.setChoices(options);
        addEntry(table, key, param);
    }

    /**
     * Returns the model parameter for this model.
     *
     * @param key parameter key
     */
    protected final Parameter getParameterEntry(String key) {

        return parameters.getEntry(key);
    }

    /**
     * Returns the a model parameter item by its key text.
     *
     * @param key the parameter key
     * @return the parameter value
     */
    protected final Object getValue(String key) {

        Parameter param = parameters.getEntry(key);
        return param.getValue();
    }

    /**
     * Returns the a model parameter item by its key text.
     *
     * @param key the parameter key
     * @return the parameter value
     */
    protected final Number getNumber(String key) {
        
        // Throws if the key is unknown or the stored value is not numeric.
        return (Number) parameters.getEntry(key).getValue();
    }

    /**
     * Returns the a model parameter item by its key text.
     *
     * @param key the parameter key
     * @return the parameter value
     */
    protected final Boolean getBoolean(String key) {

        return (Boolean) parameters.getEntry(key).getValue();
    }

    /**
     * Refreshes the table models.
     */
    protected final void refreshTables() {

        ((AbstractTableModel) table1.getTable().getModel()).fireTableDataChanged();
        ((AbstractTableModel) table2.getTable().getModel()).fireTableDataChanged();
    }

    /**
     * Returns the result title.
     *
     * @return the result title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Refreshes the interface when a parameter changes.
     *
     * @param key parameter key
     */
    protected void onParameterChanged(String key) {
    }
}
