/*
 * Background thread that appends a simulated tick to its frame's series about every 950 ms until
 * it is halted.
 */
package drarivan;

final class SimulationUpdater extends Thread {


	/**
	 * This is volatile so that the loop sees halt on its next check.
	 */
	private volatile boolean stopped;
	private long delay;
	private SimulationFrame simulation;


	public SimulationUpdater(SimulationFrame frame) {
		this.stopped = false;
		this.delay = 950L;

		this.simulation = frame;
		setPriority(MIN_PRIORITY);
	}


	public final void halt() {
		this.stopped = true;
	}


	@Override
	public final void run() {

		while (!this.stopped) {
			try {

				Quote tick = this.simulation.simulator.createTick();
				this.simulation.simulationSeries.addItem(tick);
				this.simulation.getPlot().applyStyle();
				MessageLog.setStatus("");
				// The sleep is inside the try, so after an exception the loop retries at once,
				// without the delay.
				sleep(this.delay);

			} catch (Exception e) {
				e.printStackTrace();
				MessageLog.setStatus(e.getMessage());
			}
		}
	}
}
