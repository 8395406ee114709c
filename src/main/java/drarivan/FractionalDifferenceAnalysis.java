/*
 * Applies a fractional differencing filter of order ORD to one series and plots the filtered
 * values as steps against observation number. analyze stores the data, and plot recomputes from it
 * on every parameter change. The report carries only a title.
 */
package drarivan;

public final
class FractionalDifferenceAnalysis extends ResultPanel
    implements AnalysisNode
{
    private double[] data = new double[0];
    private String name;

    public
    FractionalDifferenceAnalysis() {
        super("Fractional Difference Filter", 1);
        // It defaults to order 0.5.
        addParameter(0, "ORD", "Differencing Order", .5);
    }

    @Override
    public final void
    analyze(String label, double[] values) {
        data = values;
        name = label;
        plot();
    }

    @Override
    protected final void
    onParameterChanged(String parameter) { plot(); }

    private void
    plot() {
        double order = getNumber("ORD").doubleValue();
        double[] time = new double[data.length];
        // The filtered array is paired index by index with time, whose length is the input length,
        // so values appear at positions 1 to n.
        double[] differences = DesktopTabs.fractionalFilter(data, order);
        for (int i = 0; i < time.length; i++) { time[i] = i+1; }
        MathChart c = new MathChart();
        XYSeriesData series;
        series = new XYSeriesData("Fractional Difference("+
                                 name+")", time, differences);
        DataRenderer2[] renderers =
            { new SeriesRenderer(series, new StepStyle(), null) };
        DataGroupSerializer.addSeriesAt(c, 0, renderers, null);
        getDetail().setChartModel(c);
        HtmlReportPanel table = getTable();
        table.beginReport(name+" - Fractional Difference");
        table.finishReport();
    }
}
