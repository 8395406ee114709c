/*
 * Draws a step histogram of one series and, beside it, a table of moments, spread and a normality
 * test. analyze stores the series and label, then writes a computed bin width into BINW. Drawing
 * happens in onParameterChanged, which reads BINW and SCAL each time, so changing either parameter
 * rebuilds both the chart and the table from the stored data.
 */
package drarivan;

public final
class DensityHistogramAnalysis extends ResultPanel implements AnalysisNode
{
    /**
     * Starts as an empty array, so a redraw before analyze finds length 0 and sets an empty chart
     * instead of failing on null.
     */
    private double[] data = new double[0];
    private String name;

    public
    DensityHistogramAnalysis() {
        super("PDF", 1);
        addParameter(0, "BINW", "Bin width [Default: Freedman-Diaconis]", 1.);
        addParameter(0, "SCAL", "Relative Frequency", true);
    }

    @Override
    public final void
    analyze(String label, double[] values) {
	data = values;
	name = label;
	// Setting the bin width triggers onParameterChanged, which draws the chart. Nothing
	// else here plots.
	getParameterEntry("BINW").setValue(HistogramBinner.optimalBinWidth(data));
    }

    @Override
    protected final void
    onParameterChanged(String parameter) {
        // With zero or one value, only an empty chart is set and the table is left as it was.
        if (data.length <= 1) { getDetail().setChartModel(new MathChart()); }
        else {
            double binw = getNumber("BINW").doubleValue();
            boolean scale = getBoolean("SCAL");
            MathChart c = new MathChart();
            HistogramData hist;
            // The SCAL flag goes to the histogram, and its label names it as relative-frequency
            // scaling. The bins are then cut from the stored data at width BINW.
            hist = new HistogramData(scale, name+" Histogram");
            hist.setBinnedData(data, binw);
            DataRenderer2[] renderers =
                { new IntervalSeriesRenderer(hist, new StepStyle(), null) };
            DataGroupSerializer.addSeriesAt(c, 0, renderers, null);
            getDetail().setChartModel(c);
            if (data.length == 0) { return; }
            HtmlReportPanel table = getTable();
            table.beginReport(name+" - PDF");
            // Each row pairs two statistic/value columns, and the first row is the header. The
            // blank row separates the moments and spread from the shape statistics and the
            // Jarque-Bera test.
            Object[][] stats =
            { {"Statistic", "Value", "Statistic", "Value"},
              {"Observations", data.length, "Second Moment", Statistics.moment(data, 2)},
              {"Mean", Statistics.mean(data), "Third Moment", Statistics.moment(data, 3)},
              {"Median", Statistics.percentile(data, .5), "Fourth Moment", Statistics.moment(data, 4)},
              {"Minimum", Statistics.min(data), "Variance", Statistics.variance(data)},
              {"Maximum", Statistics.max(data), "Standard Deviation", Statistics.stdDev(data)},
              {"", "", "", ""},
              {"Skewness", Statistics.skewness(data), "Jarque-Bera Test",
               JarqueBeraTest.jarqueBeraStatistic(data)},
              {"Kurtosis", Statistics.kurtosis(data),
               "&nbsp;&nbsp; p-value", JarqueBeraTest.jarqueBeraPValue(data)}
            };
            table.addTable(stats, true);
            table.finishReport();
        }
    }
}
