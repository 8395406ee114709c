/*
 * Column type for arbitrary objects that can only be displayed. Formatting uses toString and turns
 * null into an empty string, while parse always throws IllegalArgumentException.
 */
package drarivan;

public final class ObjectColumnType implements DataType {
    public final Object parse( String string) {
        throw new IllegalArgumentException("An unsupported operation was attempted.");
    }
    

    public final String format(Object value) {
        if (value == null) {
            return "";
        }
        return value.toString();
    }
    

    public final Class getJavaType() {
        return Object.class;
    }
    

    public final String getName() {
        return "OBJECT";
    }
    

    public final String toString() {
        return this.getName();
    }
    

    public final String getFormatPattern() {
        return "";
    }
}
