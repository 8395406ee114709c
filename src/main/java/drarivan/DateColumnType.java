/*
 * Converts between text and Date column values using three fixed SimpleDateFormat patterns. parse
 * picks the pattern from the text length, and format picks the shortest pattern that loses no time
 * field. For four-digit years, text written by format parses back to the same instant.
 */
package drarivan;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Column type storing values as Date; a date at midnight is written as yyyy-MM-dd, any other
 * time with the time of day. Null or blank text parses to null.
 */
public final class DateColumnType implements DataType {
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String MILLIS_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";

    public final Object parse(String string) {
        if ((string == null) || (string.trim().equals( ""))) {
            return null;
        }
        String text = string.trim();
        String pattern = DATE_PATTERN;
        // A plain date has 10 characters, seconds bring it to 19, and milliseconds to 23. Text
        // longer than 19 characters is read with milliseconds, and text of 11 to 19 characters
        // with seconds.
        if (text.length() > 19) {
            pattern = MILLIS_PATTERN;
        } else if (text.length() > 10) {
            pattern = TIME_PATTERN;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
        // over.
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("The text " + string + " is not a date of the form " + pattern + ".");
        }
    }
    

    public final String format(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Date) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime((Date) value);
            String pattern = MILLIS_PATTERN;
            // Milliseconds are left out only when they are zero, and the time of day only when
            // hour, minute and second are all zero, both in the default time zone.
            if (calendar.get(Calendar.MILLISECOND) == 0) {
                pattern = TIME_PATTERN;
                if (calendar.get(Calendar.HOUR_OF_DAY) == 0 && calendar.get(Calendar.MINUTE) == 0
                        && calendar.get(Calendar.SECOND) == 0) {
                    pattern = DATE_PATTERN;
                }
            }
            return new SimpleDateFormat(pattern).format((Date) value);
        }
        throw new IllegalArgumentException("The Object " + value + " is not a Date.");
    }
    

    public final Class getJavaType() {
        return Date.class;
    }
    

    public final String getName() {
        return "DATE";
    }
    

    public final String toString() {
        return this.getName();
    }
    

    /**
     * Gives only the date pattern, even though values with a time of day are written with a longer
     * one.
     */
    public final String getFormatPattern() {
        return DATE_PATTERN;
    }
}
