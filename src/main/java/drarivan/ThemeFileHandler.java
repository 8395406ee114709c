/*
 * Serializes chart themes as Java properties files, and offers static helpers that walk a plot's
 * panes, axis bindings and layers to collect render layers and the series their renderers hold.
 * When a theme is read, the theme property supplies all three parts of its DatasetKey, and the
 * file given at construction is passed on to the ChartTheme. When a theme is written, its
 * properties are stored back with no header comment.
 */
package drarivan;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Helper for storing chart themes.
 */
public class ThemeFileHandler implements DatasetSerializer {

	private File file;

	public ThemeFileHandler() {
	}

	/**
	 * Extracts all Series objects from the chart.
	 * 
	 * @return All series in the chart.
	 */
	public static Series2[] getXYSeries(Plot chart) {
		List<Series2> series = new ArrayList<Series2>();

		// Only renderers whose series is a Series contribute; others are skipped.
		for (RenderLayer layer : getRenderLayers(chart)) {
			for (DataRenderer2 rend : layer.getRenderers()) {
				if (rend.getSeries() instanceof Series) {
					series.add(rend.getSeries());
				}
			}
		}

		return series.toArray(new Series2[series.size()]);
	}

	public static AbstractTimeSeries[] getTimeSeries(Plot chart) {
		List<AbstractTimeSeries> series = new ArrayList<AbstractTimeSeries>();

		for (RenderLayer layer : getRenderLayers(chart)) {
			for (DataRenderer2 rend : layer.getRenderers()) {
				if (rend.getSeries() instanceof AbstractTimeSeries) {
					series.add((AbstractTimeSeries) rend.getSeries());
				}
			}
		}

		return series.toArray(new AbstractTimeSeries[series.size()]);
	}

	public static RenderLayer[] getRenderLayers(Plot chart) {
		List<RenderLayer> collection = new ArrayList<RenderLayer>();

		// Layers are flattened in pane order, then binding order, then layer order.
		for (Pane panel : chart.getPanes()) {
			for (AxisBinding bind : panel.getEntries()) {
				for (RenderLayer renderLayer : bind.getPlot().getLayers()) {
					collection.add(renderLayer);
				}
			}
		}

		return collection.toArray(new RenderLayer[collection.size()]);
	}

	/**
	 * Creates a new instance for the specified theme file.
	 * 
	 * @param file
	 *            The file to associate with this handler.
	 */
	public ThemeFileHandler(File file) {
		this.file = file;
	}

	@Override
	public ChartTheme read(InputStream input) throws IOException {
		Properties properties = new Properties();
		properties.load(input);

		String name = properties.getProperty("theme");
		DatasetKey instance = new DatasetKey(name, name, name);
		return new ChartTheme(instance, properties, file);
	}

	@Override
	public DatasetKey readIdentifier(InputStream input) throws IOException {
		Properties properties = new Properties();
		properties.load(input);

		String name = properties.getProperty("theme");

		// Unlike read, a missing theme property falls back to a fixed name here.
		if (name == null) {
			name = "Unnamed";
		}

		return new DatasetKey(name, name, name);
	}

	@Override
	public void write(Identifiable input, OutputStream outputStream)
			throws IOException {
		// The input must be a ChartTheme; any other Identifiable fails the cast.
		ChartTheme theme = (ChartTheme) input;
		theme.getProperties().store(outputStream, null);
	}
}
