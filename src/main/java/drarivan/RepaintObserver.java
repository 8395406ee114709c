/*
 * Lifecycle hook that repaints the chart canvas both when the model starts and when it stops.
 */
package drarivan;

final class RepaintObserver implements Lifecycle
{

	private ChartCanvas chart = null;
	
	RepaintObserver(ChartCanvas chart)
	{
		this.chart = chart;
	}
	
	@Override
	public final void start()
	{
		chart.repaint();
	}
	
	@Override
	public final void     stop()
	{
		chart.repaint();
	}



}
