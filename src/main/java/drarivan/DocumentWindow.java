package drarivan;

/**
 * A document window showing one series in a chart plot on a chart panel.
 */
public interface DocumentWindow {

	/**
	 * Shows the series in the plot; a null plot makes the window create its own.
	 */
	public void put(Plot plot, Series series);

	public Plot getPlot();

	public Series getSeries();

	public ChartPanel getChartPanel();
}
