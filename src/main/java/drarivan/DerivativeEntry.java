/*
 * Pairs a parameter with its coefficient and has no setters; Derivative stores these pairs in its
 * entry list and reads them back by index.
 */
package drarivan;

final class DerivativeEntry {
    private Parameter2 parameter;
    private double value;

    public DerivativeEntry(Parameter2 parameter, double value) {
        this.parameter = parameter;
        this.value = value;
    }

    public final double getValue() {
        return value;
    }

    public final Parameter2 getParameter() {
        return parameter;
    }
}
