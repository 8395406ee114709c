package drarivan;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

/**
 * Aggregates daily bars into monthly bars; each bar starts at the start of its month.
 */
public class PeriodicityTest {

	@Test
	public void monthlyBarsStartOnTheFirstOfTheMonth() {
		OhlcTimeSeries series = new OhlcTimeSeries();
		// The deprecated Date constructor counts years from 1900 and months from 0.
		series.addItem(new OhlcBar(new Date(110, 0, 4), 10, 12, 9, 11, 100));
		series.addItem(new OhlcBar(new Date(110, 0, 29), 11, 15, 10, 14, 200));
		series.addItem(new OhlcBar(new Date(110, 2, 1), 14, 14, 8, 9, 50));
		// Bars already added are regrouped when the periodicity is assigned.
		series.assign(Periodicity.MONTH, 1);

		// February holds no bar and gets none
		assertEquals(2, series.getPointCount());
		assertEquals(new Date(110, 0, 1), series.getDate(0));
		// The open comes from the first bar, the extremes span both bars, and the close comes from
		// the last bar.
		assertEquals(10, series.getOpen(0), 0);
		assertEquals(15, series.getHigh(0), 0);
		assertEquals(9, series.getLow(0), 0);
		assertEquals(14, series.getClose(0), 0);
		assertEquals(new Date(110, 2, 1), series.getDate(1));

		// a bar added later updates the last period
		series.addItem(new OhlcBar(new Date(110, 2, 2), 9, 16, 9, 15, 10));
		assertEquals(2, series.getPointCount());
		// The second period takes the new high and close; no third bar appears.
		assertEquals(16, series.getHigh(1), 0);
		assertEquals(15, series.getClose(1), 0);
	}

	@Test
	public void lastPeriodUpdateWithoutPeriodicityLeavesTheTargetEmpty() {
		OhlcTimeSeries series = new OhlcTimeSeries();
		series.addItem(new OhlcBar(new Date(110, 0, 4), 10, 12, 9, 11, 100));
		AggregatedTimeSeries target = new AggregatedTimeSeries("target");
		new BarAggregator(series, target).updateLastPeriod();
		// updateLastPeriod with no periodicity assigned adds nothing.
		assertEquals(0, target.getItemCount());
	}
}
