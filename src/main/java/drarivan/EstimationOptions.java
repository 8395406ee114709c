/*
 * Takes a snapshot of a SimplexMinimizer's state once, in the constructor, together with the
 * objective type name. toTable lays these values out as a four-column grid of label and value
 * pairs for display.
 */
package drarivan;

public final class EstimationOptions {

    /**
     * The constructor never changes this fixed label, so the table always reports this method
     * name.
     */
    private String method = "Nelder-Mead"; // параметры оценки

    private String functionType;
    private boolean converged;
    private double tolerance;
    private double functionValue;
    private int maxIterations;
    private int evaluations;

    /**
     * Copies the minimizer's state at construction, so it must be called after minimize for the
     * values to describe the finished run.
     */
    public EstimationOptions(EstimationMethod methodType, SimplexMinimizer minimizer) {
        this.functionType = methodType.name();
        this.converged = minimizer.isConverged();
        this.maxIterations = minimizer.getMaxIterations();
        this.evaluations = minimizer.getEvaluations();
        this.tolerance = minimizer.getTolerance();
        this.functionValue = minimizer.getFunctionValue();
    }

    /**
     * Row 0 holds the headers, each later row pairs two label and value cells, and the last row
     * pads its right half with empty strings.
     */
    public final Object[][] toTable(){
        Object[][] table ={
          {"Estimation Options", "Value", "Estimation Options", "Value"},
          {"Method", method, "Function Evaluations", evaluations},
          {"Convergence Tolerance", tolerance, "Function Type", functionType},
          {"Convergence Archived", converged, "Function Value", functionValue},
          {"Maximum Iterations", maxIterations, "", ""},
        };
        return table;
    } // Возвращает true, если оценка модели была сходящейся.

    public final boolean isConverged(){
        return converged;
    }
}
