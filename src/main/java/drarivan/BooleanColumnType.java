/*
 * Converts between text and Boolean column values. parse trims the text and matches true or false
 * ignoring case, and format writes a Boolean back with toString, so the text " TRUE " parses to
 * Boolean.TRUE and is written back as "true".
 */
package drarivan;

/**
 * Column type storing values as Boolean; null or blank text parses to null.
 */
public final class BooleanColumnType implements DataType {
    public final Object parse(String string) {
        if ((string == null) || (string.trim().equals( ""))) {
            return null;
        }
        if (string.trim().equalsIgnoreCase("true")) {
            return Boolean.TRUE;
        }
        if (string.trim().equalsIgnoreCase("false")) {
            return Boolean.FALSE;
        }
        // Any other text, such as yes or 1, is rejected instead of being read as null or false.
        throw new IllegalArgumentException("The text " + string + " is not a Boolean.");
    }
    

    public final String format(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Boolean) {
            return value.toString();
        }
        throw new IllegalArgumentException("The Object " + value + " is not a Boolean.");
    }
    

    public final Class getJavaType() {
        return Boolean.class;
    }
    

    public final String getName() {
        return "BOOLEAN";
    }
    

    public final String toString() {
        return this.getName();
    }
    

    public final String getFormatPattern() {
        return "";
    }
}
