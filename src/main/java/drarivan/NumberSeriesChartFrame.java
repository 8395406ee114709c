/*
 * Chart window for number series, drawn on a MathChart, that offers only the analysis and
 * data-view buttons.
 */
package drarivan;

public class NumberSeriesChartFrame extends ChartFrame {


	public NumberSeriesChartFrame() {

		// The data view acts on this frame's canvas, while the analysis menu is given the frame
		// itself.
		ChartCanvas panel = getChartPanel().getChart();
		Action[] items = {
				new AnalysisMenu(this),
				new ViewDataAction(panel)
		};
		
		for (Action action : items) {
			getChartPanel().addButton(ButtonSide.Left, action);
		}
	}
	
	
	@Override
	public final void put(Plot model, Series series) {

		// Only AbstractNumberSeries instances are accepted; anything else throws before the superclass
		// stores it.
		if (series instanceof AbstractNumberSeries == false)
		{
			throw new IllegalArgumentException("The dataset '" + series + "' is not a number series.");
		}

		super.put(model, series);
	}


	@Override
	protected final Plot createPlot() {
		return new MathChart();
	}
	
	
}
