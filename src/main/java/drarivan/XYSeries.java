package drarivan;

/**
 * XYSeries
 * Interface for a Data Series of XY points
 */

public interface XYSeries extends Series2
{
	// Data X-Series
    public double getX(int i);
    public double getY(int i);
    @Override
    public String getName();
    /**
     * Returns the number of points in the series.
     */
    public int getPointCount();
}
