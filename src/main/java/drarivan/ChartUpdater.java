package drarivan;

import java.util.Map;

/**
 * Low-priority thread that appends simulation results to the intraday series and shows the
 * result's info entries as the first dataset's title.
 */
final class ChartUpdater extends Thread  {

	/**
	 * Volatile, so the loop sees halt on its next pass.
	 */
	private volatile boolean stopped;
	private IntradayChartFrame chart;
	private GeometricBrownianMotion simulator;


	public ChartUpdater(IntradayChartFrame frame) {
		this.stopped = false;
		this.chart = frame;
		setPriority(MIN_PRIORITY);
	}


	public final void halt() {
		this.stopped = true;
	}


	@SuppressWarnings("rawtypes")
	@Override
	public final void run() {

		while (!this.stopped) {
			try {
				IntradaySeries series = this.chart.intradaySeries;

				// The walk continues from the series' last price, with the simulator's default
				// mean 0 and standard deviation 0.01.
				if (this.simulator == null) {
					double last = series.getY(series.getPointCount() - 1);
					this.simulator = new GeometricBrownianMotion(new ProcessParameters(last, 0.0d, 0.01d, 1.0d), last);
				}
				SimulationResult result = this.simulator.createResult();

				// A null result ends the thread for good, whatever the stop flag says.
				if (result == null) {
					break;
				}
				series.addItem((Quote)result.getData());

				// show the result's info entries as the title of the first dataset
				Map<String, String> map;
				String info = "";

				// Each entry becomes one "key: value" line; for example, two entries give two
				// lines.
				for (String key : (map = result.getInfo().getEntries()).keySet()) {
					String value = map.get(key);
					info = info + key + ": " + value + "\n";
				}

				if (chart.getPlot() != null) {
					chart.getPlot().getPanes().get(0).getTitle().setText(info);
					chart.getPlot().applyStyle();
				}

				// Auto-ranges only while the series has fewer than 5 items.
				if ((series.getItemCount() < 5)) {
					this.chart.getPlot().getZoomer().computeRange();
				}

				this.chart.getPlot().refresh();
				MessageLog.setStatus("");
			} catch (Exception e) {
				e.printStackTrace();
				MessageLog.setStatus(e.getMessage());
			}

			try {
				// refreshInterval is read on every pass, so a change applies from the next sleep.
				sleep(this.chart.refreshInterval);
			} catch (Exception e) {
			}
		}
	}



}
