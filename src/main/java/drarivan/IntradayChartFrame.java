/*
 * Chart window that accepts only IntradaySeries and adds chart tool, options, analysis and
 * data-view buttons. It owns a ChartUpdater thread that ChartFrameCloseListener starts and halts,
 * and the updater reads intradaySeries and refreshInterval from this frame.
 */
package drarivan;

public class IntradayChartFrame extends ChartFrame {

	IntradaySeries intradaySeries;
	ChartUpdater updater;
	public long refreshInterval;
	
	
	public IntradayChartFrame() {
		this.intradaySeries = null;
		this.updater = new ChartUpdater(this);
		// The pause between updater passes, in milliseconds, so 8000 is eight seconds.
		this.refreshInterval = 8000L;
		
		super.addInternalFrameListener(new ChartFrameCloseListener(this));
	
		ChartCanvas canvas = getChartPanel().getChart();
		Action[] items = {
				new ChartToolAction(canvas),
				new ChartOptionsAction(canvas),
				new AnalysisMenu(this),
				new ViewDataAction(canvas)
		};
		
		for (Action action : items) {
			getChartPanel().addButton(ButtonSide.Left, action);
		}
	}

	
	@Override
	public final void put(Plot model, Series series) {

		if (series instanceof  IntradaySeries == false)
		{
			throw new IllegalArgumentException("The dataset '" + series + "' is not a 'intraday' dataset.");
		}

		// The superclass must store the series before getPlot is used for the visible window
		// length of 20 and the styling.
		super.put(model, series);
		
		getPlot().getZoomer().getRange().setLength(20.0);
		getPlot().applyStyle();
		
		// This is assigned last, and the updater reads it to append new quotes.
		this.intradaySeries =  (IntradaySeries)series;
	}


	@Override
	protected final Plot createPlot() {
		return new TimeSeriesChart();
	}
	
	
}
