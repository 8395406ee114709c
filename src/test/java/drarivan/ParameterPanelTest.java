/*
 * Checks that a Parameter edited through the table model of a ParameterPanel is parsed by its data
 * type and reported to its listener, and that unparseable text or a silent set reaches no
 * listener. Each test builds its parameters through watched, whose listener writes the latest
 * event and a running count into the fields the assertions read.
 */
package drarivan;

import static org.junit.Assert.assertEquals;

import javax.swing.table.TableModel;

import org.junit.Test;

public class ParameterPanelTest {

    /**
     * Latest event delivered to a watched parameter's listener; null until the first call.
     */
    private ParameterEvent last;
    /**
     * Number of listener calls; JUnit runs each test on a fresh instance, so every test starts
     * from zero.
     */
    private int events;

    private Parameter watched(DataType type, String name, Object value) {
        return new Parameter(new ParameterListener() {
            public void parameterChanged(ParameterEvent event) {
                last = event;
                events++;
            }
        }, type, name, value);
    }

    @Test
    public void editedTextIsParsedAndReachesTheListener() {
        Parameter rows = watched(DataTypes2.longType, "Skip first rows", Long.valueOf(0));
        TableModel model = new ParameterPanel(new Parameter[] { rows }).getTable().getModel();

        // Column 1 holds the value, so the text "5" is parsed by the long type into Long 5, giving
        // one event from 0 to 5.
        model.setValueAt("5", 0, 1);

        assertEquals(Long.valueOf(5), rows.getValue());
        assertEquals(1, events);
        assertEquals(rows, last.getParameter());
        assertEquals(Long.valueOf(0), last.getOldValue());
        assertEquals(Long.valueOf(5), last.getNewValue());
        assertEquals(Long.valueOf(5), model.getValueAt(0, 1));
    }

    @Test
    public void valueTheTypeCannotParseIsRefused() {
        Parameter tolerance = watched(DataTypes2.doubleType, "Tolerance", Double.valueOf(0.001));
        TableModel model = new ParameterPanel(new Parameter[] { tolerance }).getTable().getModel();

        // Neither "abc" nor the empty string parses as a double, so the value stays 0.001 and no
        // event is sent.
        model.setValueAt("abc", 0, 1);
        model.setValueAt("", 0, 1);

        assertEquals(Double.valueOf(0.001), tolerance.getValue());
        assertEquals(0, events);
    }

    @Test
    public void valueSetWithoutNotifyReachesNoListener() {
        Parameter field = watched(new ObjectColumnType(), "Data Field", null);
        // The false argument changes the value without notifying, so events stays at zero.
        field.setValue("CLOSE", false);
        assertEquals("CLOSE", field.getValue());
        assertEquals(0, events);
    }
}
