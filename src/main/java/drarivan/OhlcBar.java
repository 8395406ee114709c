package drarivan;

import java.util.Date;

/**
 * OHLC: OPEN HI LOW CLOSE quotation bar.
 */
public final class OhlcBar extends AbstractDateItem
{
  // ~ Static fields/initializers -------------------------
  public static final DataField OPEN = new DataField("OPEN", DataTypes2.doubleType);
  public static final DataField HIGH = new DataField("HIGH", DataTypes2.doubleType);
  public static final DataField LOW = new DataField("LOW", DataTypes2.doubleType);
  public static final DataField CLOSE = new DataField("CLOSE", DataTypes2.doubleType);
  public static final DataField VOLUME = new DataField("VOLUME", DataTypes2.doubleType);

  // ~ Constructors ---------------------------------------

  /**
   * Constructor.
   * 
   * @param date
   */
  public OhlcBar(String date)
  {
    super(date);
  }

  /**
   * Constructor.
   * 
   * @param date
   */
  public OhlcBar(Date date, double open, double high, double low,
                 double close, double volume)
  {
    super(date);

    // Values are stored as Double objects and read back through Number.
    setValue(OPEN, new Double(open));
    setValue(HIGH, new Double(high));
    setValue(LOW, new Double(low));
    setValue(CLOSE, new Double(close));
    setValue(VOLUME, new Double(volume));
  }

  // ~ Methods --------------------------------------------

  public final double getOpen()
  {
    return ((Number) getValue(OPEN)).doubleValue();
  }

  public final double getHigh()
  {
    return ((Number) getValue(HIGH)).doubleValue();
  }

  public final double getLow()
  {
    return ((Number) getValue(LOW)).doubleValue();
  }

  public final double getClose()
  {
    return ((Number) getValue(CLOSE)).doubleValue();
  }

  public final double getVolume()
  {
    return ((Number) getValue(VOLUME)).doubleValue();
  }

  /**
   * A record that has impossible values is not added.
   * 
   * @return
   */
  public final boolean hasAllFields()
  {
    // Valid bars hold every field and satisfy low <= open <= high and low <= close <= high. A bar
    // that fails returns false, and addItem and update then silently skip it.
    if (!super.hasAllFields())
      return false;
    if (getLow() > getHigh())
      return false;
    if (getOpen() < getLow() || getOpen() > getHigh())
      return false;
    if (getClose() < getLow() || getClose() > getHigh())
      return false;

    return true;
  }

  public final DataField[] getFields()
  {
    // The key date is not listed here. AbstractSeries.getFields puts it first.
    return new DataField[]
        {OPEN, HIGH, LOW, CLOSE, VOLUME};
  }

  public final DataField getField()
  {
    return CLOSE;
  }
}
