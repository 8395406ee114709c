package drarivan;

/**
 * Wraps a parameter so that it can be used with all indicators.
 * 
 */
public class IndicatorParameter extends Parameter {


	/**
	 * Constructor.
	 * 
	 * @param type the type of the value
	 * @param label the label of the value
	 * @param value the value itself
	 */
	public IndicatorParameter(DataType type, String label, Object value) {
		super(type, label, value);
	}

	
	/**
	 * Clone Constructor.
	 * 
	 * @param parameter the parameter
	 */
	public IndicatorParameter(Parameter parameter) {
		// Copies the type, name and value; the value object itself is shared, not duplicated.
		this(parameter.getType(), parameter.getName(), parameter.getValue());
	}
	

	/**
	 * @return The value as number.
	 */
	public final Number getNumber() {
		// Throws ClassCastException if the value is not a Number.
		return (Number)getValue();
	}
	
	
	/**
	 * @return The value as boolean.
	 */
	public final boolean getBoolean() {
		// Throws if the value is not a Boolean, and NullPointerException if it is null.
		return ((Boolean)getValue()).booleanValue();
	}

	
	/**
	 * @return The value as time-series.
	 */
	public final AbstractTimeSeries getSeries() {
		return (AbstractTimeSeries)getValue();
	}
		
	
	/**
	 * @return A string representation.
	 */
	@Override
	public final String toString() {

		return getName() + "[" + getType() + "]";
	}
}
