package drarivan;

/**
 * A titled tab page that can be refreshed with a pair of named data series.
 */
public interface DataListener extends TitledPanel {

    /**
     * Refreshes the data used for the evaluation.
     *
     * @param name1 name of the first variable
     * @param name2 name of the second variable
     * @param y first data points
     * @param x second data points
     */
    public void updateData(String name1, String name2, double[] y, double[] x);
}
