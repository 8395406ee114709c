/*
 * Column type that converts between text and Long values. Null or blank text parses to null, and a
 * null value formats as an empty string.
 */
package drarivan;

public final class LongColumnType implements DataType {
    public final Object parse( String string) {
        if ((string == null) || (string.trim().equals( ""))) {
            return null;
        }
        // Trimmed first because Long.parseLong rejects surrounding spaces. Text such as "1.5"
        // still throws NumberFormatException.
        return Long.valueOf( Long.parseLong( string.trim()) );
    }
    

    public final String format(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            // longValue truncates fractions, so a Double 7.9 formats as "7".
            return Long.toString(number.longValue());
        }
        throw new IllegalArgumentException("The Object " + value + " is not a Number.");
    }
    

    public final Class getJavaType() {
        return Long.class;
    }
    

    public final String getName() {
        return "LONG";
    }
    

    public final String toString() {
        return this.getName();
    }
    

    public final String getFormatPattern() {
        return "";
    }
}
