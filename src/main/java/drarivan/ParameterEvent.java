package drarivan;

/**
 * Tells that the value of a parameter changed from an old to a new value.
 */
public class ParameterEvent {
    private Parameter parameter;
    private Object oldValue;
    private Object newValue;

    /**
     * Built once per setValue call and given to every listener; oldValue is the value before that
     * call.
     */
    public ParameterEvent(Parameter parameter, Object oldValue, Object newValue) {
        this.parameter = parameter;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    /**
     * @return the parameter that changed
     */
    public final Parameter getParameter() {
        return parameter;
    }

    public final Object getOldValue() {
        return oldValue;
    }

    public final Object getNewValue() {
        return newValue;
    }
}
