package drarivan;

/**
 * Drop-down of the chart options: colour theme, undo and redo.
 */
public final class ChartOptionsAction extends ChartPopup {

	public ChartOptionsAction(ChartCanvas chart) {
		super(chart, "Chart Options", ResourceLoader.loadIcon("charting.window", "options", "png"));
	}

	@Override
	protected Object[] getItems() {
		// Shows only the option items, without the dataset and indicator tools.
		return getOptionItems();
	}
}
