/*
 * Column type that converts between text and Double values. Null or blank text parses to null, and
 * a null value formats as an empty string.
 */
package drarivan;

public final class DoubleColumnType implements DataType {
    public final Object parse(String string) {
        if ((string == null) || (string.trim().equals( ""))) {
            return null;
        }
        // Double.parseDouble ignores surrounding whitespace, so " 2.5 " yields 2.5. Malformed text
        // throws NumberFormatException.
        return Double.valueOf( Double.parseDouble( string));
    }
    

    public final String format(Object value) {
        if (value == null) {
            return "";
        }
        // Any Number is accepted and widened, so an Integer 3 formats as "3.0". Objects that are
        // not numbers throw IllegalArgumentException.
        if (value instanceof Number) {
            Number number = (Number) value;
            return Double.toString(number.doubleValue());
        }
        throw new IllegalArgumentException("The Object " + value + " is not a Number.");
    }
    

    public final Class getJavaType() {
        return Double.class;
    }
    

    public final String getName() {
        return "DOUBLE";
    }
    

    public final String toString() {
        return this.getName();
    }
    
    
    public final String getFormatPattern() {
        return "";
    }
}
