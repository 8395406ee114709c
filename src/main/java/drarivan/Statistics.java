package drarivan;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Value with an index, plus static statistics over double arrays.
 */
public class Statistics 
{

	private int index;
	private Object value = null;
	  
	public Statistics(Object value, int index) {
			this.value = value;
			this.index = index;
		}
	  
	public final int getIndex()
	{
		return this.index;
	}
	  
	public final Object getValue()
	{
		return this.value;
	}

	
	/**
	 * Obtiene el valor máximo de un vector
	 * @param x	Vector numérico
	 * @return el valor máximo 
	 */
	public static double max (double[] x) {
		// An empty array throws ArrayIndexOutOfBoundsException here.
		double result = x[0];
		
		for (int i=0; i< x.length; i++) {
			if (x[i] > result) {
				result = x[i];
			}
		}
		
		return result;
	}

	/**
	 * Obtiene el valor mínimo de un vector
	 * @param x	Vector numérico
	 * @return		el valor mínimo
	 */

	public static double min (double[] x) {
		// An empty array throws ArrayIndexOutOfBoundsException here.
		double result = x[0];
		
		for (int i=0; i< x.length; i++) {
			if (x[i] < result) {
				result = x[i];
			}
		}
		
		return result;
	}

	/**
	 * Obtiene la suma de los cuadrados del vector
	 * @param x	Vector numérico
	 * @return la suma de los cuadrados
	 */
	public static double sumOfSquares (double[] x) {
		
		double squareSum = 0.0;
	        for (int i = 0; i < x.length; i++) {
	            squareSum += Math.pow(x[i], 2);
	        }

	        return squareSum;
	}

	/**
	 * Obtiene la media de un vector.
	 * @param	series Vector numérico de tipo double
	 * @return	la media
	 */
	public static double mean (double[] series) {

	        double n = series.length;
	        if(n!=0) 
	        {
	        	double sum = 0.0;

	        	for (double a : series) {
	    			sum += a;
	    		}

	    		// Empty input gives 0.0 instead of NaN.
	    		return sum / n;	
	        }
	        else 
	        	return 0.0;
	}

	/**
	 * Obtiene la varianza de una serie.
	 * @param x Vector numérico de tipo double
	 * @return	la varianza
	 */

	public static double variance (double x[]) {

		double mean = mean(x);
		double n = x.length;
		double diffSum = 0;

		for (int a = 0; a < x.length; a++) {
			diffSum += Math.pow(x[a] - mean, 2);
		}

		// Sample variance with divisor n - 1; one element gives 0/0, which is NaN. Example: {1, 3}
		// gives mean 2, sum 2, variance 2.
		if(n!=0) return diffSum / (n - 1);	
		else 	 return 0.0;

	}

	/**
	 * Obtiene la desviación típica de una serie.
	 * @param x Vector numérico de tipo double
	 * @return	la desviación típica de una serie
	 */
	 
	public static double stdDev (double x[]) {

		return Math.sqrt(variance(x));
	}


	/**
	 *  Obtiene el momento k-ésimo.
	 * @param x   vector numérico
	 * @param k   el momento que se desea obtener. 
	 * @return  el momento k-ésimo
	 */
	public static double moment(double[] x, int k)
	{
		return momentAbout(x, k, Statistics.mean(x) );
	}


	/** Obtiene el momento k-ésimo alrededor de la media.
	 * @param x   vector numérico
	 * @param k   el momento que se desea obtener
	 * @param a   la media
	 * @return   el momento k-ésimo alrededor de la media
	 */
	public static double momentAbout(double[] x, int k, double a)
	{
		double sum=0.0;
		double n = x.length;

			for(int i=0; i<x.length; i++)
				sum += Math.pow( x[i]-a, k );
		// Divides by n, not n - 1; an empty array gives NaN.
		return (sum/n);
	}


	/** Obtiene la curtosis.
	*/
	public static double kurtosis( double[] x ) 
	{
		double moment = momentAbout(x, 4, Statistics.mean(x) );
		double sigma = Math.sqrt( Statistics.variance(x) );
		// Fourth moment divided by stdDev to the fourth; the moment uses n and the variance uses n
		// - 1, so the two divisors differ.
		return moment / Math.pow(sigma,4);
	}


	/** Obtiene la asimetría (skewness).
	*/
	public static double skewness( double[] x ) 
	{
		double moment = momentAbout(x, 3, Statistics.mean(x) );
		double sigma = Math.sqrt( Statistics.variance(x) );
		// Third moment over stdDev cubed, mixing the same n and n - 1 divisors as kurtosis.
		return moment / Math.pow(sigma,3);
	}

