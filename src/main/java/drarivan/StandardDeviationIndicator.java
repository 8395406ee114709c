/*
 * Plots the sample standard deviation of valueAt(0) to valueAt(N-1), with N the Period parameter,
 * default 10.
 */
package drarivan;

/**
 * Standard deviation indicator.
 */
public class StandardDeviationIndicator extends BaseIndicator 
{
    private IndicatorParameter period = new IndicatorParameter(
            DataTypes.doubleType, "Period", Integer.valueOf(10));
    
    
	@Override
	protected final void defineThresholds()
	{
	}
	
    /**
     * Compute.
     */
    @Override
    protected final void compute() 
    {
        double mean = 0;
        double sum = 0;    
        
        int N = (period.getNumber()).intValue();
        
        for (int i = 0; i < N; i++) {
            mean += valueAt(i);
        }
        // For values 2, 4 and 6 with N = 3: the mean is 4, the squared deviations sum to 8, and
        // the result is sqrt(8 / 2) = 2.
        mean /= N;
        
        for (int i = 0; i < N; i++) {
            sum += Math.pow((valueAt(i) - mean), 2);
        }
        
        plotValue("Standard Deviation", Math.sqrt(sum / (N - 1)));
    }   
    
	@Override
	public final String getName()
	{
		return "Standard Deviation";
	}
}
