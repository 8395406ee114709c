package drarivan;

import java.util.Date;
import java.util.Map;

public class OhlcTimeSeries extends AbstractNamedSeries
    implements
      RowAssigner,
      Dataset,
      OhlcData
{
  // ~ Instance fields ------------------------------------

  private BarAggregator aggregator;
  private AbstractTimeSeries aggregated;

  // ~ Constructors ---------------------------------------

  /**
   * Constructor.
   */
  public OhlcTimeSeries()
  {
    super("OHLC-TimeSeries");

    aggregated = new AggregatedTimeSeries("");
    // The aggregator listens on this series and rebuilds its bars whenever items change.
    aggregator = new BarAggregator(this, aggregated);
  }

  // ~ Methods --------------------------------------------

  /**
   * Adds a complete set of date and related values to the open, high, low,
   * close and volume fields.
   * 
   * @param dates
   *          Java date objects
   * @param opens
   *          opening values
   * @param highs
   *          values
   * @param lows
   *          values
   * @param closes
   *          values
   * @param volumes
   *          transaction volumes
   */
  public final void addBars(Date[] dates, double[] opens, double[] highs,
                            double[] lows, double[] closes, double[] volumes)
  {
    // Every array must hold at least dates.length values. Bars that fail hasAllFields, and dates
    // already present, are skipped without error.
    for (int i = 0; i < dates.length; i++)
      addItem(new OhlcBar(dates[i], opens[i], highs[i], lows[i], closes[i],
          volumes[i]));
  }

  public final boolean addItemFromMap(String key, Map map)
  {
    // The key string becomes the bar's date key. The remaining values are parsed from the map.
    OhlcBar bar = new OhlcBar(key);
    bar.setValuesFromStrings(map, Number.class);

    // update instead of addItem in order to modify items on updates with the
    // same key
    return update(bar);
  }

  public final DataItem getDataItem(int row)
  {
    return (DataItem) getItem(row);
  }

  public final DataItem newItem()
  {
    return new OhlcBar(new Date(), 0, 0, 0, 0, 0);
  }

  /**
   * Sets the periodicity used to aggregate the series.
   */
  public final void assign(Periodicity periodicity, int multiplier)
  {
    // transform timeseries if data is available
    aggregator.setPeriodicity(periodicity, multiplier);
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

  /**
   * When ready, row indexes the aggregated bars, otherwise the raw bars. Size row from getPointCount.
   */
  public final Date getDate(int row)
  {
    return aggregator.isReady()
      ? (Date) ((OhlcBar) aggregated.getItem(row)).getKey()
      : (Date) ((OhlcBar) getItem(row)).getKey();
  }

// the following methods return the aggregated bars when the aggregator is ready, else the raw bars
  public final double getOpen(int row)
  {
    return aggregator.isReady()
      ? ((OhlcBar) aggregated.getItem(row)).getOpen()
      : ((OhlcBar) getItem(row)).getOpen();
  }

  public final double getHigh(int row)
  {
    return aggregator.isReady()
      ? ((OhlcBar) aggregated.getItem(row)).getHigh()
      : ((OhlcBar) getItem(row)).getHigh();
  }

  public final double getLow(int row)
  {
    return aggregator.isReady()
      ? ((OhlcBar) aggregated.getItem(row)).getLow()
      : ((OhlcBar) getItem(row)).getLow();
  }

  public final double getClose(int row)
  {
    return aggregator.isReady()
      ? ((OhlcBar) aggregated.getItem(row)).getClose()
      : ((OhlcBar) getItem(row)).getClose();
  }

  public final double getX(int row)
  {
    return getDate(row).getTime();
  }

  public final double getY(int row)
  {
    return aggregator.isReady()
      ? ((OhlcBar) aggregated.getItem(row)).getClose()
      : ((OhlcBar) getItem(row)).getClose();
  }

  public final int getPointCount()
  {
    // This count must match the branch used by the getters, or row lookups go out of bounds.
    return aggregator.isReady() ? aggregated.getItemCount() : getItemCount();
  }

  public final String getSeriesType()
  {
    return "OHLC";
  }
}
