package drarivan;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Halts the frame's updater when the frame is closing.
 */
final class ChartFrameCloseListener extends InternalFrameAdapter {
	
	private IntradayChartFrame chart;

	ChartFrameCloseListener(IntradayChartFrame frame) {
		this.chart = frame;
	}
	
	@Override
	public final void internalFrameClosing(InternalFrameEvent event) {
		
		// halt only sets a flag, so the thread stops after its current pass and sleep.
		this.chart.updater.halt();
	}
	
}
