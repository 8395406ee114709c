package drarivan;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Auto converter for aggregating one time series into another.
 * 
 */
public abstract class PeriodAggregator
{
  // ~ Instance fields ------------------------------------

  private AbstractTimeSeries source = null;
  /**
   * This class clears and refills the target. Its items are the bars returned by aggregatePeriod.
   */
  private AbstractTimeSeries target = null; // must use the same underlying
                                            // data type as source
  Periodicity periodicity = null;
  private int multiplier = 1;

  // ~ Constructors ---------------------------------------

  /**
   * Constructor.
   * 
   * @param source
   * @param target
   */
  public PeriodAggregator(AbstractTimeSeries source,
                          AbstractTimeSeries target)
  {
    super();

    this.source = source;
    this.target = target;

    // listen with updates
    this.source.addChangeListener(new AggregatorListener(this));
  }

  /**
   * Periodicity is set. Build aggregates.
   */
  public final synchronized void setPeriodicity(Periodicity periodicity,
                                                int multiplier)
  {
    this.periodicity = periodicity;
    // Zero becomes one and a negative value uses its magnitude, so a multiplier of -3 rolls three
    // calendar units per period.
    this.multiplier = multiplier == 0 ? 1 : Math.abs(multiplier);

    // Any change of periodicity rebuilds the whole target from the source.
    rebuild();
  }

  /**
   * Rebuild target after source data changed.
   */
  public final synchronized void rebuild()
  {
    // The target is emptied first, so with no source items or no periodicity it stays empty and
    // isReady returns false.
    target.clear();

    // builds a new target
    if (source.getItemCount() == 0 || this.periodicity == null)
      return;

    // set target holder with all known periods
    int last = source.getItemCount() - 1;
    // Source items are kept sorted by key, so the first and last items bound the full date range.
    Date start = (Date) ((AbstractDateItem) source.getItem(0)).getKey();
    Date end = (Date) ((AbstractDateItem) source.getItem(last)).getKey();

    aggregate(0, start, end);
  }

  /**
   * Only rebuilds the last period in target. Used when an item is added at the
   * end of the source.
   */
  final synchronized void updateLastPeriod()
  {
    // no aggregated data yet: build all
    if (this.target.getItemCount() == 0 || this.periodicity == null)
    {
      rebuild();
      return;
    }

    int last = source.getItemCount() - 1;

    // we're updating last period, only get last target
    int lastTarget = this.target.getItemCount() - 1;

    // The key of the last target bar is the start of the last period, so re-aggregation starts
    // there and overwrites that bar.
    Date periodStart = (Date) ((AbstractDateItem) this.target.getItem(lastTarget)).getKey();
    Date periodEnd = (Date) ((AbstractDateItem) source.getItem(last)).getKey();

    int start;
    // binarySearch returns -(insertion point + 1) when the key is absent. For example, -4 becomes
    // index 3, the first source item after periodStart.
    if ((start = source.binarySearch(periodStart)) < 0)
      start = (-1 * start) - 1;

    aggregate(start, periodStart, periodEnd);
  }

  /**
   * Creates one aggregated item for each period between periodStart and
   * periodEnd that holds source items, reading the source from cursorStart.
   */
  private synchronized void aggregate(int cursorStart, Date periodStart,
      Date periodEnd)
  {
    // cursor reads through the unconsumed portion of tick data
    // roller aggregates next period

    CalendarRoller roller = new CalendarRoller(periodStart.getTime(),
        periodicity.getCalendarField());
    // The cursor only moves forward, so each source item lands in at most one period.
    RangeCursor cursor = new RangeCursor(this, source, cursorStart);

    // Periods step from periodStart by multiplier calendar units. The test is <=, so the period
    // holding periodEnd is included.
    while (roller.getTimeInMillis() <= periodEnd.getTime())
    { // while roller is in range

      // get tick items for current calendar period
      long start = roller.getTimeInMillis();
      // The end is exclusive and is read before the roller advances, so start and end bound the
      // same period.
      long end = roller.getTimeAfter(multiplier);

      roller.add(multiplier);

      // gets ticks between roller dates
      List items = cursor.itemsInRange(start, end);

      // Periods with no source items, such as gaps, produce no target bar.
      if (items.size() == 0)
        // do not create a zero record on timeseries
        continue;

      // add period to series
      AbstractDateItem period = aggregatePeriod(items, new Date(start));
      // update replaces an item with the same key, so re-aggregating the last period overwrites
      // its bar instead of adding a second one.
      target.update(period);
    }
  }