	/**
	 * Obtiene el percentil de una serie.
	 * @param x  Vector numérico de tipo double
	 * @param p  Percentil (valor entre 0 y 1)
	 * @return valor para un percentil determinado
	 */
	public static double percentile (double x[], double p) 
	{
		if (p < 0 || p > 1) throw new IllegalArgumentException("Percentile must be between 0 and 1 : " + p);
		if (x.length <= 0) return Double.NaN;
		double valuesSorted[] = new double[x.length];

		System.arraycopy(x, 0, valuesSorted, 0, x.length);
		Arrays.sort(valuesSorted);

		// Linear interpolation between sorted neighbours. Example: four values, p = 0.5 gives
		// position 1.5, halfway between the 2nd and 3rd values.
		int i = (int) Math.floor(p * (valuesSorted.length - 1));
		double delta_p = (p * (valuesSorted.length - 1)) - Math.floor(p * (valuesSorted.length - 1));

		// p = 1 lands on the last index, where no i + 1 exists.
		if (i == valuesSorted.length - 1) return valuesSorted[valuesSorted.length - 1];

		return valuesSorted[i] * (1 - delta_p) + valuesSorted[i + 1] * delta_p;
	}

	/**
	 *  Obtiene la covarianza
	 * @param x 
	 * @param y 
	 * @return  Covarianza 
	 */

	public static double covariance(double x[], double y[])
	{
		if( x.length != y.length )
			throw new IllegalArgumentException("X lenght != Y Length" );

		double n = x.length;
		double xm = Statistics.mean( x );
		double ym = Statistics.mean( y );
		double sum = 0.0;

		for(int i=0; i<n; i++)
		{
			sum += (x[i] - xm) * (y[i] - ym);
		}

		// Sample covariance with divisor n - 1, like variance.
		if(n!=0) return sum / (n - 1);	
		else 	 return 0.0;
	}

	/**
	 *  Obtiene la correlación	
	 * @param x
	 * @param y
	 * @return Coeficiente de correlación
	 */

	public static double correlation(double x[], double y[]) 
	{
		if( x.length != y.length )
			throw new IllegalArgumentException("X lenght != Y Length" );

		double sumx = 0.0;  
		double sumy = 0.0; 
		double sumx2 = 0.0;  
		double sumy2 = 0.0;  
		double sumxy = 0.0;

		double x_i, y_i;
		double n = x.length;

		for(int i=0; i<n; i++)
		{
			x_i = x[i];
			y_i = y[i];
			sumx += x_i;   
			sumy += y_i;
			sumx2 += x_i*x_i;
			sumy2 += y_i*y_i;
			sumxy += x_i*y_i;   
		}

		// Pearson coefficient in one pass; a constant series makes the denominator 0 and the
		// result NaN.
		return (n*sumxy - sumx*sumy) / ( Math.sqrt(n*sumx2 - sumx*sumx)*Math.sqrt(n*sumy2 - sumy*sumy) );
	}

	/**
	 * Scales a matrix by a given vector of weights.
	 * The vector of weights is multiplied right and left by 
	 * the diagonal matrix it generates.
	 */
	public static double[][] scaleByWeights( double[][] matrix, double[] weights) {

	        // Only the first matrix.length rows and columns are read, and weights must be at least
	        // that long. Example: result[i][j] = m[i][j] * w[i] * w[j].
	        int mdim = matrix.length;
	        double[][] result = new double[mdim][mdim];

	        for (int i = 0; i < mdim; i++) {
	            for (int j = 0; j < mdim; j++) {
	                double wi = weights[i];
	                double wj = weights[j];
	                result[i][j] = matrix[i][j] * wi * wj;
	            }
	        }

	        return result;
	    }

	public static double roundTo(double value, int decimalPlaces)
	{
		if( Double.isNaN( value ) ) return value;
		if( Double.isInfinite( value ) ) return value;

		// The BigDecimal holds the exact binary value, so a typed half may lie just below it:
		// 0.1 to 1 place stays 0.1 and 1.21 becomes 1.2, but 2.675 might not round as typed.
		BigDecimal bd = new BigDecimal( value );
		BigDecimal rounded = bd.setScale( decimalPlaces, BigDecimal.ROUND_HALF_UP );
		return rounded.doubleValue();
	}

	public Statistics() {}

}
