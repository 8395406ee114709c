package drarivan;

public class PotentialRegression extends RegressionIndicator
{
    public PotentialRegression()
    {
        super( "PotentialRegression", "Potential Regression" );
    }
    @Override
    protected final Fit fitCurve( XYSeries series, int begin, int end )
    {
        // Only the points between begin and end are fitted.
        XYArrays pair = KsTest.subSeries( series, begin, end );
        final PowerFit fit = new PowerFit( pair.getXValues(),
                                           pair.getYValues() );
        final Fit curve = fit.getModel();
        // The last argument is the parameter count passed to the statistics; the power fit here
        // always uses two.
        buildStatistics( pair.getXValues(), pair.getYValues(), curve, 2 );

        return curve;
    }
}
