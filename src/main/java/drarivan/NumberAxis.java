/*
 * Base for numeric axes that picks evenly spaced tick values for a range, scales large values by a
 * power of ten and formats labels with the fraction pattern.
 */
package drarivan;

import java.text.DecimalFormat;

public abstract class NumberAxis extends Axis
{
    protected DecimalFormat fractionFormat = new DecimalFormat( "#,##0.00##" );
    protected DecimalFormat integerFormat = new DecimalFormat( "#,##0" );
    protected DecimalFormat smallFormat = new DecimalFormat( "#0.0000" );
    protected double exponentThreshold = 100000;
    protected int tickCount = 10;
    
    protected static double[] calculateTicks( Range range, int ticks )
    {
	    int subastep = 5;
  
	    // gradation
	    double[] scan =
	    {
	        0., 1., 2., subastep, subastep, subastep, subastep, subastep, 10, 10, 10
	    };
   
		double width = Math.abs(range.getSpan());
		double step = 0;
	    if( width == 0 || ticks == 0 )
	    {
	        step = 0;
	    }
	    else
	    {
        	double sd = width / ticks;
			double base = 1;
    
			while( sd < 1 )
			{
				base *= 10;
				sd *= 10;
			}
			while( sd > 10 )
			{
				base /= 10;
				sd /= 10;
			}
			// sd is now in 1..10 and base tracks its power of ten, and rounding picks 1, 2, 5 or
			// 10 from scan. For example, span 100 over 10 ticks gives step 10, and span 0.5 gives
			// sd 5, base 100 and step 0.05.
			step = scan[ (int)Math.round( sd ) ] / base;
		}

     	double[] array = null;

		if( step != 0 )
		{
			double from = Math.floor( range.getMin() / step ) * step;
			double to = Math.ceil( range.getMax() / step ) * step;

			// Adds a fifth of a step so that floor does not drop the last tick to rounding. For
			// example, range 3..97 with step 10 gives from 0, to 102, count 10 and ticks 0..100.
			to += step / subastep;

			// nombre de pas.
			int count = (int)(Math.floor( ( to - from ) / step ));

	    	array = new double[ count + 1 ];

			for( int i = 0; i < array.length; ++i )
			{
				array[ i ] = (from + (step * i));
	    	}
		}
	    else
    	{
			array = new double[]
	    	{
			    range.getMin()
			};
		}

		if( array.length == 1 )
		{
	    	array = new double[] 
	    	{
	        	array[ 0 ] - 1,
		    	array[ 0 ] + 1
	    	};
		}
		return array;
	}
    
	protected static int computeExponent( double v )
	{
		int exponent = 0;
		boolean toTenMax = false;

		toTenMax = v <= -1 || v >= 1;

		// Moves v into magnitude 1..10 and counts the divisions up or the multiplications down, so
		// 12345 gives 4 and 0.05 gives -2.
		while( v <= -10 || v >= 10 || v > -1 && v < 1 )
		{
			if( toTenMax == true )
			{
				v /= 10;
				++exponent;
			}
			else
			{
				v *= 10;
				--exponent;
			}
		}
		return exponent;
	}

    protected final double scale( double v, Range range )
	{
		if( range.getMax() < exponentThreshold )
		{
			return v;
		}
		// A max of 250000 gives exponent 5, so v is divided by 100000.
		return v / Math.pow( 10, computeExponent( range.getMax() ) );
	}
    @Override
    public final String format( double d )
    {
    	return fractionFormat.format( d );
     }
}
