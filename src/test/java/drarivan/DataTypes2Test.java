/*
 * Checks the shared column types: text parses to a value, bad text throws
 * IllegalArgumentException, blank text gives null, dates show a time of day only when they have
 * one, and each type is rebuilt from its name through the class table.
 */
package drarivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DataTypes2Test {

    /**
     * Passes only if parse throws; any return, null included, fails with the type and the text in
     * the message.
     */
    private static void assertRefused(DataType type, String text) {
        try {
            type.parse(text);
            fail(type + " parsed " + text);
        } catch (IllegalArgumentException expected) {
            // NumberFormatException is an IllegalArgumentException as well.
        }
    }

    @Test
    public void eachTypeParsesItsTextAndRefusesBadText() {
        assertEquals("a b", DataTypes2.stringType.parse("a b"));
        assertEquals(Long.valueOf(12), DataTypes2.longType.parse("12"));
        assertEquals(Double.valueOf(0.5), DataTypes2.doubleType.parse("0.5"));
        assertEquals(Boolean.TRUE, DataTypes2.booleanType.parse("TRUE"));
        assertEquals(Boolean.FALSE, DataTypes2.booleanType.parse("false"));
        // Blank or empty text yields null for the long and date types instead of an error.
        assertNull(DataTypes2.longType.parse(" "));
        assertNull(DataTypes2.dateType.parse(""));

        assertRefused(DataTypes2.longType, "1.5");
        assertRefused(DataTypes2.doubleType, "abc");
        assertRefused(DataTypes2.booleanType, "yes");
        assertRefused(DataTypes2.dateType, "2010-13-45");
        assertRefused(new ObjectColumnType(), "x");
    }

    @Test
    public void dateKeepsTheTimeOfDayOnlyWhenThereIsOne() {
        DataType date = DataTypes2.dateType;
        Date day = new GregorianCalendar(2010, Calendar.JANUARY, 4).getTime();
        Date time = new GregorianCalendar(2010, Calendar.JANUARY, 4, 9, 30, 15).getTime();

        assertEquals(day, date.parse("2010-01-04"));
        assertEquals("2010-01-04", date.format(day));
        assertEquals("2010-01-04 09:30:15", date.format(time));
        assertEquals(time, date.parse(date.format(time)));
        // A 250 ms fraction also comes back equal, so the formatted text must carry the
        // milliseconds.
        Date millis = new Date(time.getTime() + 250);
        assertEquals(millis, date.parse(date.format(millis)));
    }

    @Test
    public void typeClassesRebuildTypesByName() throws Exception {
        for (String name : new String[] { "STRING", "LONG", "DOUBLE", "BOOLEAN", "DATE", "OBJECT" }) {
            // Each name maps to a class built by its no-argument constructor, and the instance's
            // own name must match the key.
            DataType type = (DataType) ((Class) DataTypes2.getTypeClasses().get(name)).newInstance();
            assertEquals(name, type.getName());
        }
    }
}
