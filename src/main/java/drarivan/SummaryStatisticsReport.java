/*
 * Builds an HTML summary table for one series: count, means, quartiles, spread, moments, shape and
 * a Jarque-Bera normality test. The report is written into this panel in one pass of beginReport,
 * addTable and finishReport. There is no chart, since getDetail returns null.
 */
package drarivan;

public final
class SummaryStatisticsReport extends HtmlReportPanel
    implements AnalysisNode
{
    @Override
    public final void
    analyze(String name, double[] data) {
        // Empty data leaves the panel unchanged; geometricMean and harmonicMean divide by the
        // count, which would be zero.
        if (data.length == 0) { return; }
        // Blank rows separate groups of statistics. The coefficient of variation divides the
        // standard deviation by the absolute mean, while the variance-to-mean ratio keeps the
        // mean's sign; a zero mean makes either one infinite or NaN.
        Object[][] stats =
        { {"Statistic", "Value"},
          {"Observations", data.length},
          {"", ""},
          {"Mean", Statistics.mean(data)},
          {"Geometric Mean", geometricMean(data)},
          {"Harmonic  Mean", harmonicMean(data)},
          {"", ""},
          {"Minimum", Statistics.min(data)},
          {"1Q", Statistics.percentile(data, .25)},
          {"Median", Statistics.percentile(data, .5)},
          {"3Q", Statistics.percentile(data,  .75)},
          {"Maximum", Statistics.max(data)},
          {"", ""},
          {"Range", Statistics.max(data)-Statistics.min(data)},
          {"Interquartile Range", Statistics.percentile(data, .75)-
                                  Statistics.percentile(data,  .25)},
          {"", ""},
          {"Second Moment", Statistics.moment(data, 2)},
          {"Third Moment", Statistics.moment(data, 3)},
          {"Fourth Moment", Statistics.moment(data, 4)},
          {"", ""},
          {"Skewness", Statistics.skewness(data)},
          {"Kurtosis", Statistics.kurtosis(data)},
          {"", ""},
          {"Variance", Statistics.variance(data)},
          {"Standard Deviation", Math.sqrt(Statistics.variance(data))},
          {"Coefficient Of Variation", Math.sqrt(Statistics.variance(data))/
           Math.abs(Statistics.mean(data))},
          {"Variance To Mean Ratio", Statistics.variance(data)/
           Statistics.mean(data)},
          {"", ""},
          {"Jarque-Bera Test", JarqueBeraTest.jarqueBeraStatistic(data)},
          {"&nbsp;&nbsp; p-value", JarqueBeraTest.jarqueBeraPValue(data)}
        };
        beginReport(name+" Summary");
        addTable(stats);
        finishReport();
    }

    /**
     * Averages the logarithms of the values and takes the exponential. For 2 and 8 the mean
     * logarithm is ln 4, so the result is 4. A zero value gives 0, and a negative value NaN.
     */
    private static double
    geometricMean(double[] data) {
        double logSum = 0.;
        for (int i = 0; i < data.length; i++) { logSum += Math.log(data[i]); }
        return Math.exp(logSum/data.length);
    }

    /**
     * Divides the count by the sum of reciprocals: for 1 and 4 that is 2 / 1.25 = 1.6. A zero
     * value makes its reciprocal infinite, so the result is 0.
     */
    private static double
    harmonicMean(double[] data) {
        double sum = 0.;
        for (int i = 0; i < data.length; i++) { sum += 1./data[i]; }
        return data.length/sum;
    }

    @Override
    public final String getTitle() { return "Summary"; }

    /**
     * No chart belongs to this report, so the detail view is null.
     */
    @Override
    public final ChartPanel getDetail() { return null; }
}
