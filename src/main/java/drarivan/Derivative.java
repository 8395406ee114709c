/*
 * Holds one linear constraint: a list of parameter and coefficient pairs plus a bound term.
 * ParametricModel.estimate reads the entries by index and passes them, together with the term's
 * direction and value, to the minimizer.
 */
package drarivan;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class Derivative {
    private List entries; // <DerivativeEntry>
    private Bound term;

    public Derivative(Bound term) {
        entries = new ArrayList();
        this.term = term;
    }

    public Derivative() {
    }

    public final void addEntry(Parameter2 parameter, double value) {
        entries.add(new DerivativeEntry(parameter, value));
    }


    public final Bound getTerm() {
        return term;
    }


    public final double getEntryValue(int index) {
        return ((DerivativeEntry) entries.get(index)).getValue();
    }


    public final Parameter2 getEntryParameter(int index) {
        return ((DerivativeEntry) entries.get(index)).getParameter();
    }


    public final int size() {
        return entries.size();
    }


    /**
     * Joins any array's elements with '|' between them inside brackets, so {1,2,3} gives "[1|2|3]"
     * and null gives "[]". A non-array argument makes Array.getLength throw
     * IllegalArgumentException.
     */
    public static String arrayToString(Object obj) {
        if (obj == null) return "[]";
        String text = "[";
        int len = Array.getLength(obj);
        for (int i = 0; i < len; i++) {
            String separator = (i == len - 1) ? "" : "|";
            text += Array.get(obj, i) + separator;
        }
        text += "]";
        return text;
    }
}
