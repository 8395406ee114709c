package drarivan;

/**
 * A document window showing one series in a chart: the plot is its key, the series its value and
 * the chart panel its metadata.
 */
public interface ResultSource {

	/**
	 * Shows the series in the plot; a null plot makes the window create its own.
	 */
	public void put(Plot plot, Series series);

	public Plot getKey();

	public Series getValue();

	public ChartPanel getMetadata();
}
