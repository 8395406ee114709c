/*
 * Builds a TimeSeriesChartFrame from a generated OHLC series, paints it into an off-screen image,
 * then works on its Plot: candle colours, zoom actions, the scroll bar, the zoom tool, hit tests,
 * the value-axis scale cycle, and writing and reading data groups and whole layouts. Painting
 * comes first because later steps read pane and axis bounds and pixel transforms that are set by a
 * layout pass. Two tests build a MathChart directly to check range padding. The layout test writes
 * a dataset file and a theme file under the program directory and removes them at the end.
 */
package drarivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Date;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Chart windows as the program builds them: an OHLC dataset put into its window, drawn off
 * screen, zoomed, scrolled, hit and saved as a layout.
 */
public class ChartWindowTest {

	private static OhlcTimeSeries prices(String id) {
		OhlcTimeSeries series = new OhlcTimeSeries();
		for (int i = 0; i < 40; i++) {
			// Opens cycle 100, 102 and so on up to 112 every seven bars; each bar spans open ± 5
			// and closes 3 above the open on even i and 3 below on odd i, so rising and falling
			// candles alternate.
			double open = 100 + (i % 7) * 2;
			// The deprecated Date constructor counts years from 1900 and lets the day run past the
			// month's end, so the 40 bars fall on consecutive days.
			series.addItem(new OhlcBar(new Date(110, 0, 1 + i), open, open + 5, open - 5, open + ((i % 2) == 0 ? 3 : -3), 100));
		}
		// The window title is this identity's string form, which the first test checks.
		series.setIdentity(new DatasetKey(id, "CHARTTEST", id));
		series.setName(id);
		return series;
	}

	/** Opens the series in the window registered for OHLC data and paints it off screen. */
	private static TimeSeriesChartFrame open(OhlcTimeSeries series, BufferedImage image) {
		TimeSeriesChartFrame window = new TimeSeriesChartFrame();
		// No plot is passed here, so the window builds its own; the layout test instead passes a
		// loaded plot and gets that same plot back.
		window.put(null, series);
		Graphics2D g = image.createGraphics();
		// Painting the whole image runs the layout that sets the pane and axis bounds the tests
		// read afterwards.
		window.getChartPanel().getChart().paintRegion(g, new Rectangle(0, 0, image.getWidth(), image.getHeight()));
		g.dispose();
		return window;
	}

	private static Pane firstPane(Plot plot) {
		return plot.getPanes().get(0);
	}

