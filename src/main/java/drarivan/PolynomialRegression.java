package drarivan;

public class PolynomialRegression extends RegressionIndicator
{
    public PolynomialRegression()
    {
        super( "PolynomialRegression", "Polynomial Regression" );
        
        setProperty( "Order",
                     new Parameter( DataTypes2.longType,
                                    "Order", 3L ) );
    }
    @Override
    protected final Fit fitCurve( XYSeries series, int begin, int end )
    {
        XYArrays pair = KsTest.subSeries( series, begin, end );
                
        // The order comes from the "Order" property, which is three unless it has been set.
        final int order = (int)(long)cloneElement();
        
        final PolynomialFit fitter = new PolynomialFit( pair.getXValues(), pair.getYValues(),
                                                        order );
        final Polynomial curve = fitter.getPolynomial();
        // The polynomial order is passed as the parameter count for the statistics.
        buildStatistics( pair.getXValues(), pair.getYValues(), curve, order );
        
        return curve;
    }
    private long cloneElement()
    {
        // This cast throws if "Order" holds something other than a Long.
        return (Long)getPropertyOr( "Order", 3 );
    }
}
