package drarivan;

/**
 * Drop-down of the chart tools: insert a dataset or a technical indicator.
 */
public final class ChartToolAction extends ChartPopup {

	public ChartToolAction(ChartCanvas chart) {
		super(chart, "Chart Tools", ResourceLoader.loadIcon("charting.toolbar", "tools", "png"));
	}

	@Override
	protected Object[] getItems() {
		// Shows only the tool items, without the theme, undo and redo options.
		return getToolItems();
	}
}
