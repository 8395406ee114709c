package drarivan;

/**
 * BoundedSeries
 * Interface for Data Series of Intervals
 */

public interface BoundedSeries extends XYSeries
{
	// Extended Data X-Series
    public double getLowValue(int i);
    /**
     * The lower and upper bounds of the interval at index i.
     */
    public double getHighValue(int i);
}
