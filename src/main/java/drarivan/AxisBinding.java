/*
 * Pairs one data model with the axis that is laid out and drawn for it in Pane.
 */
package drarivan;

public final class AxisBinding {
    
    private AxisComponent axis;
    
    private DataModel plot;

    /**
     * The instanceof check lets only an Axis through and throws otherwise, so the cast in
     * getAxisComponent always succeeds.
     */
    public AxisBinding(AxisComponent axis, DataModel plot) {
        this.plot = plot;
        this.axis = axis instanceof Axis ? axis : null;
        if (this.axis == null) { throw new IllegalArgumentException("Axis ?"); }
    }

    public final AxisComponent getAxis() {
        return axis;
    }

    public final Axis getAxisComponent() {
        return (Axis)axis;
    }

    public final DataModel getPlot() {
        return plot;
    }
    
}
