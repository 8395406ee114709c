/*
 * Column type for plain text. parse returns its input unchanged, so blank text stays blank instead
 * of becoming null as in the numeric types, and a null value formats as an empty string.
 */
package drarivan;

public final class StringColumnType implements DataType {
    public final Object parse(String string) {
        return string;
    }
    

    public final String format( Object value) {
        if (value == null) {
            return "";
        }
        return value.toString();
    }
    

    public final Class getJavaType() {
        return String.class;
    }
    

    public final String getName() {
        return "STRING";
    }
    

    public final String toString() {
        return this.getName();
    }
    

    public final String getFormatPattern() {
        return "";
    }
}
