/*
 * Holds the iteration limit and tolerance for a convergence test, defaulting to 10000 iterations
 * and 1.0E-8, with plain setters and getters that check no value.
 */
package drarivan;

/*
* Settings for convergence tests.
*/
public final class ConvergenceSettings {
    private long maxIterations = 10000L;
    private double tolerance = 1.0E-8;

    public final void setTolerance(double tolerance) {
        this.tolerance = tolerance;
    }

    public final void setMaxIterations(long maxIterations) {
        this.maxIterations = maxIterations;
    }

    public final double getTolerance() {
        return tolerance;
    }

    public final long getMaxIterations() {
        return maxIterations;
    }
}
