package drarivan;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Walks a sorted series forward, returning consecutive key ranges without rescanning earlier
 * items.
 */
final class RangeCursor
{
  // ~ Instance fields ------------------------------------

  private int position = 0;
  private AbstractTimeSeries series;

  // ~ Constructors
  // -------------------------------------------------

  public RangeCursor(PeriodAggregator aggregator, AbstractTimeSeries series,
                     int position)
  {
    super();
    this.series = series;
    this.position = position;
  }

  /**
   * Returns a list of all items between start and end, start is included and
   * end is excluded. The cursor moves past the items found.
   * 
   * @param start
   *          start time in milliseconds
   * @param end
   *          end time in milliseconds
   * @return a list of all items between start and end, start is included and
   *         end is excluded
   */
  public final List itemsInRange(long start, long end)
  {
    List list = new ArrayList();

    // The scan starts at the first item not yet returned.
    for (int cur = position; cur < series.getItemCount(); cur++)
    {
      long time = ((Date) ((AbstractDateItem) series.getItem(cur)).getKey()).getTime();

      if (time >= start && time < end)
      {
        list.add(series.getItem(cur));
        // The position moves just past the last matched item, so the next range starts there.
        position = cur + 1;
      }

      // stop searching for this period objects
      if (time >= end)
        break;
    }

    return list;
  }
}
