package drarivan;

/**
 * Does not apply a transformation to the data series.
 */
public final class NoTransformation extends Transformation {

    @Override
    public final double[] transform(double[] x) {
        // Returns the same array, so later changes to the result also change the input.
        return x;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
