package drarivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * The 20 registered indicators on a short OHLC series, created through the registry by the
 * factory that binds their parameters (closes 10 11 13 12 14 15 13 16; open = close - 0.5,
 * high = close + 1, low = close - 1, volume 100 + i; the last bar has open 16.2 and high 17.5).
 */
public class IndicatorsTest {
	private static final double[] CLOSE = { 10, 11, 13, 12, 14, 15, 13, 16 };
	/**
	 * series() fills these dates as it adds bars, so d[i] stays null until a series of more than i
	 * bars is built.
	 */
	private final Date[] d = new Date[CLOSE.length];

	private OhlcTimeSeries series(int n) {
		OhlcTimeSeries s = new OhlcTimeSeries();
		s.setName("X");
		for (int i = 0; i < n; i++) {
			// Bars are one day, 86400000 ms, apart.
			d[i] = new Date(1700000000000L + i * 86400000L);
			boolean last = i == CLOSE.length - 1;
			s.addItem(new OhlcBar(d[i], last ? 16.2 : CLOSE[i] - 0.5, last ? 17.5 : CLOSE[i] + 1, CLOSE[i] - 1, CLOSE[i], 100 + i));
		}
		return s;
	}

	private static IndicatorApi create(AbstractTimeSeries s, String name, Object... params) {
		return new IndicatorFactory().create(name, s, DataField.create("Default", DataTypes2.doubleType), params);
	}

	private static List overlay(IndicatorApi indicator, int i) {
		return ((OverlayList) ((RenderLayer) indicator).getOverlays().get(i)).getElements();
	}

	@Test
	public void barByBarIndicators() {
		OhlcTimeSeries s = series(8);
		assertEquals(20, AppServices.getIndicatorRegistry().getIndicatorNames().length);
		// (15 + 13 + 16) / 3.
		assertEquals(44 / 3.0, create(s, "SMA", 3).getValue("SMA", d[7]), 1e-9);
		// a = 0.5: 10, 10.5, 11.75, 11.875, 12.9375, 13.96875, 13.484375, 14.7421875
		assertEquals(14.7421875, create(s, "EMA", 3).getValue("EMA", d[7]), 1e-9);
		// fast EMA(1) = close, slow EMA(3): MACD 0, 0.5, 1.25; signal EMA(3) 0, 0.25, 0.75
		IndicatorApi macd = create(s, "MACD", 1, 3, 3);
		assertEquals(1.25, macd.getValue("MACD", d[2]), 1e-9);
		assertEquals(0.5, macd.getValue("Histogram", d[2]), 1e-9);
		// setup() ran: histogram drawn as bars, zero level added
		DataRenderer2 histogram = (DataRenderer2) ((RenderLayer) macd).getRenderers().get(0);
		assertTrue(histogram.getSeries().getName().startsWith("Histogram") && histogram.getStyle() instanceof StepStyle);
		assertEquals(1, overlay(macd, 0).size());
		// gains 2 + 1, loss 1 over 3 changes: 100 - 100 / (1 + 3); then gains 3 + 1, loss 2
		IndicatorApi rsi = create(s, "RSI", 3, 30, 70);
		assertEquals(75, rsi.getValue("RSI", d[3]), 1e-9);
		assertEquals(200 / 3.0, rsi.getValue("RSI", d[7]), 1e-9);
		assertEquals(2, overlay(rsi, 0).size());
		// The close now minus the close three bars back: 16 - 14.
		assertEquals(16 - 14, create(s, "Momentum", 3).getValue("Momentum", d[7]), 1e-9);
		// From 13 to 16 is a rise of 3 / 13, in percent.
		assertEquals(300 / 13.0, create(s, "Percentage Change", 1).getValue("Percentage Change", d[7]), 1e-9);
		// SMA 44/3 plus 2 sample deviations of 15, 13, 16 (sqrt(7/3))
		assertEquals(44 / 3.0 + 2 * Math.sqrt(7 / 3.0), create(s, "Bollinger Bands", 3, 2, false).getValue("Upper-Band", d[7]), 1e-9);
		// Deviations 1/3, -5/3 and 4/3 square to 14/3, divided by n - 1 = 2.
		assertEquals(Math.sqrt(7 / 3.0), create(s, "Standard Deviation", 3).getValue("Standard Deviation", d[7]), 1e-9);
		// lows 12 11 13 14 12, highs 14 13 15 16 14, close 13: (13 - 11) / (16 - 11)
		IndicatorApi stochastic = create(s, "Stochastic Oscillator", 5, 3);
		assertEquals(40, stochastic.getValue("%K", d[6]), 1e-9);
		// %D averages the last three %K values; bars 4 and 5 give 250/3 each.
		assertEquals((250 / 3.0 + 250 / 3.0 + 40) / 3, stochastic.getValue("%D", d[6]), 1e-9);
		// Volume is 100 + i, so 107 at the last bar.
		assertEquals(107, create(s, "Volume").getValue("Volume", d[7]), 1e-9);
		// equally spaced x against 15, 13, 16: r = 1 / sqrt(2 * 14/3)
		IndicatorApi rSquared = create(s, "R-Squared", 3);
		// Squaring r gives 3/28.
		assertEquals(3 / 28.0, rSquared.getValue("R-Squared", d[7]), 1e-7);
		assertEquals(3, overlay(rSquared, 0).size());
	}

