/*
 * Replaces each value with its natural logarithm.
 */
package drarivan;

/**
 * Applies a logarithmic transformation to the data series.
 */
public final class LogTransformation extends Transformation {

    @Override
    public final double[] transform(double[] x) {
        
        double[] logs = new double[x.length];
        for (int i = 0; i < logs.length; i++) {
            // The first zero or negative value stops the whole transform with an exception, so no
            // partly filled array is returned.
            if (x[i] <= 0)
                throw new IllegalArgumentException("Logarithm of a zero " +
                    "or a negative number is not possible.");
            logs[i] = Math.log(x[i]);
        }
        
        return logs;
    }

    @Override
    public final String toString() {
        return "Logarithm";
    }
}
