package drarivan;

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
   * @param aggregator
   */
  AggregatorListener(PeriodAggregator aggregator)
  {
    this.aggregator = aggregator;
  }

  // ~ Methods --------------------------------------------

  public final void onResult(Pair event)
  {
    // ignore changes when not aggregating
    if (aggregator.periodicity == null)
      return;

    AbstractTimeSeries source = (AbstractTimeSeries) event.getSeries();
    AbstractDateItem item = (AbstractDateItem) event.getRecord();

    // Runs only for added items. Removals, replacements and clears arrive through the other
    // callbacks.
    int index = source.indexOf(item.getKey());

    // item is the last one: only the last period changes
    if (index == event.getSeries().getItemCount() - 1)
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
