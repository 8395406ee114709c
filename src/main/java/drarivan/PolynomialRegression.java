/*
 * Fits a polynomial of the configured Order, default 3, to the series points from begin to end,
 * and returns it as a curve over raw x.
 */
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
                
        // The slice must hold at least one point, since the shift reads the first x value.
        final int order = (int)getOrder();
        
        // The fit is made on x shifted to the start of the range: powers of raw date-axis x
        // (epoch milliseconds) lose all precision in the normal equations.
        final double x0 = pair.getXValues()[0];
        final double[] shifted = new double[pair.getXValues().length];
        for ( int i = 0; i < shifted.length; i++ )
            shifted[i] = pair.getXValues()[i] - x0;
        final PolynomialFit fitter = new PolynomialFit( shifted, pair.getYValues(),
                                                        order );
        final Polynomial polynomial = fitter.getPolynomial();
        // The wrapper subtracts x0 again, so callers and buildStatistics evaluate the curve at raw
        // x values.
        final Fit curve = new Fit()
        {
            public double evaluate( double x )
            {
                return polynomial.evaluate( x - x0 );
            }
        };
        // Passes the order where the other regressions pass a fixed 2.
        buildStatistics( pair.getXValues(), pair.getYValues(), curve, order );
        
        return curve;
    }
    private long getOrder()
    {
        return (Long)getPropertyOr( "Order", 3 );
    }
}
