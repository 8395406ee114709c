package drarivan;

public final class AxisBinding {
    
    private AxisComponent axis;
    
    private DataModel plot;

    public AxisBinding(AxisComponent xAxis, DataModel scale) {
        this.plot = scale;
        // Only Axis instances are accepted, because callers cast getAxis() to Axis.
        this.axis = xAxis instanceof Axis ? xAxis : null;
        if (axis == null) { throw new IllegalArgumentException("Axis ?"); }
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
