package drarivan;

/**
 * Time series holding the aggregated items of another series. It starts
 * without data and is filled by a PeriodAggregator.
 */
public final class AggregatedTimeSeries extends AbstractTimeSeries
{
  // ~ Constructors
  // ---------------------------------------

  public AggregatedTimeSeries(String name)
  {
    // The series starts empty and is filled only through the item methods of AbstractTimeSeries.
    super(name);
  }

  // ~ Methods
  // --------------------------------------------------------

  public final String getSeriesType()
  {
    return "TIMESERIES";
  }

  /**
   * getX, getY and getPointCount always return 0. Aggregated bars are read through getItem and
   * getItemCount.
   */
  public final double getX(int index)
  {
    // The XY view of this series is always empty; getPointCount is 0, so point loops never read
    // getX or getY.
    return 0;
  }

  public final double getY(int index)
  {
    return 0;
  }

  public final int getPointCount()
  {
    return 0;
  }
}
