/*
 * Starts a local HTTP server as a separate Java process on a free port and points the JVM's HTTP
 * proxy properties at it, so each download source fetches its quotes from that process. The series
 * tests call a source's download directly and check its status text and the bars added, including
 * a second call that adds only new days. The last test runs the download frame's thread over
 * datasets saved in the shared store and reads each row's status from its table. Class setup must
 * finish before any test, and teardown clears the properties before killing the process.
 */
package drarivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Date;

import javax.swing.JTable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Downloads through the three sources from the quote server stand-in (stubs/QuoteServer.java),
 * reached as the HTTP proxy the way Network Options sets it.
 */
public class DataDownloaderTest {

	/**
	 * Handle of the server process, set once in startServer and destroyed in stopServer.
	 */
	private static Process server;

	@BeforeClass
	public static void startServer() throws Exception {
		int port;
		// Port 0 makes the system pick a free port; the socket is closed at once so the child
		// process can bind that same port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		// Runs the server source file with the java launcher of the JVM running the tests, passing
		// the port as its only argument; its output and errors go together to a log file under
		// target.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/QuoteServer.java", "" + port)
				.redirectErrorStream(true).redirectOutput(new File("target/quote-server.log")).start();
		// Waits for the server by trying to connect every 100 ms over attempts 0 to 300, about 30
		// seconds; after that the last connection error is thrown and the class fails to start.
		for (int i = 0; ; i++) {
			try (Socket s = new Socket("127.0.0.1", port)) {
				break;
			} catch (java.io.IOException e) {
				if (i == 300) throw e;
				Thread.sleep(100);
			}
		}
		// Set only once the server answers, so HTTP connections that use the default proxy
		// settings go to this port from the first test on.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + port);
	}

	@AfterClass
	public static void stopServer() {
		// Cleared before the process dies so later code in the same JVM does not send HTTP through
		// a port nobody listens on.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.destroy();
	}

	/**
	 * The key's group is EOD. The metadata entry is the symbol a source looks up, and a null
	 * metadata name leaves the key without one.
	 */
	private static OhlcTimeSeries ohlc(String id, String metadata, String symbol) {
		OhlcTimeSeries series = new OhlcTimeSeries();
		DatasetKey key = new DatasetKey(id, "EOD");
		if (metadata != null) key.getMetadata().put(metadata, symbol);
		series.setIdentity(key);
		return series;
	}

	private static OhlcBar bar(AbstractTimeSeries series, int i) {
		return (OhlcBar) series.getItem(i);
	}

	@Test
	public void yahooTakesCloseNotAdjCloseAndSecondDownloadAddsOnlyNewDays() throws Exception {
		OhlcTimeSeries series = ohlc("ACME", "SYMBOL", "ACME");
		YahooFinanceSource source = new YahooFinanceSource();
		assertEquals("Successful ( 15 items added )",
				source.download(series, java.sql.Date.valueOf("1900-01-01"), java.sql.Date.valueOf("2026-11-13")));
		assertEquals(java.sql.Date.valueOf("2026-10-26"), bar(series, 0).getDate());
		assertEquals(41.63, bar(series, 0).getClose(), 1e-9);
		assertEquals(274000, bar(series, 0).getVolume(), 1e-9);
		// from = the last stored day, as DownloadThread asks
		assertEquals("Successful ( 10 items added )", source.download(series, bar(series, 14).getDate(), new Date()));
		// Starting at the last stored day, that day is not added twice: 15 + 10 = 25 bars, so the
		// newest sits at index 24.
		assertEquals(java.sql.Date.valueOf("2026-11-27"), bar(series, 24).getDate());
		assertEquals(37.92, bar(series, 24).getClose(), 1e-9);
	}

	@Test
	public void googleDownloadsTheDateRange() throws Exception {
		// This source reads its own metadata name, holding an exchange-qualified symbol; the five
		// days requested come back as indices 0 to 4.
		OhlcTimeSeries series = ohlc("BOLT", "GOOGLE-SYMBOL", "NYSE:BOLT");
		assertEquals("Successful ( 5 items added )", new GoogleFinanceSource().download(series,
				java.sql.Date.valueOf("2026-11-23"), java.sql.Date.valueOf("2026-11-27")));
		assertEquals(java.sql.Date.valueOf("2026-11-23"), bar(series, 0).getDate());
		assertEquals(116.84, bar(series, 4).getClose(), 1e-9);
		assertEquals(819000, bar(series, 4).getVolume(), 1e-9);
	}

	@Test
	public void bundesbankReadsDecimalCommaAndSkipsMissingValues() throws Exception {
		TimeSeriesData series = new TimeSeriesData();
		DatasetKey key = new DatasetKey("EURUSD", "Bundesbank");
		key.getMetadata().put("TIMESERIES", "BBK01.XX0001");
		series.setIdentity(key);
		BundesbankSource source = new BundesbankSource();
		// 25 days, one of them "." (no value); the whole series comes every time
		assertEquals("Successful ( 24 items added )", source.download(series, java.sql.Date.valueOf("1900-01-01"), new Date()));
		TimeValueItem first = (TimeValueItem) series.getItem(0);
		assertEquals(1.0804, ((Number) first.getValue(first.getField())).doubleValue(), 1e-9);
		// Using the first item's day as the start still returns the whole series, and since every
		// day is already stored nothing is added.
		assertEquals("Successful ( 0 items added )", source.download(series, first.getDate(), new Date()));
	}

	@Test
	public void downloadThreadReportsEachDatasetAndSavesTheBars() throws Exception {
		// The shared store writes real files under the application directory; the finally block
		// deletes them and reindexes so the removed ids leave the index.
		DatasetStore store = DatasetManager.getDatasetStore();
		store.save(ohlc("DLTEST-OK", "SYMBOL", "CRUX"));
		store.save(ohlc("DLTEST-NOSYMBOL", null, null));
		store.save(ohlc("DLTEST-UNKNOWN", "SYMBOL", "NOSUCH"));
		try {
			DataDownloaderFrame frame = new DataDownloaderFrame();
			frame.setSources(new TimeSeriesSource[] {new YahooFinanceSource()});
			// run() is called on this thread rather than started, so the table is filled and the
			// bars saved when it returns.
			frame.getDownloadThread().run();
			assertEquals("Successful ( 25 items added )", status(frame.table, "DLTEST-OK"));
			assertEquals("The dataset description 'SYMBOL' is not found.", status(frame.table, "DLTEST-NOSYMBOL"));
			// An unknown symbol surfaces as the text of the exception the fetch raised, starting
			// with its class name.
			assertTrue(status(frame.table, "DLTEST-UNKNOWN").startsWith("java.io.FileNotFoundException"));
			// Loading back proves the thread saved the 25 bars, not only reported them.
			assertEquals(25, ((Series) store.load("DLTEST-OK", "EOD")).getItemCount());
		} finally {
			for (String id : new String[] {"DLTEST-OK", "DLTEST-NOSYMBOL", "DLTEST-UNKNOWN"})
				new File(AppStartup.getAppDirectory(), "Data/EOD/" + id + ".dataset").delete();
			store.reindex();
		}
	}

	/**
	 * Column 0 holds the dataset id and column 3 its status; null is returned when no row has that
	 * id.
	 */
	private static String status(JTable table, String id) {
		for (int i = 0; i < table.getRowCount(); i++)
			if (table.getValueAt(i, 0).equals(id)) return (String) table.getValueAt(i, 3);
		return null;
	}
}
