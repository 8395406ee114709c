/*
 * Draws a Q-Q plot of one series against a chosen theoretical distribution, with reference lines
 * at the theoretical median and along y = x. analyze stores the data, and plot rebuilds the chart
 * from it on every parameter change. The report has only a title.
 */
package drarivan;

import java.awt.Color;

public final
class QQPlotAnalysis extends ResultPanel implements AnalysisNode {
    private double[] data = new double[0];
    private String name;

    public
    QQPlotAnalysis() {
        super("Q-Q Plot", 1);
        Distribution[] dist = AnalysisFactory.getDistributions();
        addParameterWithOptions(0, "TQ", "Theoretical Quantiles",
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
            Distribution d = (Distribution)getValue("TQ");
            d.setData(data);
            XYSeriesData quantiles = new XYSeriesData("X=Quantiles of "+
                                                  d.getName()+"   Y=Quantiles of "+name);
            EmpiricalDistribution dist = new EmpiricalDistribution(this.data);
            double d1, d2, accum;
            // Probabilities run upward from 0.001 by repeated addition, so about 1000 are tried.
            // Rounding in the running sum decides whether the last step near 1 is included.
            for (accum = .001; accum <= 1.; accum += .001) {
                d1 = dist.quantile(accum);
                d2 = d.quantile(accum);
                // A pair is kept only when both quantiles are finite. The theoretical quantile
                // becomes x and the sample quantile y, so points on y = x mean the sample follows
                // the distribution.
                if (!Double.isNaN(d1) && !Double.isInfinite(d1) &&
                    !Double.isNaN(d2) && !Double.isInfinite(d2)) {
                    quantiles.addItem(new XYDataItem(d2, d1));
                }
            }
            LineShape line = new LineShape();
            // The reference line runs between the theoretical 0.001 and 0.999 quantiles along
            // y = x, the span of the plotted points; the 0 and 1 quantiles are often infinite.
            d1 = d.quantile(.001);
            d2 = d.quantile(.999);
            // accum is reused here to hold the theoretical median, where both marker lines are
            // placed.
            accum = d.quantile(.5);
            line.layoutPoints(null, d1, d1, d2, d2);
            line.setColor(Color.BLUE);
            // One marker on each axis at the same median value, so the two lines cross on the
            // diagonal.
            ChartElement[] elements =
            { new LineMarker(accum, LineAxis.RANGE),
              new LineMarker(accum, LineAxis.DOMAIN),
              line };
            MathChart c = new MathChart();
            DataRenderer2[] renderers =
                { new SeriesRenderer(quantiles, new DotStyle(), null) };
            DataGroupSerializer.addSeriesAt(c, 0, renderers, elements);
            getDetail().setChartModel(c);
            HtmlReportPanel table = getTable();
            table.beginReport("Q-Q Plot");
            table.finishReport();
        }
    }

    @Override
    protected final void
    onParameterChanged(String parameter) { plot(); }
}
