/*
 * Plots the squared correlation of the x and y values over the last N points, with N the Period
 * parameter, default 10. Until N points exist, nothing is plotted.
 */
package drarivan;

/**
 * R-Squared indicator.
 */
public class RSquaredIndicator extends BaseIndicator 
{
    private IndicatorParameter period = new IndicatorParameter(
            DataTypes.doubleType, "Period", Integer.valueOf(10));
    
    //////////////////////////////////////////////////////////////
    // Methods
    //////////////////////////////////////////////////////////////
    
	@Override
	protected final void defineThresholds()
	{
		// A reference level at 0.5, with bands from 0 to 0.3 and from 0.7 to 1.
		addLevel(0.5);
		addBand(0,0.3);
		addBand(0.7,1);
	}
    
    /**
     * Compute.
     */
    @Override
    protected final void compute() 
    {
        int N = (period.getNumber()).intValue();
        // With N = 10 at current index 12, the window is 3 to 12; at index 8, start is -1 and
        // compute returns.
        int start = currentIndex() - (N - 1);
        int end = currentIndex();
        if (start < 0) {
            return;
        }
        
    	SeriesData dataset = 
    		MenuFrameListener.createDatasetRange(this.getSeries(), null, start, end);
    	
        double[] x  = dataset.getXValues();
        double[] y = dataset.getYValues();
        double correlation = Statistics.correlation(x, y);
        
        plotValue("R-Squared", Math.pow(correlation, 2));
    }   
    
	@Override
	public final String getName()
	{
		return "R-Squared";
	}
}
