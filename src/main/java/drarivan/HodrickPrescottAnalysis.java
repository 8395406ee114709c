/*
 * Splits one series into trend and cycle with a Hodrick-Prescott filter whose smoothing weight is
 * LAM. It plots the series with its trend in red, and the cycle as steps in a second plot. analyze
 * stores the data, and plot reruns from that stored data on every parameter change. The report has
 * only a title.
 */
package drarivan;

import java.awt.Color;

public final
class HodrickPrescottAnalysis extends ResultPanel
    implements AnalysisNode
{
    private double[] data = new double[0];
    private String name;

    public
    HodrickPrescottAnalysis() {
        super("Hodrick-Prescott Filter", 1);
        // The default lambda of 1600 is the usual value for quarterly data.
        addParameter(0, "LAM", "Lambda", 1600L);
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
        // LAM is read as an int, so a fractional entry is truncated toward zero.
        int lambda = getNumber("LAM").intValue();
        HodrickPrescottFilter hp = new HodrickPrescottFilter(lambda);
        double[] time = new double[data.length];
        double[] cycle = new double[data.length];
        double[] trend = hp.trend(data);
        for (int i = 0; i < time.length; i++) {
            time[i] = i+1;
            // The cycle is what remains after the trend: a value of 10 with a trend of 9.5 gives
            // 0.5. The loop reads trend at every data index, so it needs the trend to be at least
            // as long as the data.
            cycle[i] = data[i]-trend[i];
        }
        MathChart c = new MathChart();
        XYSeriesData trendSeries, dataSeries, cycleSeries;
        trendSeries = new XYSeriesData("HP Trend Component("+name+", lambda="+
                               lambda+")", time, trend);
        cycleSeries = new XYSeriesData("HP Cyclical Component("+name+
                                     ", lambda="+lambda+")", time, cycle);
        dataSeries = new XYSeriesData(String.valueOf(name), time, data);
        DataRenderer2[] renderers1, renderers2;
        renderers1 = new DataRenderer2[]
            { new SeriesRenderer(dataSeries, new LineStyle(), null),
              new SeriesRenderer(trendSeries, new LineStyle(), Color.RED) };
        renderers2 = new DataRenderer2[]
            { new SeriesRenderer(cycleSeries, new StepStyle(), null) };
        DataGroupSerializer.addSeriesAt(c, 0, renderers1, null);
        DataGroupSerializer.addSeriesAt(c, 1, renderers2, null);
        getDetail().setChartModel(c);
        HtmlReportPanel table = getTable();
        table.beginReport(name+" - Hodrick-Prescott Filter");
        table.finishReport();
    }
}
