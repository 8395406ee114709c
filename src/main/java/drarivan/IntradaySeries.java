package drarivan;

import java.util.Date;
import java.util.Map;

public class IntradaySeries extends AbstractNamedSeries
    implements
      RowAssigner,
      Dataset,
      OhlcData
{
  // ~ Instance fields ------------------------------------

  private TickAggregator aggregator;
  private AbstractTimeSeries aggregated;

  // ~ Constructors ---------------------------------------

  /**
   * Constructor.
   */
  public IntradaySeries()
  {
    super("Intraday");
    aggregated = new AggregatedTimeSeries("");
    // The aggregator registers itself as a listener on this series, so every change to it
    // refreshes the bars.
    aggregator = new TickAggregator(this, aggregated);
  }

  /**
   * Constructor.
   * 
   * @param name
   */
  public IntradaySeries(String name)
  {
    super(name);

    aggregated = new AggregatedTimeSeries("");
    aggregator = new TickAggregator(this, aggregated);
  }

  /**
   * Sets the periodicity used to aggregate the series.
   */
  public final void assign(Periodicity periodicity, int multiplier)
  {
    aggregator.setPeriodicity(periodicity, multiplier);
  }

  public final boolean addItemFromMap(String key, Map map)
  {
    // The key string becomes the quote's date key. The remaining values come from the map.
    Quote quote = new Quote(key);
    quote.setValuesFromStrings(map, Number.class);

    // update instead of addItem in order to modify items on updates with the
    // same key
    return update(quote);
  }

  public final DataItem getDataItem(int row)
  {
    return (DataItem) getItem(row);
  }

  /**
   * Override setName to update name of aggregated series.
   */
  public final void setName(String name)
  {
    // The super constructor calls setName before the aggregated field is assigned, so it can still
    // be null here.
    if (aggregated != null)
      aggregated.setName(name + "(Compressed)");

    super.setName(name);
  }

  public final DataItem newItem()
  {
    return new Quote(new Date(), 0);
  }

  public final String getSeriesType()
  {
    return "INTRADAY";
  }

  /**
   * When ready, row indexes the aggregated bars, otherwise the raw quotes. Callers must size row
   * from getPointCount, which switches the same way.
   */
  public final Date getDate(int row)
  {
    return aggregator.isReady()
      ? (Date) ((OhlcBar) aggregated.getItem(row)).getKey()
      : (Date) ((Quote) getItem(row)).getKey();
  }

// the following methods return the aggregated bars when the aggregator is ready, else the raw quotation
  public final double getOpen(int row)
  {
    // Without aggregation, a raw quote has a single value, so open, high, low and close all return
    // the quotation.
    return aggregator.isReady()
      ? ((OhlcBar) aggregated.getItem(row)).getOpen()
      : ((Quote) getItem(row)).getQuotation();
  }

  public final double getHigh(int row)
  {
    return aggregator.isReady()
      ? ((OhlcBar) aggregated.getItem(row)).getHigh()
      : ((Quote) getItem(row)).getQuotation();
  }

  public final double getLow(int row)
  {
    return aggregator.isReady()
      ? ((OhlcBar) aggregated.getItem(row)).getLow()
      : ((Quote) getItem(row)).getQuotation();
  }

  public final double getClose(int row)
  {
    return aggregator.isReady()
      ? ((OhlcBar) aggregated.getItem(row)).getClose()
      : ((Quote) getItem(row)).getQuotation();
  }

  public final double getX(int row)
  {
    return getDate(row).getTime();
  }

  public final double getY(int row)
  {
    return aggregator.isReady()
      ? ((OhlcBar) aggregated.getItem(row)).getClose()
      : ((Quote) getItem(row)).getQuotation();
  }

  public final int getPointCount()
  {
    // This count must match the branch used by the getters, or row lookups go out of bounds.
    return aggregator.isReady() ? aggregated.getItemCount() : getItemCount();
  }
}
