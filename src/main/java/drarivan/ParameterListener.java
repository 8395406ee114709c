package drarivan;

/**
 * Listens for value changes of a parameter.
 */
public interface ParameterListener {

    /**
     * Called after the value of a parameter has changed.
     *
     * @param event the change, or null when called directly
     */
    void parameterChanged(ParameterEvent event);
}
