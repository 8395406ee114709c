package drarivan;

/**
 * Notifies the options panel when one of its parameters changes.
 */
final class ParameterChangeListener implements ParameterListener {

    private OptionsPanel owner;

    ParameterChangeListener(OptionsPanel parent) {
        owner = parent;
    }

    @Override
    public final void parameterChanged(ParameterEvent evt) {

        //get the key of the parameter
        String key = owner.parameters.getKey(evt.getParameter());

        //notify that the parameter has changed
        owner.onParameterChanged(key);
    }
}
