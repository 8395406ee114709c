package drarivan;

/**
 * Updates the field, transformation and differencing parameters when a
 * dataset is selected.
 */
final class DatasetListener implements ParameterListener {

    private TransformedData owner;
    DatasetListener(TransformedData parent) {
        owner = parent;
    }

    @Override
    public final void parameterChanged(ParameterEvent evt) {

        for (int i = 0; i < owner.datasetParams.length; i++) {
            if (owner.datasetParams[i] != evt.getParameter())
                continue;

            //update the data fields
            Series series = (Series) owner.datasetParams[i].getValue();
            DataField[] fields = series.getFields();

            DataField key = null;
            // An empty series leaves the field value null, since there is no record to read a key
            // field from.
            if (series.getItemCount() != 0)
                key = series.getItem(0).getKeyField();

            //update the parameter field value, and classes
            owner.fieldParams[i].setName("Data Field [ " + series + " ]");
            owner.transformParams[i].setName("Transformation [ " + series + " ]");
            owner.diffParams[i].setName("Order of Differencing [ " + series + " ]");
            // The value is set without notification before the choices are replaced with the new
            // series' fields.
            owner.fieldParams[i].setValue(key, false);
            owner.fieldParams[i].setChoices(fields);
        }
    }
}
