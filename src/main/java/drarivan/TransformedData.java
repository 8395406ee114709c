package drarivan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Allows retrieving and transforming time series data.
 */
public class TransformedData {

    //the output preferences
    private int count = 0;

    //the transformation parameter settings
    private int[] orders = new int[0];
    private DataField[] dataFields = new DataField[0];
    private Series[] datasets = new Series[0];
    private Transformation[] transforms = new Transformation[0];

    //the parameters for the text dialog
    private List params = new ArrayList();
    private DatasetListener listener = new DatasetListener(this);

    //the independent and dependent variable parameters
    Parameter[] datasetParams = new Parameter[0];
    Parameter[] fieldParams = new Parameter[0];
    Parameter[] transformParams = new Parameter[0];
    Parameter[] diffParams = new Parameter[0];
    private Transformation[] transformChoices = new Transformation[] {
        new NoTransformation(),
        new LogTransformation(),
    };

    /**
     * Assigns the basic transformation settings.
     *
     * @param preselect the initial selected dataset
     */
    public TransformedData(int count, Series... preselect) {

        this.count = count;

        //create the transformation parameters
        datasetParams = new Parameter[count];
        fieldParams = new Parameter[count];
        transformParams = new Parameter[count];
        diffParams = new Parameter[count];

        for (int i = 0; i < count; i++) {
            datasetParams[i] = new Parameter(listener, new ObjectColumnType(), "Dataset [ " + (i + 1) + " ]", null);
            fieldParams[i] = new Parameter(listener, new ObjectColumnType(), "Data Field [ " + (i + 1) + " ]", null);
            // Each variable defaults to the logarithm transformation and first-order differencing.
            transformParams[i] = new Parameter(listener, new ObjectColumnType(), "Transformation [ " + (i + 1) + " ]", transformChoices[1]);
            diffParams[i] = new Parameter(listener, DataTypes.longType, "Order of Differencing [ " + (i + 1) + " ]", 1L);
            datasetParams[i].setChoices(preselect);
            transformParams[i].setChoices(transformChoices);
            // Field choices come from the first preselected series until a dataset change updates
            // them.
            fieldParams[i].setChoices(preselect[0].getFields());
            // Series are matched one-to-one only when counts agree; otherwise every variable
            // starts on the first choice.
            datasetParams[i].setValue(count == preselect.length ? preselect[i] : datasetParams[i].getChoices()[0]);
        }

        //populate the parameter list
        for (int i = 0; i < count; i++)
            params.add(datasetParams[i]);
        for (int i = 0; i < count; i++)
            params.add(fieldParams[i]);
        for (int i = 0; i < count; i++)
            params.add(transformParams[i]);
        for (int i = 0; i < count; i++)
            params.add(diffParams[i]);

        //show the data transformation dialog
        applyTransformations();
    }

    /**
     * Shows the dialog and snapshots the chosen values, replacing all earlier selections.
     */
    private void applyTransformations() {

        //show the data transformation dialog
        ParameterDialog.show("Data Transformation", params);

        //update the transformation settings
        orders = new int[count];
        dataFields = new DataField[count];
        datasets = new Series[count];
        transforms = new Transformation[count];
        for (int i = 0; i < count; i++) {
            dataFields[i] = (DataField) fieldParams[i].getValue();
            datasets[i] = (Series) datasetParams[i].getValue();
            transforms[i] = (Transformation) transformParams[i].getValue();
            orders[i] = ((Number) diffParams[i].getValue()).intValue();
        }
    }

    /**
     * Returns the transformed data series.
     *
     * @return the transformed data series
     */
    public final double[][] getTransformedData(boolean truncate) {

        //initialize the dataset references
        int[] a = new int[count];
        for (int i = 0; i < a.length; i++)
            a[i] = i;

        // Returns the data of every variable.
        return getTransformedData(truncate, a);
    }

