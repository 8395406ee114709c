package drarivan;

/**
 * Couples a Series with one record, as passed to ResultListener.onResult.
 */
public class Pair
{

	private Series series;
	private KeyedRecordInterface record;

	public Pair(Series series, KeyedRecordInterface record) 
	{
		this.series = series;
		this.record = record;
	}
	
	public final KeyedRecordInterface getRecord()
	{
		return this.record;
	}
	
	public final Series getSeries()
	{
		return this.series;
	}


	/** Returns the falling factorial (x)_((n)).
	 * @param x  a value
	 * @param n  a power
	 * @return the falling factorial
	 *          x (x-1) (x-2) ... (x-(n-1)),
	 *          or 0 if n is greater than x or negative
	*/
	public  static  double fallingFactorial( double x, int n )
	{
		// Example: fallingFactorial(5, 2) = 5 * 4 = 20; n = 0 gives 1.
		if (n>x || n<0)  return 0.0;

		double  prod = 1.0;

		for (int i=1;  i<=n;  i++)
			prod *= (x - i + 1.0); 
		return prod;
	}
	
	public static double logFactorial (double x) {
		// Returns the log of Gamma(x + 1), not Gamma(x).
		return Pair.logGamma(x+1.0);
	}

	/** Returns the natural logarithm of Gamma(x) for x > 0 (Lanczos approximation, g = 7).
	 * @param x  a positive value
	 * @return ln Gamma(x)
	*/
	public static double logGamma (double x) {
		// Below 0.5 the reflection formula Gamma(x) Gamma(1-x) = pi / sin(pi x) is used.
		if (x < 0.5)  return Math.log(Math.PI / Math.sin(Math.PI*x)) - logGamma(1.0 - x);
		double[] c = { 0.99999999999980993, 676.5203681218851, -1259.1392167224028,
				771.32342877765313, -176.61502916214059, 12.507343278686905,
				-0.13857109526572012, 9.9843695780195716e-6, 1.5056327351493116e-7 };
		double sum = c[0];
		for (int i=1;  i<c.length;  i++)
			sum += c[i] / (x - 1.0 + i);
		double t = x - 0.5 + 7.0;
		return 0.5*Math.log(2.0*Math.PI) + (x - 0.5)*Math.log(t) - t + Math.log(sum);
	}
	
	public Pair() {}

}
