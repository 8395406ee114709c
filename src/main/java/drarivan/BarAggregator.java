/*
 * Builds one OHLC bar summarizing all source bars of a period: open from the first bar, close from
 * the last, high and low as the extremes over every bar, volume as their sum, dated at the period
 * start; an empty list yields null.
 */
package drarivan;

import java.util.Date;
import java.util.List;

/**
 * Aggregates OHLC bars into bars of a longer period.
 */
public final class BarAggregator extends PeriodAggregator
{
  // ~ Constructors ---------------------------------------

  /**
   * Constructor.
   * 
   * @param source
   * @param target
   */
  public BarAggregator(AbstractTimeSeries source, AbstractTimeSeries target)
  {
    super(source, target);
  }

  protected final AbstractDateItem aggregatePeriod(List items_, Date start)
  {
    List<OhlcBar> items = (List<OhlcBar>) items_;

    // don't create an amount zero
    if (items.size() == 0)
      return null;

    OhlcBar bar = items.get(0);
    double open = bar.getOpen();
    double high = bar.getHigh(); // highestvalue
    double low = bar.getLow();
    double close = items.get(items.size() - 1).getClose();
    double volume = 0;
    
    for (int i = 0; i < items.size(); i++)
    {
      bar = items.get(i);

      // Example: bars (open 10, high 12, low 9, close 11, volume 100) and (11, 14, 10, 13, 50)
      // give 10, 14, 9, 13, 150.
      high = high < bar.getHigh() ? bar.getHigh() : high;
      low = low > bar.getLow() ? bar.getLow() : low;
      volume += bar.getVolume();
    }

    return new OhlcBar(start, open, high, low, close, volume);
  }
}
