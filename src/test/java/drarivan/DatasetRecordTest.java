package drarivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Assume;
import org.junit.Test;

/**
 * Records, their metadata map and the editable table view of a dataset.
 */
public class DatasetRecordTest {

	static {
		// a refused edit reports in a message box; headless, that box throws instead of waiting
		System.setProperty("java.awt.headless", "true");
	}

	/**
	 * Year 110 is 2010 and month 0 is January, so this is 2010-01-04.
	 */
	private static final Date DAY = new Date(110, 0, 4);

	@Test
	public void recordsCopyCompareAndDefaultLikeValues() throws Exception {
		TimeValueItem item = new TimeValueItem(DAY, 1.5);
		// Changing the clone leaves the original at 1.5, so the two do not share their values.
		TimeValueItem copy = (TimeValueItem) item.clone();
		copy.setValue(item.getField(), Double.valueOf(2));
		assertEquals(1.5, ((Number) item.getValue(item.getField())).doubleValue(), 0);

		// The set gets three items but holds two, because records with equal key and value are
		// equal.
		assertEquals(2, new HashSet<Object>(Arrays.asList(item, new TimeValueItem(DAY, 1.5), copy)).size());
		// A field the record lacks yields the given default.
		assertEquals("none", item.getValueOrDefault(OhlcBar.OPEN, "none"));
	}

	@Test
	public void metadataKeysAreRemovedWhateverTheirCase() {
		KeyValueMap map = new KeyValueMap();
		map.put("Symbol", "ACME");
		// Lookups ignore case and surrounding spaces.
		assertEquals("ACME", map.remove(" symbol "));
		assertNull(map.get("SYMBOL"));
	}

	@Test
	public void barWithoutALowIsRefused() {
		Map<DataField, String> values = new HashMap<DataField, String>();
		for (DataField field : new DataField[] { OhlcBar.OPEN, OhlcBar.HIGH, OhlcBar.CLOSE, OhlcBar.VOLUME })
			values.put(field, "10");
		OhlcTimeSeries series = new OhlcTimeSeries();
		// A bar without a LOW value is refused, and nothing is added.
		assertFalse(series.addItemFromMap("2010-01-04", values));
		assertEquals(0, series.getItemCount());
	}

	@Test
	public void refusedKeyEditKeepsTheRow() {
		// with a screen in use the message box would wait for a click
		Assume.assumeTrue(GraphicsEnvironment.isHeadless());
		TimeSeriesData series = new TimeSeriesData();
		series.addItem(new TimeValueItem(DAY, 1.5));
		try {
			// "abc" cannot be read as the date key in column 0. The row keeps its old date and
			// value.
			new DatasetTableModel(series).setValueAt("abc", 0, 0);
		} catch (HeadlessException e) {
			// the format message
		}
		assertEquals(1, series.getItemCount());
		assertEquals(DAY, series.getDataItem(0).getKey());
		assertEquals(1.5, series.getY(0), 0);
	}
}