	@Test
	public void ohlcWindowDrawsCandlesOnATimeAxis() {
		BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
		TimeSeriesChartFrame window = open(prices("CANDLES"), image);
		Plot plot = window.getPlot();

		assertTrue(plot.getAxis() instanceof TimeAxis);
		DataRenderer2 renderer = firstPane(plot).getPlots()[0].getLayers().get(0).getRenderers().get(0);
		assertTrue(renderer.getStyle() instanceof CandlestickRenderer);
		assertEquals(window.getSeries().getIdentity().toString(), window.getTitle());

		int green = 0;
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				int rgb = image.getRGB(x, y);
				// Bits 8 to 15 hold green and bits 16 to 23 red in the packed RGB value, so this
				// counts strongly green pixels with little red.
				if (((rgb >> 8) & 0xff) > 200 && ((rgb >> 16) & 0xff) < 60) {
					green++;
				}
			}
		}
		assertTrue("rising candles are painted green", green > 100);
	}

	@Test
	public void zoomInNarrowsZoomOutWidensAndResetShowsAll() {
		TimeSeriesChartFrame window = open(prices("ZOOM"), new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB));
		ChartCanvas canvas = window.getChartPanel().getChart();
		ValueRange range = window.getPlot().getZoomer().getRange();
		double full = range.getFullRange().getSpan();

		new ZoomInAction(canvas).actionPerformed(null);
		double zoomedIn = range.getViewRange().getSpan();
		// One zoom-in step leaves 84% of the full span; a span of 100 would become 84.
		assertEquals(full * 0.84, zoomedIn, full * 1e-9);

		new ZoomOutAction(canvas).actionPerformed(null);
		assertTrue(range.getViewRange().getSpan() > zoomedIn);

		new ZoomInAction(canvas).actionPerformed(null);
		new ZoomResetAction(canvas).actionPerformed(null);
		// Reset must restore the full span exactly, hence the delta of 0.
		assertEquals(full, range.getViewRange().getSpan(), 0);
	}

	@Test
	public void scrollBarMovesTheViewAndKeepsTheFullRange() {
		TimeSeriesChartFrame window = open(prices("SCROLL"), new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB));
		ValueRange range = window.getPlot().getZoomer().getRange();
		double fullMin = range.getFullRange().getMin();
		double fullMax = range.getFullRange().getMax();
		new ZoomInAction(window.getChartPanel().getChart()).actionPerformed(null);
		double span = range.getViewRange().getSpan();

		ChartPanel panel = window.getChartPanel();
		// Value 0 puts the view at the start of the data; the view keeps its zoomed span within
		// one unit, and the full range stays exactly as it was.
		panel.scrollBar.setValue(0);

		assertEquals(fullMin, range.getViewRange().getMin(), 1);
		assertEquals(span, range.getViewRange().getSpan(), 1);
		assertEquals(fullMin, range.getFullRange().getMin(), 0);
		assertEquals(fullMax, range.getFullRange().getMax(), 0);
	}

	@Test
	public void aSingleNegativeXIsPaddedOnBothSides() {
		MathChart plot = new MathChart();
		DataGroupSerializer.addSeries(plot, new XYSeriesData("ONE", new double[] {-5}, new double[] {2}), false);
		Range full = plot.getZoomer().getRange().getFullRange();
		// A single point has zero span, yet the full range must still reach strictly past -5 on
		// both sides.
		assertTrue(full.getMin() < -5 && full.getMax() > -5);
	}

	@Test
	public void twoLayersOfAScaleArePaddedOnce() {
		MathChart plot = new MathChart();
		DataModel model = new DataModel();
		double[] x = {0, 1, 2};
		model.addLayer(new RenderLayer());
		model.addLayer(new RenderLayer());
		model.getLayers().get(0).addRenderer(new SeriesRenderer(new XYSeriesData("LOW", x, new double[] {10, 15, 20}), new LineStyle(), null));
		model.getLayers().get(1).addRenderer(new SeriesRenderer(new XYSeriesData("HIGH", x, new double[] {30, 35, 40}), new LineStyle(), null));
		plot.getPanes().get(0).addPlot(model);
		// Both layers share the y scale, so the range covers their union 10..40 with span 30, and
		// 2% of 30 gives the 0.6 per side. Padding each layer, or padding twice, would give bounds
		// other than 9.4 and 40.6.
		plot.getZoomer().computeRange();

		// 10..40 widened by 1% of the plot and 1% of the scale on each side: 0.6
		Range y = model.getTransform().getYRange();
		assertEquals(9.4, y.getMin(), 1e-9);
		assertEquals(40.6, y.getMax(), 1e-9);
	}

	@Test
	public void zoomToolShowsTheDraggedRange() {
		TimeSeriesChartFrame window = open(prices("ZOOMTOOL"), new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB));
		ChartCanvas canvas = window.getChartPanel().getChart();
		canvas.getToolState().setTool((Refreshable2) window.getToolBars()[0], new ZoomTool());
		Rectangle area = firstPane(window.getPlot()).getTitle().getBounds();
		ChartTransform t = firstPane(window.getPlot()).getPlots()[0].getTransform();
		// The drag runs leftwards, from the middle to a quarter of the width, so the pixel at 'to'
		// gives the smaller value. The expected bounds use the same transform and area as the
		// tool, which is why they compare with a delta of 0.
		int from = area.x + area.width / 2, to = area.x + area.width / 4, y = area.y + area.height / 2;
		double min = t.pixelToX(to, area), max = t.pixelToX(from, area);

		canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, from, y, 1, false,
				MouseEvent.BUTTON1));
		canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_RELEASED, 0, 0, to, y, 1, false, MouseEvent.BUTTON1));

		Range view = window.getPlot().getZoomer().getRange().getViewRange();
		assertEquals(min, view.getMin(), 0);
		assertEquals(max, view.getMax(), 0);
	}

	@Test
	public void hitTestFindsTheSeriesOnlyWhereItIsDrawn() {
		OhlcTimeSeries series = prices("HIT");
		TimeSeriesChartFrame window = open(series, new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB));
		Plot plot = window.getPlot();
		Pane pane = firstPane(plot);
		ChartTransform t = pane.getPlots()[0].getTransform();
		Rectangle area = pane.getTitle().getBounds();
		int x = (int) t.xToPixel(series.getX(20), area);
		// The point lies at bar 20's date and halfway between its open and close, inside the
		// candle body.
		int y = (int) t.yToPixel((series.getOpen(20) + series.getClose(20)) / 2, area);

		ChartHit[] hits = HitTestUtil.hitsAt(plot, x, y);
		assertEquals(1, hits.length);
		assertSame(pane.getPlots()[0].getLayers().get(0).getRenderers().get(0), ((SeriesHit) hits[0]).getElement());

		// Ten units above the bar's high nothing is drawn at that x, so no hit is expected.
		int above = (int) t.yToPixel(series.getHigh(20) + 10, area);
		assertEquals(0, HitTestUtil.hitsAt(plot, x, above).length);
	}

	@Test
	public void clickOnTheValueAxisCyclesItsScale() {
		TimeSeriesChartFrame window = open(prices("SCALE"), new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB));
		ChartCanvas canvas = window.getChartPanel().getChart();
		AxisBinding binding = firstPane(window.getPlot()).getEntries().get(0);
		Rectangle axis = binding.getAxisComponent().getBounds();
		ScaleCycleHandler handler = new ScaleCycleHandler(canvas);
		// Five clicks walk the cycle of four scales and show it wrapping back to SemiLogScale;
		// since the first click gives SemiLogScale, the chart starts from the linear scale.
		String[] expected = { SemiLogScale.class.getName(), InvertScale.class.getName(), InvertLogScale.class.getName(),
				LinearScale.class.getName(), SemiLogScale.class.getName() };
		for (String name : expected) {
			// The click lands two pixels inside the top-left corner of the axis component.
			handler.mouseClicked(new MouseEvent(canvas, MouseEvent.MOUSE_CLICKED, 0, 0, axis.x + 2, axis.y + 2, 1, false,
					MouseEvent.BUTTON1));
			assertEquals(name, binding.getPlot().getTransform().getYScale().getClass().getName());
		}
	}

	@Test
	public void dataGroupSerializerMadeWithoutArgumentsReadsBackWhatItWrote() throws Exception {
		OhlcTimeSeries series = prices("NOARG");
		// The subclass uses the no-argument constructor; its read hook hands back the very series
		// that was written, which the assertSame below checks.
		DataGroupSerializer serializer = new DataGroupSerializer() {
			protected void writeEntityExtra(Element entityElement, Series2 s) {}
			protected Series2 readEntityExtra(Element entityElement) { return series; }
		};
		RenderLayer layer = new RenderLayer();
		layer.addRenderer(new OhlcSeriesItem(series, new OhlcRenderer(), null));
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element model = (Element) doc.appendChild(doc.createElement("DataModel"));
		// Data groups are written as children of a bare DataModel element and read back from that
		// same element.
		serializer.writeDataGroups(model, layer);

		DataRenderer2 read = serializer.readDataGroups(model)[0].getRenderers().get(0);
		assertTrue(read.getStyle() instanceof OhlcRenderer);
		assertSame(series, read.getSeries());
	}

	@Test
	public void savedLayoutComesBackWithPanesStylesAndScales() throws Exception {
		OhlcTimeSeries series = prices("LAYOUT");
		DatasetStore data = DatasetManager.getDatasetStore();
		data.save(series);
		// The path follows from the identity: folder CHARTTEST and file LAYOUT with the dataset
		// extension.
		File saved = new File(new File(AppStartup.getAppDirectory(), "Data"), "CHARTTEST/LAYOUT.dataset");
		Properties colours = new Properties();
		colours.setProperty("theme", "Chart Test");
		colours.setProperty("chart.background.color", "10;20;30;255");
		AppServices.getThemeStore().save(new ChartTheme(new DatasetKey("Chart Test", "Chart Test", "Chart Test"), colours, null));
		// The theme name is filed upper-case, with '+' in place of the space.
		File themeFile = new File(new File(AppStartup.getAppDirectory(), "Theme"), "CHART+TEST/CHART+TEST.theme");
		try {
			TimeSeriesChartFrame window = open(series, new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB));
			Plot plot = window.getPlot();
			plot.setStyle((ChartTheme) AppServices.getThemeStore().load("Chart Test", "Chart Test"));
			// Creating the edit adds the second pane that get(1) below relies on.
			new AddWindowEdit(window.getChartPanel().getChart());
			firstPane(plot).getAxisLayout().setFixedSize(0.75);
			plot.getPanes().get(1).getAxisLayout().setFixedSize(0.25);
			DataModel model = firstPane(plot).getPlots()[0];
			model.getTransform().setYScale(new SemiLogScale());
			model.getLayers().get(0).getRenderers().get(0).setStyle(new OhlcRenderer());

			DrawingSerializer drawings = new DrawingSerializer();
			LayoutSerializer layouts = new LayoutSerializer(new ChartSerializer(new ChartDataHandler(drawings), drawings));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// The descriptor pairs the identity with the plot; the same bytes are read twice, once
			// for the identifier alone and once in full.
			layouts.write(new ChartDescriptor(series.getIdentity(), plot), out);

			assertEquals(series.getIdentity(), layouts.readIdentifier(new ByteArrayInputStream(out.toByteArray())));
			ChartDescriptor read = (ChartDescriptor) layouts.read(new ByteArrayInputStream(out.toByteArray()));
			Plot loaded = read.getChart();
			assertEquals(series.getIdentity(), read.getIdentity());
			assertTrue(loaded instanceof TimeSeriesChart);
			assertEquals("Chart Test", loaded.getStyle().getThemeName());
			assertEquals(2, loaded.getPanes().size());
			assertEquals(0.75, firstPane(loaded).getAxisLayout().getFixedSize(), 0);
			assertEquals(0.25, loaded.getPanes().get(1).getAxisLayout().getFixedSize(), 0);
			DataModel loadedModel = firstPane(loaded).getPlots()[0];
			assertTrue(loadedModel.getTransform().getYScale() instanceof SemiLogScale);
			DataRenderer2 renderer = loadedModel.getLayers().get(0).getRenderers().get(0);
			assertTrue(renderer.getStyle() instanceof OhlcRenderer);
			assertEquals(series.getIdentity(), renderer.getSeries().getIdentity());
			assertEquals(series.getItemCount(), ((Series) renderer.getSeries()).getItemCount());

			TimeSeriesChartFrame reopened = new TimeSeriesChartFrame();
			// A new window given the loaded plot must reuse it rather than build another.
			reopened.put(loaded, series);
			assertSame(loaded, reopened.getPlot());
			assertNotNull(reopened.getChartPanel().getChartModel());
		} finally {
			// Fails only when a file exists but cannot be deleted; each folder delete succeeds
			// only once the folder is empty.
			assertFalse(saved.isFile() && !saved.delete());
			saved.getParentFile().delete();
			assertFalse(themeFile.isFile() && !themeFile.delete());
			themeFile.getParentFile().delete();
		}
	}
}
