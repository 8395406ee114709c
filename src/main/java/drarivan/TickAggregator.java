package drarivan;

import java.util.Date;
import java.util.List;

/**
 * Converter for tick data for time series transforms all ticks into a bar.
 * 
 * 
 */
public final class TickAggregator extends PeriodAggregator
{
  // ~ Constructors ---------------------------------------

  /**
   * Constructor.
   * 
   * @param source
   * @param target
   */
  public TickAggregator(AbstractTimeSeries source, AbstractTimeSeries target)
  {
    super(source, target);
  }

  /**
   * Returns a bar that represent the specified period.
   * 
   * @param items_
   *          list of field could be empty but not null.
   * 
   * @see drarivan.PeriodAggregator#aggregatePeriod(java.util.List, java.util.Date)
   */
  protected final AbstractDateItem aggregatePeriod(List items_, Date start)
  {
    List<Quote> items = (List<Quote>) items_;
    
    // don't create zero records
    if (items.size() == 0)
      return null;

    double open;
    // Open is the first tick and close is the last, relying on items in ascending time order.
    double high = open = items.get(0).getQuotation();
    double low = open;
    double close = items.get(items.size() - 1).getQuotation();
    double volume = 0;
    
    for (int i = 0; i < items.size(); i++)
    {
      Quote tick = items.get(i);
      double quotation = tick.getQuotation();

      high = high < quotation ? quotation : high;
      low = low > quotation ? quotation : low;

      // Volume is the sum of tick volumes. Quotes built by the date-and-value constructors carry
      // volume 0.
      volume += tick.getVolume();
    }

    return new OhlcBar(start, open, high, low, close, volume);
  }
}
