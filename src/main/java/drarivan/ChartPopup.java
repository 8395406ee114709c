package drarivan;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * Drop-down button of a chart window: chart actions and the technical indicators, which are
 * computed on a series of the chart and drawn in a new pane.
 */
public class ChartPopup extends ChartAction implements ResultCallback {

	private ContextMenu menu = new ContextMenu();

	public ChartPopup(ChartCanvas chart) {
		this(chart, "Chart", ResourceLoader.loadIcon("charting.window", "options", "png"));
	}

	protected ChartPopup(ChartCanvas chart, String name, Icon icon) {
		super(chart);
		configure(name, name, icon);
		// The menu reports the chosen item back through onResult.
		menu.addListener(this);
	}

	/**
	 * The tool items, then the option items.
	 */
	protected Object[] getItems() {
		// Copied into an ArrayList because the list from Arrays.asList has a fixed size and addAll
		// would throw.
		List<Object> items = new ArrayList<Object>(Arrays.asList(getToolItems()));
		items.addAll(Arrays.asList(getOptionItems()));
		return items.toArray();
	}

	protected final Object[] getToolItems() {
		List<Object> items = new ArrayList<Object>();
		items.add(new InsertDatasetAction(getChart()));
		// Indicator entries are not Actions; onResult takes any non-Action item as a DatasetKey
		// whose id is the indicator name.
		items.addAll(Arrays.asList(AppServices.getIndicatorRegistry().getIndicatorNames()));
		return items.toArray();
	}

	protected final Object[] getOptionItems() {
		ChartCanvas chart = getChart();
		return new Object[] { new ColorThemeAction(chart), new UndoAction2(chart), new RedoAction2(chart) };
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Nothing to offer while the window shows no chart.
		if (getModel() == null) {
			return;
		}
		JButton button = (JButton) e.getSource();
		// The items are rebuilt on each opening, so the actions are bound to the current chart.
		menu.setItems(getItems());
		// The menu opens at the bottom-right corner of the button.
		menu.showAt(button, button.getWidth(), button.getHeight());
	}

	/**
	 * Runs a chosen action, or inserts the chosen indicator.
	 */
	@Override
	public final void onResult(Statistics result) {
		Object value = result.getValue();
		// Actions run from here get a null event and must not rely on it.
		if (value instanceof Action) {
			((Action) value).actionPerformed(null);
		} else {
			insertIndicator(((DatasetKey) value).getId());
		}
	}

	/**
	 * Creates the indicator, lets the user edit its parameters, computes it on a time series of
	 * the chart and adds it to the chart in a new pane.
	 */
	public final void insertIndicator(String name) {
		Plot plot = getModel();
		AbstractTimeSeries[] sources = ThemeFileHandler.getTimeSeries(plot);
		if (sources.length == 0) {
			MessageLog.showMessage("The chart holds no time series for indicator '" + name + "'.");
			return;
		}
		// With several time series the user chooses one; null means the choice was cancelled.
		AbstractTimeSeries source = sources.length == 1 ? sources[0]
				: (AbstractTimeSeries) SelectionDialog.select("Choose Data Source", sources);
		if (source == null) {
			return;
		}
		IndicatorApi indicator = (IndicatorApi) AppServices.getIndicatorRegistry().create(name);
		// Parameters are edited before the series is set, so the indicator is computed with the
		// edited values.
		ParameterDialog.show(indicator.getName(), indicator.getParameters());
		indicator.setSeries(source);

		// The indicator is drawn in a new pane of its own below the existing ones.
		DataModel model = new DataModel();
		model.addLayer((RenderLayer) indicator);
		Pane pane = new Pane();
		pane.addPlot(model);
		plot.addPane(pane);
		// Styles the new pane before the repaint.
		plot.applyStyle();
		getChart().repaint();
	}
}
