/*
 * Estimates the density of one series with a kernel estimator and plots it against a fitted
 * theoretical density, optionally with both cumulative curves in a second plot. Kernel and
 * bandwidth sit in parameter group 0; the CDF toggle and the theoretical distribution sit in group
 * 1. analyze fills the kernel and distribution choices and their defaults from the data, then
 * plots. Later changes go through onParameterChanged, which refreshes the bandwidth when the
 * kernel changes and then replots.
 */
package drarivan;

import java.awt.Color;

public final
class KernelDensityAnalysis extends ResultPanel implements AnalysisNode
{
    private double[] data = new double[0];
    private String name;

    public
    KernelDensityAnalysis() { this("Kernel Density"); }

    private
    KernelDensityAnalysis(String title) {
        super(title, 2);
        // KERN and TDIS start with no value and get their choices only when analyze sees at least
        // two observations.
        addParameter(0, "KERN", "Kernel", null);
        addParameter(0, "BWID", "Bandwidth [Default: Silverman]", 0.);
        addParameter(1, "CDIS", "Cumulative Distribution Function", false);
        addParameter(1, "TDIS", "Theoretical Distribution", null);
    }

    @Override
    public final void
    analyze(String label, double[] values) {
        data = values;
        name = label;
        // One estimator is built for each kernel shape, all over the same empirical sample, so
        // switching KERN changes the shape but keeps the data.
        if (data.length > 1) {
            EmpiricalDistribution sample = new EmpiricalDistribution(data);
            Distribution[] shapes = AnalysisFactory.getKernels();
            KernelDensityEstimator[] kernels =
                new KernelDensityEstimator[shapes.length];
            for (int i = 0; i < shapes.length; i++) {
                kernels[i] = new KernelDensityEstimator(sample, shapes[i]);
            }
            Distribution[] target = AnalysisFactory.getDistributions();
            getParameterEntry("KERN").setChoices(kernels);
            getParameterEntry("TDIS").setChoices(target);
            // Passing false sets the value without a change callback, so plot runs once at the end.
            getParameterEntry("KERN").setValue(kernels[0], false);
            getParameterEntry("TDIS").setValue(target[0], false);
            // The default bandwidth is the first kernel's own, which the BWID label names as
            // Silverman's rule.
            getParameterEntry("BWID").setValue(kernels[0].getBandwidth(), false);
        }
        // plot also runs for short data, where it only clears the chart.
        plot();
    }

    @Override
    protected final void
    onParameterChanged(String parameter) {
        try {
            // A new kernel brings its own computed bandwidth into BWID and replaces any typed
            // value; other parameter changes leave BWID as it is.
            if (parameter.equalsIgnoreCase("KERN")) {
                KernelDensityEstimator estimator;
                estimator = (KernelDensityEstimator)getValue("KERN");
                getParameterEntry("BWID").setValue(estimator.computeBandwidth(), false);
            }
            plot();
        }
        catch (Exception x) {
            MessageLog.showMessage(x.toString());
            x.printStackTrace();
        }
    }

    private void
    plot() {
        if (data.length <= 1) { getDetail().setChartModel(new MathChart()); }
        else {
            double bw = getNumber("BWID").doubleValue();
            boolean cumulative = getBoolean("CDIS");
            KernelDensityEstimator kernel =
                (KernelDensityEstimator)getValue("KERN");
            Distribution theoretical = (Distribution)getValue("TDIS");
            // The typed bandwidth is stored on the chosen estimator object, so it stays there
            // across replots until another value is set.
            kernel.setBandwidth(bw);
            // The theoretical distribution is given the sample before it is evaluated, so the
            // curves and the report table both describe it after that call.
            theoretical.setData(data);
            XYSeriesData density, cdf, tdensity, tcdf;
            density = new XYSeriesData(name+" Kernel PDF");
            cdf = new XYSeriesData(name+" Kernel CDF");
            tdensity = new XYSeriesData(theoretical.getName()+" PDF");
            tcdf = new XYSeriesData(theoretical.getName()+" CDF");
            double max, x, step;
            x = kernel.getSample().getRange().getMin();
            max = kernel.getSample().getRange().getMax();
            // The x grid spans the sample range in 1000 steps. Rounding can leave out the last
            // point at the maximum. If min equals max, step is 0 and only that point is plotted.
            step = (max-x)/1000;
            // For a range of 0 to 10 the step is 0.01, giving up to 1001 x values. Each curve
            // skips only its own NaN or infinite points.
            while (x <= max) {
                double d1 = kernel.evaluate(x);
                double d2 = theoretical.evaluate(x);
                if (!Double.isNaN(d1) && !Double.isInfinite(d1)) {
                    density.addItem(new XYDataItem(x, d1));
                }
                if (!Double.isNaN(d2) && !Double.isInfinite(d2)) {
                    tdensity.addItem(new XYDataItem(x, d2));
                }
                // Cumulative values are computed only when CDIS is set; otherwise cdf and tcdf
                // stay empty and plot 1 is not added.
                if (cumulative) {
                    double n1 = kernel.cumulative(x);
                    double n2 = theoretical.cumulative(x);
                    if (!Double.isNaN(n1) && !Double.isInfinite(n1)) {
                        cdf.addItem(new XYDataItem(x, n1));
                    }
                    if (!Double.isNaN(n2) && !Double.isInfinite(n2)) {
                        tcdf.addItem(new XYDataItem(x, n2));
                    }
                }
                // Stops once adding step no longer changes x, as happens with a step of 0; without
                // this check, a zero-width range would loop forever.
                if (x + step == x) break;
                x += step;
            }
            MathChart c = new MathChart();
            DataRenderer2[] renderers =
            { new SeriesRenderer(density, new LineStyle(),
                                 new Color(200, 0, 0)),
              new SeriesRenderer(tdensity, new LineStyle(),
                                 new Color(0, 0, 200)) };
            DataRenderer2[] renderers2 =
            { new SeriesRenderer(cdf, new LineStyle(),
                                 new Color(200, 0, 0)),
              new SeriesRenderer(tcdf, new LineStyle(),
                                 new Color(0, 0, 200)) };
            // Kernel curves are red and theoretical curves blue in both plots.
            DataGroupSerializer.addSeriesAt(c, 0, renderers, null);
            if (cumulative) {
                DataGroupSerializer.addSeriesAt(c, 1, renderers2, null);
            }
            getDetail().setChartModel(c);
            HtmlReportPanel table = getTable();
            table.beginReport(name+" - Kernel Density Estimation");
            AnalysisFactory.showDistributionTable(table, theoretical);
            table.finishReport();
        }
    }
}
