package drarivan;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Starts the frame's updater when the frame opens and halts it when the frame is closing.
 */
final class ChartFrameCloseListener extends InternalFrameAdapter {
	
	private IntradayChartFrame chart;

	ChartFrameCloseListener(IntradayChartFrame frame) {
		this.chart = frame;
	}
	
	/**
	 * Starts the updater when the frame is first shown, after its series has been put.
	 */
	@Override
	public final void internalFrameOpened(InternalFrameEvent event) {
		this.chart.updater.start();
	}

	@Override
	public final void internalFrameClosing(InternalFrameEvent event) {
		
		// halt only sets a flag, so the thread stops after its current pass and sleep.
		this.chart.updater.halt();
	}
	
}
