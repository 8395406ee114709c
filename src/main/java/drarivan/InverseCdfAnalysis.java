/*
 * Plots the empirical quantile function of one series against that of a chosen theoretical
 * distribution, then reports the distribution and a Kolmogorov test. The TCD choices come from
 * AnalysisFactory and start at the first entry. analyze stores the data, and plot rebuilds the
 * chart and report from it whenever a parameter changes.
 */
package drarivan;

import java.awt.Color;

public final
class InverseCdfAnalysis extends ResultPanel implements AnalysisNode {
    private double[] data = new double[0];
    private String name;

    public
    InverseCdfAnalysis() {
        super("ICDF", 1);
        Distribution[] dist = AnalysisFactory.getDistributions();
        addParameterWithOptions(0, "TCD",
                                "Theoretical Inverse Cumulative Distribution",
                                dist[0], dist);
    }

    @Override
    public final void
    analyze(String label, double[] values) {
        data = values;
        name = label;
        plot();
    }

    private void
    plot() {
        // Fewer than two values give an empty chart and no report.
        if (data.length <= 1) { getDetail().setChartModel(new MathChart()); }
        else {
            Distribution distribution = (Distribution)getValue("TCD");
            EmpiricalDistribution empirical = new EmpiricalDistribution(data);
            XYSeriesData dataecdf, datatcdf;
            datatcdf = new XYSeriesData(distribution.getName()+" ICDF");
            dataecdf = new XYSeriesData(name+" "+empirical.getName()+" ICDF");
            // The chosen distribution receives the sample before any of its quantiles are read.
            distribution.setData(data);
            // The probability is i times 0.001 rather than a running sum, so the grid is 1001
            // points from 0 to 1 without accumulated rounding drift.
            for (int i = 0; i <= 1000; i++) {
                double percentile = i*.001;
                double theoreticalQuantile = distribution.quantile(percentile);
                double empiricalQuantile = empirical.quantile(percentile);
                // A NaN or infinite quantile is dropped from its own curve only; the other curve
                // keeps its point at that probability.
                if (!Double.isNaN(theoreticalQuantile) && !Double.isInfinite(theoreticalQuantile)) {
                    datatcdf.addItem(new XYDataItem(percentile, theoreticalQuantile));
                }
                if (!Double.isNaN(empiricalQuantile) && !Double.isInfinite(empiricalQuantile)) {
                    dataecdf.addItem(new XYDataItem(percentile, empiricalQuantile));
                }
            }
            DataRenderer2[] renderers =
            { new SeriesRenderer(dataecdf, new LineStyle(),
                                 new Color(200, 0, 0)),
              new SeriesRenderer(datatcdf, new LineStyle(),
                                 new Color(0, 0, 200)) };
            MathChart c = new MathChart();
            DataGroupSerializer.addSeriesAt(c, 0, renderers, null);
            getDetail().setChartModel(c);
            HtmlReportPanel table = getTable();
            table.beginReport(name+" - CDF");
            AnalysisFactory.showDistributionTable(table, distribution);
            AnalysisFactory.showKolmogorovTest(table, empirical, distribution);
            table.finishReport();
        }
    }

    @Override
    protected final void
    onParameterChanged(String parameter) { plot(); }
}
