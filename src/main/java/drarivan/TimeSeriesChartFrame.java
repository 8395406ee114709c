package drarivan;

/**
 * Chart frame for time series, drawn with a TimeSeriesChart.
 */
public class TimeSeriesChartFrame extends ChartFrame 
{
    /**
     * Constructor.
     */
    public TimeSeriesChartFrame() 
    {
        // The left-side buttons are added in the order of the array below.
        ChartCanvas view = getChartPanel().getChart();
        // actions
        Action[] actions = {
        	new ChartPopup(view),
            new AnalysisMenu(this),
            new ViewDataAction(view),
        };
        // The chart panel already exists inside this constructor, since the canvas above was taken
        // from it.
        for (Action element : actions) 
        {
        	getChartPanel().addButton(ButtonSide.Left, element);
        }
    }

    @Override
    public final void put(Plot plot, Series data) 
    {
        // Only time series datasets may be put into this plot; others are rejected before the plot
        // is touched.
        if (!(data instanceof AbstractTimeSeries)) 
        {
            // A null dataset also fails this test, so it gets this message with 'null' rather than
            // a NullPointerException.
            throw new IllegalArgumentException(
                    "The dataset '" + data + "' is not a 'Time Series' dataset.");
        }
        super.put(plot, data);
    }
    
    @Override
    protected final Plot createPlot() 
    {
        // Each plot created for this panel is a TimeSeriesChart.
        return new TimeSeriesChart();
    }
}
