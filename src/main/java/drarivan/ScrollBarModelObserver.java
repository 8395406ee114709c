/*
 * Lifecycle hook that resyncs the panel's scroll bar with the zoom range when the model starts;
 * stopping does nothing.
 */
package drarivan;

final class ScrollBarModelObserver implements Lifecycle
{

	
	private ChartPanel  panel = null;
	
	ScrollBarModelObserver(ChartPanel panel)
	{
		this.panel =panel;
	}
	
	@Override
	public final void start()
	{
		panel.updateScrollBar();
	}
	
	@Override
	public final void     stop(){}



}
