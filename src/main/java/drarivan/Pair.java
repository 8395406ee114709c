package drarivan;

/**
 * Couples a Series with one record, as passed to ResultListener.onResult.
 */
public class Pair
{

	private Series distribution;
	private KeyedRecordInterface record;

	public Pair(Series distribution, KeyedRecordInterface record) 
	{
		this.distribution = distribution;
		this.record = record;
	}
	
	public final KeyedRecordInterface getRecord()
	{
		return this.record;
	}
	
	public final Series getDistribution()
	{
		return this.distribution;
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
	
	public static double gamma (double x) {
		// Returns the log of Gamma(x + 1), not Gamma(x).
		return DatasetStore.logGamma(x+1.0);
	}
	
	public Pair() {}

}
