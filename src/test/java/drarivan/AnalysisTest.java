/*
 * Runs the analysis groups and pages on fixed series and checks their reports by the words they
 * show. It covers the StatisticsGroup tabs, too-short and constant input, a geometric mean of many
 * prices, filter parameters kept over a rerun, a GARCH page, an EWMA estimate and a two-series
 * statistics window.
 */
package drarivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Test;

/**
 * The analyses run through their analyze paths; their reports are read back as plain words.
 */
public class AnalysisTest {

	/**
	 * Builds an AR(1) path y[t] = 0.6·y[t-1] + noise starting from y[0] = 0; the fixed seed 3
	 * makes every call with the same n return the same series, so reruns below see identical data.
	 */
	private static double[] ar1(int n) {
		Random random = new Random(3);
		double[] y = new double[n];
		for (int t = 1; t < n; t++)
			y[t] = 0.6 * y[t - 1] + random.nextGaussian();
		return y;
	}

	private static List<String> words(Object page) {
		// Result panels keep their report in a table, while other pages are the report panel
		// itself; tags become spaces before the split, so words in adjacent cells stay apart.
		HtmlReportPanel report = page instanceof ResultPanel ? ((ResultPanel) page).getTable() : (HtmlReportPanel) page;
		return Arrays.asList(report.getEditorPane().getText().replaceAll("<[^>]*>", " ").trim().split("\\s+"));
	}

	private static Object page(AnalysisGroup group, String title) {
		for (Object page : group.getPanels())
			if (((TitledPanel) page).getTitle().equals(title))
				return page;
		// A missing tab fails the test with its title as the message.
		throw new AssertionError(title);
	}

	@Test
	public void univariateTabsReportTheirTests() {
		StatisticsGroup group = new StatisticsGroup();
		group.analyze("AR", ar1(300));
		assertEquals("AR Statistics", group.getTitle());
		assertTrue(words(page(group, "PDF")).contains("Jarque-Bera"));
		assertTrue(words(page(group, "CDF")).contains("Kolmogorov-Smirnov"));
		assertTrue(words(page(group, "ICDF")).contains("Std."));
		assertTrue(words(page(group, "Kernel Density")).contains("Estimation"));
		assertTrue(words(page(group, "Q-Q Plot")).contains("Q-Q"));
		assertTrue(words(page(group, "Summary")).contains("300"));
		// Strong autocorrelation: the Ljung-Box p-value of lag 1 is the upper tail, near 0.
		List<String> correlogram = words(page(group, "Correlogram"));
		// Takes the fifth word after the first p-Value heading as the lag-1 entry; the offset
		// depends on the report's column layout.
		assertEquals("0.000000", correlogram.get(correlogram.indexOf("p-Value") + 5));
	}

	@Test
	public void tooShortSeriesOnlyClearsTheCharts() {
		StatisticsGroup group = new StatisticsGroup();
		// One value is too few for the tests, so the CDF page shows no Kolmogorov-Smirnov line,
		// while the summary still lists its observations.
		group.analyze("One", new double[] {1.0});
		assertFalse(words(page(group, "CDF")).contains("Kolmogorov-Smirnov"));
		assertTrue(words(page(group, "Summary")).contains("Observations"));
	}

	@Test(timeout = 20000)
	public void identicalValuesDoNotHangTheCharts() {
		StatisticsGroup group = new StatisticsGroup();
		// Three equal values have zero spread; the timeout catches a density or chart step that
		// never ends on such input.
		group.analyze("Flat", new double[] {2, 2, 2});
		assertTrue(words(page(group, "Kernel Density")).contains("Estimation"));
	}

	@Test
	public void geometricMeanOfManyPrices() {
		double[] prices = new double[300];
		Arrays.fill(prices, 100);
		SummaryStatisticsReport report = new SummaryStatisticsReport();
		report.analyze("P", prices);
		List<String> w = words(report);
		// A plain product of 300 prices of 100 would be 1e600, past the double range, so reading
		// back 100 shows the mean avoids that overflow; the value is the second word after
		// Geometric.
		assertEquals(100, Double.parseDouble(w.get(w.indexOf("Geometric") + 2)), 1e-9);
	}

	@Test
	public void filtersKeepTheirParameterOnRerun() {
		HodrickPrescottAnalysis hp = new HodrickPrescottAnalysis();
		hp.analyze("AR", ar1(50));
		// Parameters are set by their short keys, and the second analyze must keep them rather
		// than restore the defaults.
		hp.getParameterEntry("LAM").setValue(100L);
		hp.analyze("AR", ar1(50));
		assertEquals(100L, hp.getValue("LAM"));
		FractionalDifferenceAnalysis fd = new FractionalDifferenceAnalysis();
		fd.analyze("AR", ar1(50));
		fd.getParameterEntry("ORD").setValue(0.3);
		fd.analyze("AR", ar1(50));
		assertEquals(0.3, fd.getValue("ORD"));
	}

	@Test
	public void garchKeepsTheForecastSample() {
		UnivariateGarchGroup group = new UnivariateGarchGroup();
		group.analyze("AR", ar1(300));
		GarchModel model = (GarchModel) page(group, "GARCH");
		model.getParameterEntry("FS").setValue(5L);
		assertEquals(5L, model.getValue("FS"));
		List<String> report = words(model);
		assertTrue(report.contains("Omega"));
		assertTrue(report.contains("Durbin-Watson"));
	}

	@Test
	public void ewmaReportsItsEstimate() {
		EwmaAnalysis ewma = new EwmaAnalysis();
		ewma.analyze("AR", ar1(100));
		assertTrue(words(ewma).contains("Alpha"));
	}

	@Test
	public void crossPlotReportsCovariance() {
		StatisticsWindow window = new StatisticsWindow();
		window.updateData("X", "Y", new double[] {1, 2, 3, 4}, new double[] {1, 3, 2, 4});
		assertEquals("X, Y - Statistics", window.getTitle());
		List<String> report = words(window.getPanels().get(0));
		// Sample covariance: deviations from the mean 2.5 give products 2.25, -0.25, -0.25 and
		// 2.25, which sum to 4 and are divided by n-1 = 3. Each variance is 5, so the correlation
		// is 4/5 = 0.8.
		assertEquals(4 / 3.0, Double.parseDouble(report.get(report.indexOf("Covariance") + 1)), 1e-12);
		assertEquals(0.8, Double.parseDouble(report.get(report.indexOf("Correlation") + 1)), 1e-12);
	}
}
