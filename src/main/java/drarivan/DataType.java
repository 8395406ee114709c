package drarivan;

/**
 * Type of a value: parses it from text, formats it as text and names its Java class.
 */
public interface DataType {

    /**
     * Parses a value from text.
     *
     * @param string the text
     * @return the value, or null for no value
     */
    Object parse(String string);

    /**
     * Formats a value as text.
     *
     * @param value the value
     * @return the text
     */
    String format(Object value);

    /**
     * @return the Java class of the values
     */
    Class getJavaType();

    /**
     * @return the upper-case name of the type
     */
    String getName();

    /**
     * @return the format pattern of the values, or an empty string
     */
    String getFormatPattern();
}
