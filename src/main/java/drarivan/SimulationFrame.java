/*
 * Chart window that runs a geometric Brownian motion price simulation. The constructor creates an
 * empty series, adds the toolbar buttons and puts the series into the plot. startSimulation asks
 * for the start price, mean and standard deviation, regenerates the series, and starts a
 * SimulationUpdater that appends ticks. The updater and SimulationFrameCloseListener read the
 * package-private simulator, series and updater fields.
 */
package drarivan;

public final class SimulationFrame extends ChartFrame  {

	IntradaySeries simulationSeries;
	GeometricBrownianMotion simulator;
	SimulationUpdater updater;
	private Parameter startPrice;
	private Parameter mean;
	private Parameter standardDeviation;
	
	
	public SimulationFrame() {
		this.simulationSeries = new IntradaySeries("Simulation");
		this.simulator = null;
		// This first updater is not started here. startSimulation halts it before creating the
		// next one.
		this.updater = new SimulationUpdater(this);
		this.startPrice = new Parameter(DataTypes2.doubleType, "Start Price", 100.0d);
		this.mean = new Parameter(DataTypes2.doubleType, "Mean", 0.0d);
		this.standardDeviation = new Parameter(DataTypes2.doubleType, "Standard Deviation", 0.01d);
		
		super.addInternalFrameListener(new SimulationFrameCloseListener(this));

		ChartCanvas panel = getChartPanel().getChart();
		Action[] items = {
				new ChartToolAction(panel),
				new ChartOptionsAction(panel),
				new AnalysisMenu(this),
				new ViewDataAction(panel)
		};
		
		for (Action action : items) {
			getChartPanel().addButton(ButtonSide.Left, action);
		}
		
		// The id is taken from the current time in milliseconds.
		this.simulationSeries.setIdentity(new DatasetKey(String.valueOf(System.currentTimeMillis()), "simulation"));
		// put must run before getPlot is used, since it sets up the plot.
		put(null, this.simulationSeries);


		getPlot().applyStyle();
	}


	public final void startSimulation() {

		// The three parameters are read right after the dialog, and the casts require their values
		// to be Doubles.
		ParameterDialog.show("Geometric Brownian Motion Parameters", this.startPrice, this.mean, this.standardDeviation);

		double startPrice = (Double)this.startPrice.getValue();
		double mean = (Double)this.mean.getValue();
		double sd = (Double)this.standardDeviation.getValue();
		double chartRefreshPeriod = 1.0d;

		RandomGenerator random = new RandomGenerator();
		ProcessParameters params = new ProcessParameters(startPrice, mean, sd, chartRefreshPeriod);
		params.setRandomGenerator(random);

			try {

				// The old updater is asked to stop before the series is cleared. halt only sets a
				// flag, so a pass already under way may still finish.
				if (this.updater != null) {
					this.updater.halt();
				}

				this.simulationSeries.clear();
				this.updater = new SimulationUpdater(this);
				this.simulator = new GeometricBrownianMotion(params, startPrice);
				// The simulator fills the cleared series before the new updater starts adding
				// ticks.
				this.simulator.generate(this.simulationSeries);

				// Shows a window of 30 units on the axis; the range exists only once there is data.
				getPlot().getZoomer().getRange().setLength(30.0);
				getPlot().applyStyle();
				this.updater.start();

			} catch (Exception e) {

				// A failure is only printed, and a failure before start leaves no updater running.
				e.printStackTrace();
			}
	}


	@Override
	protected final Plot createPlot() {
		return new TimeSeriesChart();
	}

	
	
	
}
