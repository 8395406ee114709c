package drarivan;

import java.util.Date;

/**
 * Rebuild when number of points change, update when a new item is added to the
 * end of series or rebuild is done depending on the type of Change.
 */
final class AggregatorListener implements ResultListener
{
  // ~ Instance fields ------------------------------------

  private PeriodAggregator aggregator;

  // ~ Constructors ---------------------------------------

  /**
   * Constructor.
   * 
   * @param master
   */
  AggregatorListener(PeriodAggregator master)
  {
    this.aggregator = master;
  }

  // ~ Methods --------------------------------------------

  public final void onResult(Pair w)
  {
    // ignore changes when not aggregating
    if (aggregator.periodicity == null)
      return;

    AbstractTimeSeries source = (AbstractTimeSeries) w.getSeries();
    AbstractDateItem item = (AbstractDateItem) w.getRecord();

    // Runs only for added items. Removals, replacements and clears arrive through the other
    // callbacks.
    int indexOf = source.indexOf((Date) item.getKey());

    // item is the last one: only the last period changes
    if (indexOf == w.getSeries().getItemCount() - 1)
      aggregator.updateLastPeriod();
    else
      aggregator.rebuild();
  }

  /**
   * Called when an item was removed.
   */
  public final void onCancel()
  {
    // Removals, replacements and clears all rebuild the full target.
    aggregator.rebuild();
  }

  /**
   * Called when an item was replaced.
   */
  public final void onStart()
  {
    aggregator.rebuild();
  }

  public final void onFinish()
  {
    aggregator.rebuild();
  }
}
