/*
 * QuoteServer: a stand-in for the three quote servers of the Data Downloader (Yahoo Finance,
 * Google Finance, Deutsche Bundesbank), for local runs and tests. Their real servers cannot be
 * reached here.
 *
 * It is an HTTP proxy: the program keeps its URLs as they are and reaches this server through
 * Tools > Network Options (Http Proxy Host 127.0.0.1, Http Proxy Port <port>), i.e. the
 * http.proxyHost/http.proxyPort properties. Each request ("GET http://ichart.finance.yahoo.com/
 * table.csv?s=... HTTP/1.1") is answered from the quote files in the quotes folder, one per symbol
 * (<SYMBOL>.csv, ISO dates, dot decimals): daily bars "Date,Open,High,Low,Close,Volume,Adj Close"
 * for Yahoo and Google, "Date,Value" series ("." = no value) for the Bundesbank. The symbol and
 * date range are taken from the request, the reply is in that source's format. A symbol without a
 * file gets 404 Not Found. The files are read on every request, so an added line is a new day.
 *
 * Start (from the project root):  java stubs/QuoteServer.java 8089 [quotes-folder]
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class QuoteServer {

	private static final DateTimeFormatter GOOGLE_REQUEST = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH);

	private static final DateTimeFormatter GOOGLE_REPLY = DateTimeFormatter.ofPattern("d-MMM-yy", Locale.ENGLISH);

	private static Path quotes;

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		quotes = Path.of(args.length > 1 ? args[1] : "stubs/quotes");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", QuoteServer::handle);
		server.start();
		System.out.println("QuoteServer: proxy on 127.0.0.1:" + port + ", quotes from " + quotes.toAbsolutePath());
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
		System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
		String reply;
		try {
			if (path.endsWith("/table.csv")) {
				reply = yahoo(query);
			} else if (path.endsWith("/finance/historical")) {
				reply = google(query);
			} else if (path.endsWith("/statistik_zeitreihen_download.php")) {
				reply = bundesbank(query);
			} else {
				reply = null;
			}
		} catch (RuntimeException e) {
			send(exchange, 400, "text/html", "<html><body>Bad Request: " + e + "</body></html>");
			return;
		}
		if (reply == null) {
			send(exchange, 404, "text/html", "<html><body>404 Not Found</body></html>");
		} else {
			send(exchange, 200, "text/csv", reply);
		}
	}

	/** Yahoo: s=symbol, a/b/c = from month (0-based)/day/year, d/e/f = to; newest row first. */
	private static String yahoo(Map<String, String> q) throws IOException {
		List<String[]> rows = read(q.get("s"), 7);
		if (rows == null) {
			return null;
		}
		LocalDate from = LocalDate.of(num(q, "c"), num(q, "a") + 1, num(q, "b"));
		LocalDate to = LocalDate.of(num(q, "f"), num(q, "d") + 1, num(q, "e"));
		StringBuilder out = new StringBuilder("Date,Open,High,Low,Close,Volume,Adj Close\n");
		for (int i = rows.size() - 1; i >= 0; i--) {
			String[] r = rows.get(i);
			if (inRange(r[0], from, to)) {
				out.append(String.join(",", r)).append('\n');
			}
		}
		return out.toString();
	}

	/** Google: q=[EXCHANGE:]symbol, startdate/enddate "Jan 05, 2010"; no Adj Close; newest row first. */
	private static String google(Map<String, String> q) throws IOException {
		String symbol = q.get("q");
		List<String[]> rows = read(symbol == null ? null : symbol.substring(symbol.lastIndexOf(':') + 1), 7);
		if (rows == null) {
			return null;
		}
		LocalDate from = LocalDate.parse(q.get("startdate"), GOOGLE_REQUEST);
		LocalDate to = LocalDate.parse(q.get("enddate"), GOOGLE_REQUEST);
		StringBuilder out = new StringBuilder("\uFEFFDate,Open,High,Low,Close,Volume\n");
		for (int i = rows.size() - 1; i >= 0; i--) {
			String[] r = rows.get(i);
			if (inRange(r[0], from, to)) {
				out.append(LocalDate.parse(r[0]).format(GOOGLE_REPLY));
				for (int c = 1; c <= 5; c++) {
					out.append(',').append(r[c]);
				}
				out.append('\n');
			}
		}
		return out.toString();
	}

	/** Bundesbank: tr=series code, from/until (empty = whole series); 5 header lines, ';' and decimal comma. */
	private static String bundesbank(Map<String, String> q) throws IOException {
		String code = q.get("tr");
		List<String[]> rows = read(code, 2);
		if (rows == null) {
			return null;
		}
		String from = q.getOrDefault("from", "");
		String until = q.getOrDefault("until", "");
		StringBuilder out = new StringBuilder();
		out.append(";").append(code).append('\n');
		out.append(";Stand-in series ").append(code).append('\n');
		out.append(";Einheit\n;Quelle\n;Stand\n");
		for (String[] r : rows) {
			if ((from.isEmpty() || r[0].compareTo(from) >= 0) && (until.isEmpty() || r[0].compareTo(until) <= 0)) {
				out.append(r[0]).append(';').append(r[1].equals(".") ? "." : r[1].replace('.', ',')).append(";\n");
			}
		}
		return out.toString();
	}

	/** Rows of quotes/<symbol>.csv below its header, or null when there is no such file of that width. */
	private static List<String[]> read(String symbol, int columns) throws IOException {
		if (symbol == null || !symbol.matches("[A-Za-z0-9._^-]+")) {
			return null;
		}
		Path file = quotes.resolve(symbol + ".csv");
		if (!Files.isRegularFile(file)) {
			return null;
		}
		List<String[]> rows = new ArrayList<>();
		for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
			if (!line.isBlank()) {
				rows.add(line.trim().split(","));
			}
		}
		if (rows.isEmpty() || rows.get(0).length != columns) {
			return null;
		}
		return rows.subList(1, rows.size());
	}

	private static boolean inRange(String date, LocalDate from, LocalDate to) {
		LocalDate d = LocalDate.parse(date);
		return !d.isBefore(from) && !d.isAfter(to);
	}

	private static int num(Map<String, String> q, String name) {
		return Integer.parseInt(q.get(name));
	}

	private static Map<String, String> parseQuery(String raw) {
		Map<String, String> map = new HashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return map;
	}

	private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
