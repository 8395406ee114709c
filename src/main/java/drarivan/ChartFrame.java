package drarivan;

/**
 * Document window showing one series in a chart panel, with the chart menus and the drawing tool
 * bar. Subclasses check the series type in put and create the plot kind they draw.
 */
public abstract class ChartFrame extends BaseFrame implements DocumentWindow {

	private ChartPanel chartPanel = new ChartPanel();
	private DrawingToolBar toolBar = new DrawingToolBar();
	private Plot plot = null;
	private Series series = null;

	public ChartFrame() {
		chartPanel.addToolbarButtons();
		chartPanel.addButton(ButtonSide.Left, new ExportAction(chartPanel.getChart()));
		chartPanel.addButton(ButtonSide.Right, new PreviousDocumentAction(this));
		chartPanel.addButton(ButtonSide.Right, new SelectDocumentAction(this));
		chartPanel.addButton(ButtonSide.Right, new NextDocumentAction(this));
		add(chartPanel);
		// The drawing tool bar acts on the same canvas as the chart panel.
		toolBar.setChart(chartPanel.getChart());
	}

	/**
	 * A null plot (no stored layout) is created by the subclass and gets the series in its first
	 * pane; a stored layout already holds the series. A plot without a theme gets the default
	 * chart theme of the settings.
	 */
	@Override
	public void put(Plot plot, Series series) {
		if (plot == null) {
			plot = createPlot();
			// Here the series must be an XYSeries.
			DataGroupSerializer.addSeries(plot, (XYSeries) series, false);
		}
		if (plot.getStyle() == null) {
			// The theme name serves as both the id and the group in the theme store.
			String themeName = (String) AppSettings.resolve(AppSettings.defaultChartTheme).getValue();
			try {
				ChartTheme theme = (ChartTheme) AppServices.getThemeStore().load(themeName, themeName);
				if (theme != null) {
					plot.setStyle(theme);
				}
			} catch (Exception e) {
				// A missing or unreadable theme leaves the plot unstyled, and the window still
				// opens.
				e.printStackTrace();
			}
		}
		// The fields are set before the panel gets the model.
		this.plot = plot;
		this.series = series;
		// Shows the identity when there is one, otherwise the series name.
		setTitle(series.getIdentity() == null ? series.getName() : series.getIdentity().toString());
		chartPanel.setChartModel(plot);
		// Applied after the model is set, so the style reaches every pane of the plot.
		plot.applyStyle();
	}

	protected abstract Plot createPlot();

	@Override
	public final Plot getPlot() {
		return plot;
	}

	@Override
	public final Series getSeries() {
		return series;
	}

	@Override
	public final ChartPanel getChartPanel() {
		return chartPanel;
	}

	@Override
	public MenuGroup[] getMenus() {
		ChartCanvas chart = chartPanel.getChart();
		// New actions are built on each call, each bound to the current chart.
		return new MenuGroup[] {
				new MenuGroup("File", new Action[] { new SaveLayoutAction(this) }),
				new MenuGroup("Edit", new Action[] { new UndoAction2(chart), new RedoAction2(chart) }),
				new MenuGroup("View", new Action[] { new ZoomToDataAction(this), new NextDocumentAction(this),
						new PreviousDocumentAction(this) })
		};
	}

	@Override
	public ToolBarProvider[] getToolBars() {
		return new ToolBarProvider[] { toolBar };
	}
}
