package drarivan;

import java.util.Calendar;

/**
 * The period used to aggregate a time series, given by a field of
 * java.util.Calendar.
 */
public enum Periodicity
{
  SECOND(Calendar.SECOND),
  MINUTE(Calendar.MINUTE),
  /**
   * HOUR_OF_DAY runs 0 to 23; Calendar.HOUR would count hours within each half day.
   */
  HOUR(Calendar.HOUR_OF_DAY),
  DAY(Calendar.DAY_OF_MONTH),
  WEEK(Calendar.WEEK_OF_YEAR),
  MONTH(Calendar.MONTH),
  YEAR(Calendar.YEAR);

  private final int calendarField;

  private Periodicity(int calendarField)
  {
    this.calendarField = calendarField;
  }

  /**
   * Returns the java.util.Calendar field this period steps by.
   */
  public int getCalendarField()
  {
    return calendarField;
  }
}