	@Test
	public void candlestickPatterns() {
		// star boxes at bars 3, 4, 6 and 7; the last bar is a doji below its mid-range (sell warning)
		IndicatorApi patterns = create(series(8), "Candlestick Patterns", 15, true, true, true, true, true, true);
		// The pattern series holds 16, the last close.
		assertEquals(16, patterns.getValue("Candlestick Patterns", d[7]), 0);
		List shapes = overlay(patterns, 0);
		assertEquals(4, shapes.size());
		assertTrue(shapes.get(0) instanceof RectangleShape);
		assertEquals(1, overlay(patterns, 1).size());
		// a last doji whose body 16.2..16.3 straddles its mid-range 16.25 gets the hold warning alone
		OhlcTimeSeries s = series(7);
		// d[7] was set by the series(8) call above, since series(7) alone leaves it null.
		s.addItem(new OhlcBar(d[7], 16.3, 17.5, 15, 16.2, 107));
		assertEquals(1, overlay(create(s, "Candlestick Patterns", 15, true, true, true, true, true, true), 1).size());
	}

	@Test
	public void wholeSeriesIndicators() {
		OhlcTimeSeries s3 = series(3);
		// lambda 1, three points: trend = y - K'(Ky) / 7 with Ky = 10 - 22 + 13 = 1
		assertEquals(11 + 2 / 7.0, create(s3, "Hodrick-Prescott-Trend", 1.0).getValue("HP-Trend", d[1]), 1e-9);
		// The cycle is the close minus the trend: 13 - (13 - 1/7).
		assertEquals(1 / 7.0, create(s3, "Hodrick-Prescott-Cycle", 1.0).getValue("HP-Cycle", d[2]), 1e-9);
		// phi = gamma1 / gamma0 = -1/42; fitted 34/3 + phi * (10 - 34/3)
		assertEquals(34 / 3.0 + 4 / 126.0, create(s3, "Autoregression [Yule-Walker]", 1).getValue("AR", d[1]), 1e-9);
		// weights 1, -0.5, -0.125
		assertEquals(6.25, create(s3, "Fractional Differencing", 0.5).getValue("Fractional Difference", d[2]), 1e-9);
		// With alpha 0.2: 10, then 10.2, then 10.2 + 0.2 * (13 - 10.2) = 10.76.
		assertEquals(10.76, create(s3, "Exponential Smoothing", 0.2).getValue("Exponential Smoothing", d[2]), 1e-9);
		OhlcTimeSeries s = series(8);
		// a tiny bandwidth leaves each point its own value
		assertEquals(12, create(s, "Normal Kernel Regression", 1e-6).getValue("Kernel Regression", d[3]), 1e-9);
		// quadratic (3 coefficients) through 12 14 15 13 16 at day 4: 534/35
		assertEquals(534 / 35.0, create(s, "Moving Regression", 5, 3).getValue("Moving Regression", d[7]), 1e-6);
		// line through 15 13 16: slope 0.5 per day, per millisecond times 1e8
		assertEquals(0.5 / 0.864, create(s, "Moving Regression Slope", 3, 2).getValue("Moving Regression Slope", d[7]), 1e-9);
	}

	@Test
	public void emptySeriesGivesAnEmptyDataset() {
		// An empty series yields no values rather than an exception.
		assertEquals(0, MenuFrameListener.createDataset(new OhlcTimeSeries()).getYValues().length);
	}
}