  /**
   * Returns true when a periodicity is set and the target holds aggregated
   * items.
   * 
   * @return
   */
  public final boolean isReady()
  {
    // Not ready until a periodicity is set and at least one bar exists. Until then, callers read
    // the raw source items.
    if (periodicity == null)
      return false;

    if (target.getItemCount() == 0)
      return false;

    return true;
  }

  /**
   * Override implementation for the PeriodAggregator.
   * 
   * @param items
   *          list of all items found within the period scope
   * @return
   */
  protected abstract AbstractDateItem aggregatePeriod(List items, Date start);

  /**
   * This constructor leaves source and target null and registers no listener.
   */
  public PeriodAggregator()
  {
    super();
  }

  //
  // UTILITY METHODS
  //

  /***
   * Reads a character delimited text file line per line. Returns a list of
   * string representing each non blank line.
   * 
   * @param stream
   * @param skipFirstLines
   * @param skipLastLines
   * @return
   * @throws IOException
   */
  public static List readLines(InputStream stream, int skipFirstLines,
                               int skipLastLines) throws IOException
  {
    // Line numbers start at 1. skipFirstLines counts raw lines, including blank ones.
    LineNumberReader reader = new LineNumberReader(new InputStreamReader(stream));
    List list = new ArrayList();
    String line;

    while ((line = reader.readLine()) != null)
    {
      int lineNumber = reader.getLineNumber();

      // skipped single lines ?
      if (skipFirstLines != 0 && lineNumber <= skipFirstLines)
        continue;

      // Blank or whitespace-only lines are dropped and never counted by skipLastLines.
      if (line.trim().equals(""))
        continue;

      list.add(line);
    }

    // skipped last line ?
    for (int i = 0; i < skipLastLines; i++)
      if (list.size() > 0)
        list.remove(list.size() - 1);

    // The reader is closed only when reading completes without an exception.
    reader.close();

    return list;
  }

  /***
   * Utility methods for parsing delimited text file line per line.
   */
  public static List readCsv(InputStream inputStream, char separator,
                             int skipFirstLines, int skipLastLines)
      throws IOException
  {
    List lines = readLines(inputStream, skipFirstLines, skipLastLines);
    List list = new ArrayList(lines.size());

    for (int position = 0; position < lines.size(); position++)
    {
      // Each kept line becomes one String array. Rows may differ in length.
      String[] values = SidePanelListener.splitString((String) lines.get(position),
          separator);

      list.add(values);
    }

    return list;
  }

  /**
   * Reads a character delimited text file into a table. The column count is
   * taken from the first row.
   */
  public static String[][] readCsvTable(InputStream inputStream,
                                        char separator, int skipFirstLines,
                                        int skipLastLines) throws IOException
  {
    List rows = readCsv(inputStream, separator, skipFirstLines, skipLastLines);
    int rowCount = rows.size();
    // The column count comes from the first row. A shorter later row throws
    // ArrayIndexOutOfBoundsException, and extra cells in longer rows are dropped.
    int colCount = rows.size() == 0 ? 0 : ((String[]) rows.get(0)).length;

    // builds our value frame
    String[][] table = new String[rowCount][colCount];

    for (int rowPos = 0; rowPos < table.length; rowPos++)
      for (int colPos = 0; colPos < colCount; colPos++)
        table[rowPos][colPos] = ((String[]) rows.get(rowPos))[colPos];

    return table;
  }

  /** Parses a string column. */
  public static double[] parseDoubleColumn(String[][] table, int column)
  {
    double[] values = new double[table.length];

    for (int row = 0; row < table.length; row++)
    {
      // A non-numeric cell throws NumberFormatException.
      values[row] = Double.parseDouble(table[row][column]);
    }

    return values;
  }

  /** Parses a string column. */
  public static Date[] parseDateColumn(String[][] table, int column,
                                       String pattern, Locale locale)
      throws ParseException
  {
    Date[] values = new Date[table.length];

    // A new formatter is created per call, so the method holds no shared parsing state.
    SimpleDateFormat sdf = new SimpleDateFormat(pattern, locale);

    for (int row = 0; row < table.length; row++)
    {
      values[row] = sdf.parse(table[row][column]);
    }

    return values;
  }
}
