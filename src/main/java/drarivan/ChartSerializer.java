/*
 * Writes charts to a DOM tree and reads them back from it, nesting one Chart element per chart,
 * one Window per pane and one DataModel per plot, with a DrawingCollection inside each DataModel.
 * The constructor registers chart and scale classes by name. Saving writes each object's name, and
 * loading trims and upper-cases the stored name to find the class to instantiate, so both tables
 * must hold every type that may appear in saved data. The contents of each DataModel are written
 * and read by the injected data group and drawing serializers.
 */
package drarivan;

import java.util.Hashtable;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class ChartSerializer {
	/**
	 * Maps a trimmed, upper-cased chart name, such as MATH, to the chart class that loadCharts
	 * instantiates.
	 */
	private Hashtable chartTypes = new Hashtable();
	/**
	 * Maps scale names in the same way; LinearScale is keyed LINEAR and InvertLogScale INVERT-LOG.
	 */
	private Hashtable scaleTypes = new Hashtable();
	private DrawingSerializer drawingSerializer = null;
	private DataGroupSerializer dataGroupSerializer = null;

	/**
	 * Each register call builds one instance just to read its name, so every registered class
	 * needs a public no-argument constructor.
	 */
	public ChartSerializer(DataGroupSerializer dataGroupSerializer, DrawingSerializer drawingSerializer) throws IllegalAccessException, InstantiationException {
		this.dataGroupSerializer = dataGroupSerializer;
		this.drawingSerializer = drawingSerializer;

		this.registerChartType(MathChart.class);
		this.registerChartType(TimeSeriesChart.class);

		this.registerScaleType(LinearScale.class);
		this.registerScaleType(InvertScale.class);
		this.registerScaleType(SemiLogScale.class);
		this.registerScaleType(InvertLogScale.class);
	}

	public final void saveCharts(Element chartsNode, Plot... charts) {
		Document document = chartsNode.getOwnerDocument();

		for (Plot chart : charts) {
			Element chartNode = (Element) chartsNode.appendChild(document.createElement("Chart"));
			chartNode.setAttribute("type", chart.getName());
			// A chart without a style gets an empty theme attribute, which loadCharts then skips.
			chartNode.setAttribute("theme", (chart.getStyle() == null) ? "" : chart.getStyle().getThemeName());

			if (chart.getIdentity() != null) {
				chartNode.setAttribute("id", chart.getIdentity().getId());
				chartNode.setAttribute("group", chart.getIdentity().getGroup());
				chartNode.setAttribute("description", chart.getIdentity().getShortDescription());
			} else {
				// Without an identity, the current time in milliseconds becomes the id, so each
				// save of such a chart writes a different id.
				chartNode.setAttribute("id", Long.toString(System.currentTimeMillis()));
				chartNode.setAttribute("group", "Default");
				chartNode.setAttribute("description", "?");
			}

			for (final Pane pane : chart.getPanes()) {
				Element windowNode = (Element) chartNode.appendChild(document.createElement("Window"));
				windowNode.setAttribute("height", Double.toString(pane.getAxisLayout().getFixedSize()));

				for (DataModel plot : pane.getPlots()) {
					Element modelNode = (Element) windowNode.appendChild(document.createElement("DataModel"));
					modelNode.setAttribute("xscale", plot.getTransform().getXScale().getName());
					modelNode.setAttribute("yscale", plot.getTransform().getYScale().getName());

					for (final RenderLayer layer : plot.getLayers()) {
						this.dataGroupSerializer.writeDataGroups(modelNode, layer);
					}

					// Serialize drawings
					Element drawingsNode = (Element) modelNode.appendChild(document.createElement("DrawingCollection"));

					// Only overlay elements that are ChartElement3 are written; other overlay
					// elements are left out of the saved data.
					for (final ChartElement item : plot.getOverlayList().getElements()) {
						if (item instanceof ChartElement3) {
							this.drawingSerializer.writeDrawings(drawingsNode, (ChartElement3) item);
						}
					}
				}
			}
		}
	}

	public final Plot[] loadCharts(Element chartsNode) throws IllegalAccessException, InstantiationException {
		List chartNodes = MenuFactory.getChildElements(chartsNode, "Chart");

		Plot[] charts = new Plot[chartNodes.size()];

		for (int chartIndex = 0; chartIndex < charts.length; chartIndex++) {
			Element chartNode = (Element) chartNodes.get(chartIndex);

			final String id = chartNode.getAttribute("id");
			final String group = chartNode.getAttribute("group");
			final String description = chartNode.getAttribute("description");
			// Upper-casing matches the key built by registerChartType, so a saved type of Math or
			// MATH both resolve to MathChart.
			final String name = chartNode.getAttribute("type").trim().toUpperCase();

			final DatasetKey key = new DatasetKey(id, group, description);

			// An unknown type aborts the whole load, and charts already built in this call are not
			// returned.
			if (!this.chartTypes.containsKey(name)) {
				throw new IllegalArgumentException("Chart type '" + name + "' is not registered.");
			}

			charts[chartIndex] = (Plot) ((Class) this.chartTypes.get(name)).newInstance();
			charts[chartIndex].setIdentity(key);
			// The theme is looked up by name in the theme store; an empty name leaves it unset.
			final String theme = chartNode.getAttribute("theme");
			if (theme.length() > 0) {
				try {
					// A failed theme load is only printed; the chart keeps no saved theme and
					// loading goes on.
					charts[chartIndex].setStyle((ChartTheme) AppServices.getThemeStore().load(theme, theme));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Removes any panes the new chart starts with, so it ends up with exactly the saved
			// windows.
			charts[chartIndex].getPanes().clear();

			// Create windows
			for (Element windowNode : MenuFactory.getChildElements(chartNode, "Window")) {
				// Instantiate window model
				final Pane pane = new Pane();
				// A missing or non-numeric height attribute makes parseDouble throw
				// NumberFormatException.
				final double height = Double.parseDouble(windowNode.getAttribute("height"));

				pane.getAxisLayout().setFixedSize(height);

				charts[chartIndex].addPane(pane);

				// Create subwindows
				for (Element modelNode : MenuFactory.getChildElements(windowNode, "DataModel")) {
					final DataModel plot = new DataModel();
					final String xScaleTypeName = modelNode.getAttribute("xscale").trim().toUpperCase();
					final String yScaleTypeName = modelNode.getAttribute("yscale").trim().toUpperCase();

					// Both scale names are checked before either scale is created.
					if (!this.scaleTypes.containsKey(xScaleTypeName)) {
						throw new IllegalArgumentException("Scale type '" + xScaleTypeName + "' is not registered.");
					}

					if (!this.scaleTypes.containsKey(yScaleTypeName)) {
						throw new IllegalArgumentException("Scale type '" + yScaleTypeName + "' is not registered.");
					}

					Scale xScale = (Scale) ((Class) this.scaleTypes.get(xScaleTypeName)).newInstance();
					Scale yScale = (Scale) ((Class) this.scaleTypes.get(yScaleTypeName)).newInstance();

					plot.getTransform().setXScale(xScale);
					plot.getTransform().setYScale(yScale);

					pane.addPlot(plot);

					List drawingsNodeList;
					drawingsNodeList = MenuFactory.getChildElements(modelNode, "DrawingCollection");
					// Only the first DrawingCollection child of the DataModel is read.
					ChartElement3[] drawings = this.drawingSerializer.readDrawings((Element) drawingsNodeList.get(0));

					for (final ChartElement3 item : drawings) {
						// Null entries from the drawing serializer are skipped.
						if (item != null) {
							plot.getOverlayList().addElement(item);
						}
					}

					// Create data series
					for (RenderLayer layer : this.dataGroupSerializer.readDataGroups(modelNode)) {
						plot.addLayer(layer);
					}
				}
			}
		}

		return charts;
	}

	private void registerChartType(Class clazz) throws IllegalAccessException, InstantiationException {
		Plot chart = (Plot) clazz.newInstance();
		this.chartTypes.put(chart.getName().trim().toUpperCase(), clazz);
	}

	private void registerScaleType(Class clazz) throws IllegalAccessException, InstantiationException {
		Scale scale = (Scale) clazz.newInstance();
		this.scaleTypes.put(scale.getName().trim().toUpperCase(), clazz);
	}
}
