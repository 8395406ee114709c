package drarivan;

import java.util.ArrayList;
import java.util.List;

/**
 * A named value of a given data type, with optional choices and listeners told of each change.
 */
public class Parameter {

    private DataType type;
    private String name;
    private Object value;
    private Object[] choices = new Object[0];
    /**
     * Raw list of ParameterListener; a listener added twice is notified twice.
     */
    private List listeners = new ArrayList();

    /**
     * Constructor.
     *
     * @param type the type of the value
     * @param name the name shown for the value
     * @param value the initial value
     */
    public Parameter(DataType type, String name, Object value) {
        this.type = type;
        this.name = name;
        this.value = value;
    }

    /**
     * Constructor with a listener told of every later change.
     *
     * @param listener the listener
     * @param type the type of the value
     * @param name the name shown for the value
     * @param value the initial value
     */
    public Parameter(ParameterListener listener, DataType type, String name, Object value) {
        this(type, name, value);
        // The listener is added after the initial value is set, so it hears only later changes.
        addListener(listener);
    }

    public final Object getValue() {
        return value;
    }

    /**
     * Sets the value and notifies the listeners.
     *
     * @param value the new value
     */
    public final void setValue(Object value) {
        setValue(value, true);
    }

    /**
     * Sets the value.
     *
     * @param value the new value
     * @param notify whether the listeners are notified
     */
    public final void setValue(Object value, boolean notify) {
        Object oldValue = this.value;
        // Listeners are told of every call, even when the value is unchanged; neither type nor
        // choices are checked.
        this.value = value;
        if (notify) {
            // One event object is shared by all listeners.
            ParameterEvent event = new ParameterEvent(this, oldValue, value);
            // A copy, so that a listener may add or remove listeners.
            for (Object listener : new ArrayList(listeners)) {
                ((ParameterListener) listener).parameterChanged(event);
            }
        }
    }

    /**
     * Parses the text through the type and sets the value, notifying the listeners.
     *
     * @param text the text of the value
     * @throws IllegalArgumentException (or NumberFormatException) if the type cannot parse the text
     */
    public final void setValueFromString(String text) {
        // Parsing comes first, so a parse failure leaves the value and listeners untouched.
        setValue(type.parse(text));
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final DataType getType() {
        return type;
    }

    /**
     * Sets the values to choose from; an empty array allows any value of the type.
     *
     * @param choices the choices
     */
    public final void setChoices(Object[] choices) {
        // The array is kept, not copied.
        this.choices = choices;
    }

    /**
     * @return the values to choose from, empty if any value of the type is allowed
     */
    public final Object[] getChoices() {
        return choices;
    }

    public final void addListener(ParameterListener listener) {
        listeners.add(listener);
    }

    public final void removeListener(ParameterListener listener) {
        // Removes one occurrence of a listener added more than once.
        listeners.remove(listener);
    }
}
