/*
 * Drives a CSV import through ImportTextDialog, its DelimitedDataPanel preview and
 * DataImportAction into an OHLC dataset. It also checks that a column conversion follows a moved
 * table column, and checks CsvExporter output. The import test swaps DatasetManager's cached store
 * for one in a temporary directory and restores it in a finally block.
 */
package drarivan;

import static org.junit.Assert.assertEquals;

import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Assume;
import org.junit.Test;

/**
 * Imports a small CSV file into a dataset through the import dialog and its action, and exports a
 * series as CSV.
 */
public class CsvImportExportTest {

	static {
		// the import reports its result in a message box; headless, that box throws instead of
		// waiting for a click
		System.setProperty("java.awt.headless", "true");
	}

	@Test
	public void importAddsValidRowsAndSavesTheDataset() throws Exception {
		// with a screen already in use the message box would wait for a click
		Assume.assumeTrue(GraphicsEnvironment.isHeadless());
		File dir = Files.createTempDirectory("import").toFile();
		DatasetXmlFormat format = new DatasetXmlFormat();
		format.register(OhlcTimeSeries.class);
		// The store keeps files with the dataset extension in the temporary directory;
		// OhlcTimeSeries is registered so that load can rebuild the saved series.
		DatasetStore store = new DatasetStore(dir, "dataset", format);
		Field cached = DatasetManager.class.getDeclaredField("datasetStore");
		cached.setAccessible(true);
		Object programStore = cached.get(null);
		cached.set(null, store);
		try {
			importInto(store);
		} finally {
			cached.set(null, programStore);
		}
	}

	private void importInto(DatasetStore store) throws Exception {

		OhlcTimeSeries dataset = new OhlcTimeSeries();
		dataset.setIdentity(new DatasetKey("msft", "eod"));
		String csv = "exported by hand\n"
				+ "Date,Open,High,Low,Close,Volume\n"
				+ "\"2010-01-04\",\"30.62\",\"31.10\",\"30.59\",\"30.95\",\"38409100\"\n"
				+ "\"2010-01-05\",\"30.85\",\"31.10\",\"30.64\",\"30.96\",\"49749600\"\n"
				// high below low: the bar is rejected and counted as invalid
				+ "\"2010-01-06\",\"30.88\",\"30.10\",\"30.52\",\"30.77\",\"58182400\"\n";
		ImportTextDialog dialog = new ImportTextDialog(dataset, new ByteArrayInputStream(csv.getBytes()));
		DelimitedDataPanel preview = dialog.getCsvPreview();
		preview.delimiterOption.setValue(",");
		preview.textQualifierOption.setValue("\"");
		// Skipping one row drops the free-text first line, leaving the three quoted data rows that
		// the row count checks.
		preview.skipFirstRowsOption.setValue(Long.valueOf(1));
		CsvTableModel table = preview.getTableModel();
		assertEquals(3, table.getRowCount());
		table.parseDates(0, Locale.US, "yyyy-MM-dd");
		for (int column = 1; column < 6; column++)
			table.parseNumbers(column, Locale.US);

		List<String> order = Arrays.asList("DATE", "OPEN", "HIGH", "LOW", "CLOSE", "VOLUME");
		DataField[] columns = dialog.getColumns();
		for (int j = 0; j < columns.length; j++)
			dialog.getMappings()[j].setValue(Long.valueOf(order.indexOf(columns[j].getName())));
		try {
			new DataImportAction(dialog).actionPerformed(null);
		} catch (HeadlessException e) {
			// the "New Rows Imported" message
		}

		// Both the dataset in memory and the copy loaded from the store hold the two valid bars;
		// the load uses upper-case names for the lower-case identity set above.
		assertEquals(2, dataset.getItemCount());
		assertEquals(30.95, dataset.getClose(0), 0);
		assertEquals(49749600d, ((OhlcBar) dataset.getItem(1)).getVolume(), 0);
		OhlcTimeSeries saved = (OhlcTimeSeries) store.load("MSFT", "EOD");
		assertEquals(2, saved.getItemCount());
		assertEquals(new Date(110, 0, 5), saved.getDate(1));
	}

	@Test
	public void columnActionConvertsTheColumnDraggedToTheSelectedPlace() throws Exception {
		String csv = "Date;Open\n2010-01-04;30.62\n";
		DelimitedDataPanel preview = new ImportTextDialog(new OhlcTimeSeries(), new ByteArrayInputStream(csv.getBytes())).getCsvPreview();
		// Model column 1 now shows as view column 0, so selecting view column 0 must convert model
		// column 1: the number becomes a Double and the date text stays a String.
		preview.table.moveColumn(1, 0);
		preview.table.setColumnSelectionInterval(0, 0);
		new TableColumnActions(preview).onResult(new Statistics(null, 0));
		assertEquals(Double.valueOf(30.62), preview.getTableModel().getValueAt(0, 1));
		assertEquals("2010-01-04", preview.getTableModel().getValueAt(0, 0));
	}

	@Test
	public void exportWritesHeaderAndRows() throws Exception {
		TimeSeriesData series = new TimeSeriesData("rates");
		series.addItem(new TimeValueItem(new Date(110, 0, 4), 1.25));
		series.addItem(new TimeValueItem(new Date(110, 0, 5, 12, 30), -0.5));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new CsvExporter().export(series, out);
		// Values are separated by semicolons and each line ends with the platform separator; a
		// date at midnight prints only the day, while one with a time of day adds hh:mm:ss.
		assertEquals(String.format("DATE;VALUE%n2010-01-04;1.25%n2010-01-05 12:30:00;-0.5%n"), out.toString());
	}
}
