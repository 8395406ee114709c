package drarivan;

/**
 * Notifies the options panel when one of its parameters changes.
 */
final class ParameterChangeListener implements SeriesListener {

    private OptionsPanel owner;

    ParameterChangeListener(OptionsPanel parent) {
        owner = parent;
    }

    @Override
    public final void seriesChanged(SeriesEvent evt) {

        //get the key of the parameter
        String key = owner.parameters.getKey(evt.getParameter());

        //notify that the parameter has changed
        owner.onParameterChanged(key);
    }
}
