package drarivan;

/**
 * Applies a logarithmic transformation to the data series.
 */
public final class LogTransformation extends Transformation {

    @Override
    public final double[] transform(double[] x) {
        
        double[] x1 = new double[x.length];
        for (int i = 0; i < x1.length; i++) {
            // Any zero or negative value aborts the whole transformation rather than producing NaN
            // or negative infinity.
            if (x[i] <= 0)
                throw new IllegalArgumentException("Logarithm of a zero " +
                    "or a negative number is not possible.");
            x1[i] = Math.log(x[i]);
        }
        
        return x1;
    }

    @Override
    public final String toString() {
        return "Logarithm";
    }
}
