/*
 * Fits an exponentially weighted moving average to one series. It shows the series, the smoothed
 * line and the residuals, with a fit report. analyze stores the data and label and leaves all the
 * work to plot. Every parameter change reruns plot, so the model is rebuilt and re-estimated from
 * the stored data each time, and plot also writes the model's period back into INIT.
 */
package drarivan;

import java.awt.Color;

public final
class EwmaAnalysis extends ResultPanel implements AnalysisNode {
    /**
     * Renderer style for the raw series; the public constructor passes a LineStyle.
     */
    private ChartElement2 style;
    private double[] data = new double[0];
    private String name;

    public
    EwmaAnalysis() { this(new LineStyle()); }

    private
    EwmaAnalysis(ChartElement2 renderer) {
        super("EWMA", 1);
        style = renderer;
        addParameter(0, "ALPH", "Alpha", .2);
        addParameter(0, "INIT", "Observations to Initialize", 0.);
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
        int init = getNumber("INIT").intValue();
        double alpha = getNumber("ALPH").doubleValue();
        ExponentialSmoothing model = new ExponentialSmoothing(alpha, data);
        // Only a nonzero INIT reconfigures the model with that many initializing observations;
        // with 0 the constructor's setup stands.
        if (init != 0) { model.configure(alpha, init); }
        // Alpha is estimated by least squares, starting from the given value.
        model.estimate(EstimationMethod.LS, null, new ConvergenceSettings());
        // The period the model ends up with is written back into INIT with false, so the field
        // shows the value the fit used.
        getParameterEntry("INIT").setValue(model.getPeriod(), false);
        double[] time = new double[data.length];
        double[] residuals = model.getResiduals();
        double[] values = model.getCurrentValues();
        // The x axis is the 1-based observation number: for five values it runs from 1 to 5.
        for (int i = 0; i < time.length; i++) { time[i] = i+1; }
        MathChart c = new MathChart();
        XYSeriesData ewmaSeries, residualSeries, dataSeries;
        // The series names carry alpha as it was read from ALPH before estimation.
        ewmaSeries = new XYSeriesData(name+" EWMA("+alpha+")", time, values);
        residualSeries = new XYSeriesData(name+"-EWMA Residuals("+
                                 alpha+")", time, residuals);
        dataSeries = new XYSeriesData(String.valueOf(name), time, data);
        DataRenderer2[] renderers1, renderers2;
        renderers1 = new DataRenderer2[]
            { new SeriesRenderer(dataSeries, style, null),
              new SeriesRenderer(ewmaSeries, new LineStyle(), Color.RED) };
        renderers2 = new DataRenderer2[]
            { new SeriesRenderer(residualSeries, new StepStyle(), null) };
        // The data and the EWMA line share plot 0, and the residuals are drawn as steps in plot 1.
        DataGroupSerializer.addSeriesAt(c, 0, renderers1, null);
        DataGroupSerializer.addSeriesAt(c, 1, renderers2, null);
        getDetail().setChartModel(c);
        HtmlReportPanel table = getTable();
        table.beginReport(name+" - EWMA");
        EstimationOptions options = model.getResults();
        Summary summary = model.getSummary();
        Object[][] statistics = Summary.regressionStatistics(data, residuals, 1);
        // If the model yields no results or no summary, the report is closed with only its title.
        if (options != null && summary != null) {
            // A missed convergence criterion is only reported through MessageLog, and the tables
            // are still added.
            if (!options.isConverged()) {
                MessageLog.showMessage("EWMA: The convergence criterion was not met.");
            }
            table.addTable(summary.coefficientTableT());
            table.addTable(statistics, true, true);
            table.addTable(summary.getTable(), true, true);
            table.addTable(options.toTable());
        }
        table.finishReport();
    }
}
