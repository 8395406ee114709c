package drarivan;

/**
 * A panel containing various tools for describing a pair of data variables.
 */
public final class StatisticsWindow extends AnalysisFrame {

    /**
     * Creates a time-series statistical analysis window.
     */
    public StatisticsWindow() {

        super("Statistics");

        addPages(new DataListener[] {
            new CrossPlotPanel(),
        });
    }

    @Override
    public final void updateData(String name1, String name2, double[] y, double[] x) {

        super.updateData(name1, name2, y, x);
        // The title is set after the panels are updated so it always names the current pair.
        setTitle(name1 + ", " + name2 + " - Statistics");
    }
}
