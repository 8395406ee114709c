/*
 * Shows a scatter plot of one data array against another, with a polynomial least-squares curve
 * and a kernel regression curve on top. It also writes an HTML table of summary statistics and fit
 * coefficients. updateData stores the arrays and resets the kernel choice. Both it and any option
 * edit then call refresh, which rebuilds the chart and the report from the stored fields.
 */
package drarivan;

import java.awt.Color;

/**
 * Plots two data series against each other together with regression curves.
 */
public final class CrossPlotPanel extends ResultPanel implements DataListener {

    private double[] x = new double[0];
    private double[] y = new double[0];
    private String name1;
    private String name2;

    public CrossPlotPanel() {

        super("Cross-Plot", 1);
        // The long, double and null defaults make these a whole-number, a decimal and a
        // free-object option; the kernel choices are filled only when data arrives.
        addParameter(0, "OLSO", "OLS Regression: Order", 2L);
        addParameter(0, "BWID", "Nadaraya-Watson Regression: Bandwidth Adjustment Factor", 1.0);
        addParameter(0, "KERN", "Nadaraya-Watson Regression: Kernel", null);
    }

    /**
     * The third argument becomes the horizontal axis and the fourth the vertical one. Every call
     * resets the kernel option to the first available kernel before redrawing.
     */
    @Override
    public final void updateData(String name1, String name2, double[] x, double[] y) {

        this.name1 = name1;
        this.name2 = name2;
        this.x = x;
        this.y = y;

        Distribution[] kernels =  AnalysisFactory.getKernels();
        getParameterEntry("KERN").setChoices(kernels);
        getParameterEntry("KERN").setValue(kernels[0], false);

        refresh();
    }

    @Override
    protected final void onParameterChanged(String key) {

        refresh();
    }

    private void refresh() {

        //reset the plot
        if (x.length <= 0) {
            // With either array empty, only a blank chart is set and the report table keeps its
            // previous contents.
            getDetail().setChartModel(new MathChart());
            return;
        }
        if (y.length <= 0) {
            getDetail().setChartModel(new MathChart());
            return;
        }

        //get the model parameters
        int order = getNumber("OLSO").intValue();
        double adjustment = getNumber("BWID").doubleValue();
        Distribution kernel = (Distribution) getValue("KERN");

        //calculate the regression curves
        PolynomialFit fit = new PolynomialFit(x, y, order);
        
        KernelRegression regression = new KernelRegression(kernel, x, y);
        // The bandwidth chosen by the regression is scaled by the factor, so a factor of 0.5
        // halves it.
        regression.setBandwidth(adjustment * regression.getBandwidth());

        //populate the data series
        XYSeriesData series = new XYSeriesData("X=" + name1 + "  Y=" + name2, x, y);

        XYSeriesData fitS = new XYSeriesData("OLS Regression(" + order + ")");
        XYSeriesData kernelS = new XYSeriesData(kernel.getName() + " Kernel Regression");

        double min = Statistics.min(x);
        double max = Statistics.max(x);
        // The curves are sampled at 1001 points across the range of x; for x from 0 to 10 the step
        // is 0.01.
        double h = (max - min) / 1000;
        //a constant series would otherwise never advance the loop
        if (h <= 0)
            h = 1;

        // Each sample point may add to both curves. An order of 0 leaves the OLS curve empty, and
        // a factor of 0 or less leaves the kernel curve empty, though both models are still built.
        for (double xx = min; xx <= max; xx += h) {
            if (order > 0)
                fitS.addItem(new XYDataItem(xx, fit.getPolynomial().evaluate(xx)));
            if (adjustment > 0)
                kernelS.addItem(new XYDataItem(xx, regression.evaluate(xx)));
        }

        //create the renderers
        ChartElement[] overlays = new ChartElement[2];
        // These are reference lines at zero on both axes.
        overlays[0] = new LineMarker(0.0d, LineAxis.RANGE);
        overlays[1] = new LineMarker(0.0d, LineAxis.DOMAIN);

        MathChart model = new MathChart();
        DataGroupSerializer.addSeriesAt(model, 0, new DataRenderer2[] {
            new SeriesRenderer(series, new DotStyle(), null),
            new SeriesRenderer(fitS, new LineStyle(), Color.RED),
            new SeriesRenderer(kernelS, new LineStyle(), Color.BLUE),
        }, overlays);
        getDetail().setChartModel(model);

        //update the HTML table
        HtmlReportPanel out = getTable();
        out.beginReport("Cross-Plot");
        out.addTable(new Object[][] {
            {"Statistic", "Value"},
            {"Observations", x.length},
            {"Covariance", Statistics.covariance(x, y)},
            {"Correlation", Statistics.correlation(x, y)},
        });

        //the polynomial coefficients
        double[] coeff = fit.getPolynomial().getCoefficients();
        // Row 0 holds the equation and row i+1 holds the coefficient of x to the power i; with
        // three coefficients the equation reads a0 + a1x^1 + a2x^2.
        Object[][] fitValues = new Object[coeff.length + 1][2];
        String eq = " <i>f(x) = ";
        for (int i = 0; i < coeff.length; i++) {
            eq += i == 0 ? "a<sub>0</sub>" : (" + a<sub>" + i + "</sub>x<sup>" + i + "</sup>");
            fitValues[i + 1] = new Object[] {"&nbsp;&nbsp; <i>a<sub>" + i + "</sub></i>", coeff[i]};
        }
        fitValues[0] = new Object[] {"OLS Regression", eq + "</i>"};
        
        out.addTable(fitValues);

        out.finishReport();
    }
}
