/*
 * Fits a LogLogFit model to the series points from begin to end, passes those points, the model
 * and a fixed 2 to buildStatistics, and returns the model.
 */
package drarivan;

public class LogarithmicRegression extends RegressionIndicator
{
    public LogarithmicRegression()
    {
        super( "LogarithmicRegression", "Logarithmic Regression" );
    }
    @Override
    protected final Fit fitCurve( XYSeries series, int begin, int end )
    {
        XYArrays pair = KsTest.subSeries( series, begin, end );
        final LogLogFit fit = new LogLogFit( pair.getXValues(),
                                             pair.getYValues() );

        final Fit curve = fit.getModel();
        buildStatistics( pair.getXValues(), pair.getYValues(), curve, 2 );

        return curve;
    }
}
