package drarivan;

/**
 * XYArrays
 * class containing two parallel arrays which contain <X,Y> points of the Series.
*/

public final class XYArrays
{
	/**
	 * The two arrays are kept as given, not copied; they are expected to be the same length.
	 */
	private double xValues[];
	private double yValues[];

	public XYArrays(double px[], double py[])
	{
		xValues = px;
		yValues = py;
	}
	
	public final double[] getXValues()
	{
		return xValues;
	}
	
	public final double[] getYValues()
	{
		return yValues;
	}

}
