/*
 * Saves a two-item dataset of each of the five series classes into a temporary folder. A second
 * store is then opened on the same folder, its index rebuilt only from the files, and each loaded
 * dataset's class, key, metadata, name, fields and formatted values are compared with what was
 * saved. Ids and groups come back upper-case, and lookups ignore case. A second test checks that a
 * text value holding the row delimiter stays one column.
 */
package drarivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

/**
 * Saves one dataset of each type through the folder store, rebuilds the index from the files
 * and loads the datasets back.
 */
public class DatasetStoreTest {

	/**
	 * Local midnight of day d through the deprecated year-offset constructor; only the day changes
	 * between items.
	 */
	private static Date day(int d) {
		return new Date(110, 0, d);
	}

	/**
	 * Each class is registered so the format can rebuild that type on load; both stores get the
	 * same setup so the second reads what the first wrote.
	 */
	private static DatasetStore newStore(File dir) {
		DatasetXmlFormat format = new DatasetXmlFormat();
		for (Class type : new Class[] { OhlcTimeSeries.class, IntradaySeries.class, TimeSeriesData.class,
				XYSeriesData.class, HistogramData.class })
			format.register(type);
		return new DatasetStore(dir, "dataset", format);
	}

	@Test
	public void roundTripOfEveryDatasetType() throws Exception {
		File dir = Files.createTempDirectory("store").toFile();
		AbstractSeries[] datasets = { new OhlcTimeSeries(), new IntradaySeries(), new TimeSeriesData(),
				new XYSeriesData(), new HistogramData() };
		datasets[0].addItem(new OhlcBar(day(4), 30.5, 31.2, 30.1, 30.9, 38000000));
		datasets[0].addItem(new OhlcBar(day(5), 30.9, 31.0, 30.2, 30.4, 41000000));
		// Intraday keys are offsets in milliseconds from that midnight, one with a 500 ms
		// fraction.
		datasets[1].addItem(new Quote(new Date(day(4).getTime() + 34200500L), 12.25));
		datasets[1].addItem(new Quote(new Date(day(4).getTime() + 34260000L), 12.5));
		datasets[2].addItem(new TimeValueItem(day(4), 1.5));
		datasets[2].addItem(new TimeValueItem(day(5), -2.25));
		datasets[3].addItem(new XYDataItem(1d, 0.5));
		datasets[3].addItem(new XYDataItem(2d, 0.75));
		datasets[4].addItem(new HistogramBin(-1, 0, 3));
		datasets[4].addItem(new HistogramBin(0, 1, 5));

		DatasetStore store = newStore(dir);
		for (AbstractSeries dataset : datasets) {
			DatasetKey key = new DatasetKey("ds " + dataset.getSeriesType(), "test", "Test " + dataset.getSeriesType());
			key.getMetadata().put("symbol", "S" + dataset.getSeriesType());
			dataset.setIdentity(key);
			dataset.setName("Label " + dataset.getSeriesType());
			store.save(dataset);
		}

		DatasetStore reopened = newStore(dir);
		// The reopened store starts with no index; reindex builds it from the files alone.
		reopened.reindex();
		assertEquals("[TEST]", reopened.getGroups().toString());
		assertEquals(5, reopened.getIds("Test").size());
		// An unknown id gives null rather than an exception.
		assertNull(reopened.load("missing", "test"));

		for (AbstractSeries saved : datasets) {
			String id = "DS " + saved.getSeriesType();
			assertEquals("Test " + saved.getSeriesType(), reopened.getDescription(id, "TEST"));
			Dataset loaded = (Dataset) reopened.load(id, "test");
			assertEquals(saved.getClass(), loaded.getClass());
			assertEquals(saved.getIdentity(), loaded.getIdentity());
			assertEquals("S" + saved.getSeriesType(), loaded.getIdentity().getMetadata().get("SYMBOL"));
			assertEquals("Label " + saved.getSeriesType(), loaded.getName());
			assertEquals(Arrays.asList(saved.getFields()), Arrays.asList(loaded.getFields()));
			assertEquals(2, loaded.getItemCount());
			for (int i = 0; i < 2; i++) {
				DataItem item = ((Dataset) saved).getDataItem(i);
				assertEquals(item.getKey(), loaded.getDataItem(i).getKey());
				assertEquals(item.formatValues(), loaded.getDataItem(i).formatValues());
			}
		}
		// The group becomes a folder and the space in the id is written as '+', followed by the
		// extension given to the store.
		assertTrue(new File(dir, "TEST/DS+OHLC.dataset").isFile());
	}

	@Test
	public void textValueHoldingTheDelimiterSplitsBackIntoOneColumn() throws Exception {
		TimeSeriesData series = new TimeSeriesData();
		TimeValueItem item = new TimeValueItem(day(4), 1.5);
		item.setValue(new DataField("NOTE", DataTypes2.stringType), "a;b");
		series.addItem(item);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new DatasetXmlFormat().write(series, out);

		// the reader splits each row by the delimiter stored in the Data element
		Element data = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(out.toByteArray())).getElementsByTagName("Data").item(0);
		// The three columns are the key and two values; the ';' inside the note must not split it.
		String[] row = SidePanelListener.splitString(data.getTextContent().trim(), data.getAttribute("columnDelimiter").charAt(0));
		assertEquals(3, row.length);
		assertTrue(Arrays.asList(row).contains("a;b"));
	}
}
