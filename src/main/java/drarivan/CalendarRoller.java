package drarivan;

import java.util.Calendar;

/**
 * Steps through time in units of one java.util.Calendar field. The start time
 * is moved back to the beginning of its unit (e.g. the first day of the month
 * at midnight for Calendar.MONTH), so every step falls on a period start.
 */
public final class CalendarRoller
{
  private final Calendar calendar = Calendar.getInstance();
  private final int calendarField;

  /**
   * Constructor.
   * 
   * @param startMillis
   *          a time inside the first period.
   * @param calendarField
   *          the Calendar field to step by.
   */
  public CalendarRoller(long startMillis, int calendarField)
  {
    this.calendarField = calendarField;
    calendar.setTimeInMillis(startMillis);

    // clear every field finer than the period unit
    switch (calendarField)
    {
      // The cases fall through on purpose: each unit also clears every finer field, so YEAR sets
      // month, day, hour, minute, second and millisecond.
      case Calendar.YEAR:
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
      case Calendar.MONTH:
        calendar.set(Calendar.DAY_OF_MONTH, 1);
      case Calendar.DAY_OF_MONTH:
      case Calendar.DAY_OF_YEAR:
      case Calendar.DAY_OF_WEEK:
        calendar.set(Calendar.HOUR_OF_DAY, 0);
      case Calendar.HOUR_OF_DAY:
      case Calendar.HOUR:
        calendar.set(Calendar.MINUTE, 0);
      case Calendar.MINUTE:
        calendar.set(Calendar.SECOND, 0);
      case Calendar.SECOND:
        calendar.set(Calendar.MILLISECOND, 0);
        break;
      case Calendar.WEEK_OF_YEAR:
      case Calendar.WEEK_OF_MONTH:
        // The time of day is cleared before moving to the first day of the week.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The first day of the week comes from the default locale of the Calendar.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        // setting the day of week may move forward past the start time
        if (calendar.getTimeInMillis() > startMillis)
          calendar.add(Calendar.WEEK_OF_YEAR, -1);
        break;
      // Other fields leave the start time unchanged.
      default:
        break;
    }
  }

  /**
   * Returns the current step time.
   */
  public long getTimeInMillis()
  {
    return calendar.getTimeInMillis();
  }

  /**
   * Returns the time n units after the current step, without moving.
   */
  public long getTimeAfter(int n)
  {
    // Works on a clone, so the current step does not move; n may be negative.
    Calendar next = (Calendar) calendar.clone();
    next.add(calendarField, n);
    return next.getTimeInMillis();
  }

  /**
   * Moves n units forward.
   */
  public void add(int n)
  {
    // Calendar arithmetic keeps real month and year lengths, unlike getMillisPerUnit.
    calendar.add(calendarField, n);
  }

  /**
   * Returns the approximate length of n units of the given Calendar field in
   * milliseconds (months of 30 days, years of 365 days).
   */
  public static double getMillisPerUnit(int calendarField, int n)
  {
    // For example MONTH with n = 3 gives 3 * 30 * 86,400,000 = 7,776,000,000 ms.
    double unit;
    switch (calendarField)
    {
      case Calendar.YEAR:
        unit = 365d * 24 * 60 * 60 * 1000;
        break;
      case Calendar.MONTH:
        unit = 30d * 24 * 60 * 60 * 1000;
        break;
      case Calendar.WEEK_OF_YEAR:
      case Calendar.WEEK_OF_MONTH:
        unit = 7d * 24 * 60 * 60 * 1000;
        break;
      case Calendar.DAY_OF_MONTH:
      case Calendar.DAY_OF_YEAR:
      case Calendar.DAY_OF_WEEK:
        unit = 24d * 60 * 60 * 1000;
        break;
      case Calendar.HOUR_OF_DAY:
      case Calendar.HOUR:
        unit = 60d * 60 * 1000;
        break;
      case Calendar.MINUTE:
        unit = 60d * 1000;
        break;
      case Calendar.SECOND:
        unit = 1000d;
        break;
      default:
        // An unknown field counts as 1 ms per unit.
        unit = 1d;
        break;
    }
    return unit * n;
  }
}