    /**
     * Returns the transformed data series.
     *
     * @return the transformed data series
     */
    public final double[][] getTransformedData(boolean truncate, int... index) {

        while (true) {
            try {
                //select the requested datasets
                Series[] datasets = new Series[index.length];
                for (int i = 0; i < datasets.length; i++)
                    datasets[i] = this.datasets[index[i]];
                
                //the records of each dataset
                KeyedRecordInterface[][] x = new KeyedRecordInterface[datasets.length][0];
                // Without truncation each series keeps all its records, so lengths may differ.
                if (!truncate) {
                    for (int i = 0; i < datasets.length; i++) {
                        KeyedRecordInterface[] records = new KeyedRecordInterface[datasets[i].getItemCount()];
                        for (int j = 0; j < records.length; j++)
                            records[j] = datasets[i].getItem(j);
                        x[i] = records;
                    }
                } else {
    
                    //use the first series as the reference
                    Series[] series = datasets;
    
                    //keep only the rows whose key is present in every series
                    List list = new ArrayList();
                    // A row is kept only if every series has a record with the first series' key,
                    // so all output series share one length.
                    if (series.length != 0) {
                        for (int i = 0; i < series[0].getItemCount(); i++) {
    
                            //fill the row
                            KeyedRecordInterface[] row = new KeyedRecordInterface[series.length];
                            for (int j = 1; j < series.length; j++) {
                                // An empty series contributes no record, so any row then has a
                                // null slot and is dropped.
                                if (series[j].isEmpty())
                                    continue;
                                Comparable key1 = series[0].getItem(i).getKey();
                                Comparable key2 = series[j].getItem(0).getKey();
                                // Keys of an unrelated type are not looked up, which also drops
                                // the row.
                                if (!(key1.getClass().isAssignableFrom(key2.getClass())))
                                    continue;
                                int k = series[j].indexOf(key1);
                                if (k >= 0)
                                    row[j] = series[j].getItem(k);
                            }
                            row[0] = series[0].getItem(i);
    
                            //check for null entries
                            boolean keep = true;
                            for (KeyedRecordInterface r: row)
                                if (r == null)
                                    keep = false;
    
                            //keep the filled row
                            if (keep)
                                list.add(row);
                        }
    
                        //turn in into a dataset
                        x = new KeyedRecordInterface[series.length][list.size()];
                        for (int i = 0; i < x.length; i++)
                            for (int j = 0; j < x[i].length; j++)
                                x[i][j] = ((KeyedRecordInterface[]) list.get(j))[i];
                    } else
                        x = new KeyedRecordInterface[0][0];
                }
    
                //convert the records to numeric arrays
                double[][] data = new double[datasets.length][0];
                for (int i = 0; i < data.length; i++) {
                    data[i] = new double[x[i].length];
                    for (int j = 0; j < data[i].length; j++) {
                        DataField f = dataFields[index[i]];
                        Object value = x[i][j].getValue(f);
                        // Non-numeric field values abort the attempt and fall through to the retry
                        // prompt.
                        if (!(value instanceof Number)) {
                            throw new IllegalArgumentException(
                                datasets[i] + ": Data field +'" + f + "' not equal to number type.");
                        }
                        data[i][j] = ((Number) value).doubleValue();
                    }
                }
    
                //apply the data transformation
                for (int i = 0; i < data.length; i++) {
                    int ord = orders[index[i]];
                    // The transformation runs before differencing; with order 1 a series of n
                    // values becomes n-1 differences.
                    data[i] = transforms[index[i]].transform(data[i]);
                    data[i] = ord == 0 ? data[i] : DesktopTabs.difference(data[i], ord);
                }
    
                return data;
                
            } catch (Exception e) {
                
                //show exception
                e.printStackTrace();
                MessageLog.showMessage("Transformation Error: " + e.getMessage());
                
                //ask whether to continue transformation
                boolean retry = SelectionDialog.confirm("Continue the Transformation?");
                // Declining returns one empty array per configured variable, not per requested
                // index.
                int status = retry ? 0 : 1;
                if (status != 0)
                    return new double[this.count][0];
                
                // After the dialog the loop retries with the new selections.
                applyTransformations();
                if (status != 0)
                    return new double[this.count][0];
            }
        }
    }

    /**
     * Returns the name of the currently selected dataset.
     *
     * @return the name of the currently selected dataset.
     */
    public final String getDatasetName(int index) {
        return datasets[index].getName();
    }

    /**
     * Returns the names of the currently selected dataset.
     *
     * @return the names of the currently selected dataset
     */
    public final String[] getDatasetNames() {
        String[] names = new String[datasets.length];
        for (int i = 0; i < names.length; i++)
            names[i] = datasets[i].getName();

        return names;
    }

    /**
     * Creates an instance without showing the transformation dialog.
     */
    public TransformedData() {
    }

    /**
     * Converts a dataset into an array of String values.
     * for export.
     *
     * @param data the input data
     * @param fields the included data columns
     * @return the exported dataset
     */
    public synchronized static String[][] exportTable(Dataset data, DataField[] fields) {

        String[][] output = new String[data.getItemCount()][fields.length];
        for (int i = 0; i < output.length; i++) {
            for (int j = 0; j < output[i].length; j++) {
                // Column zero always holds the record key, so fields[0] is never formatted; a null
                // value becomes an empty string.
                if (j == 0)
                    output[i][j] = data.getDataItem(i).getKeyString();
                else {
                    String value = data.getDataItem(i).formatValue(fields[j]);
                    output[i][j] = value == null ? "" : value;
                }
            }
        }

        return output;
    }

    /**
     * Converts a table of String values to a dataset.
     *
     * @param data the input data table
     * @param fields the column labels (in order)
     * @param key the zero-based field containing the keys
     * @param c the dataset implementation class
     * @return the converted dataset
     */
    public synchronized static Dataset importTable(String[][] data, DataField[] fields, int key, Class c)
        throws IllegalAccessException, InstantiationException {

        //clear the output dataset
        Dataset dataset = (Dataset) c.newInstance();

        //populate the dataset
        for (int i = 0; i < data.length; i++) {
            String recordKey = data[i][key];
            Map map = new HashMap(fields.length);
            for (int j = 0; j < fields.length; j++) {

                // Every row must have exactly one cell per field, otherwise import stops with an
                // exception.
                if (fields.length != data[i].length)
                    throw new IllegalArgumentException("All arrays must have the same length.");

                // The key column becomes the record key and is left out of the value map.
                if (j != key)
                    map.put(fields[j], data[i][j]);
            }

            //add the new record
            dataset.addItemFromMap(recordKey, map);
        }

        return dataset;
    }
}
