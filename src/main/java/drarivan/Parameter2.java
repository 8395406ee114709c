/*
 * Names a model parameter and holds its current value and a list of Bound terms.
 * ParametricModel.addParameter appends the bounds, and estimate reads them as per-parameter
 * constraints before writing the fitted value back.
 */
package drarivan;

import java.util.ArrayList;
import java.util.List;

public class Parameter2 {
    private List terms;
    private String name;
    private double value;

    public Parameter2(String paramName, double defValue) {
        this.terms = new ArrayList();
        this.name = paramName;
        this.value = defValue;
    }

    public Parameter2() {
    }


    /**
     * Each bound is appended in argument order, and duplicates are kept.
     */
    public final void addTerms(Bound... tm) {
        for (Bound term : tm) {
            terms.add(term);
        }
    }


    public final List getTerms() {
        return terms;
    }


    public final String getName() {
        return name;
    }


    public final double getValue() {
        return value;
    }

    public final void setValue(double value) {
        this.value = value;
    }
}
