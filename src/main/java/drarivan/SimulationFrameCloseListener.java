/*
 * Stops the simulation frame's tick thread when the frame is closing.
 */
package drarivan;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

final class SimulationFrameCloseListener extends InternalFrameAdapter {

	private SimulationFrame simulation;
	
	SimulationFrameCloseListener(SimulationFrame frame) {

		this.simulation = frame;
	}
	
	
	@Override
	public final void internalFrameClosing(InternalFrameEvent event) {
	
		// halt only sets a flag, so the thread ends when its loop next checks it.
		if (this.simulation.updater != null) {
			this.simulation.updater.halt();
		}
	}
	
}
