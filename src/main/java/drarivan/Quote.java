/*
 * A timestamped price record storing quotation, bid, ask and volume as values of the inherited
 * item, read back through Number casts; only the quotation is exposed as a field.
 */
package drarivan;

import java.util.Date;

public final class Quote extends AbstractDateItem
{
  // ~ Static fields/initializers -------------------------

  private static DataField BID = new DataField("Bid", DataTypes2.doubleType);
  private static DataField ASK = new DataField("Ask", DataTypes2.doubleType);

  // further quote fields, created but not kept
  static
  {
    new DataField("BidSize", DataTypes2.doubleType);
    new DataField("AskSize", DataTypes2.doubleType);
    new DataField("LastSale", DataTypes2.doubleType);
    new DataField("LastSize", DataTypes2.doubleType);
  }

  private static DataField VOLUME = new DataField("Volume", DataTypes2.doubleType);
  private static DataField QUOTATION = new DataField("Quotation", DataTypes2.doubleType);

  // ~ Constructors ---------------------------------------

  /**
   * Constructor.
   * 
   * @param date
   */
  public Quote(String date)
  {
    // Sets only the date key; values are filled later, as IntradaySeries.addItemFromMap does with
    // setValuesFromStrings.
    super(date);
  }

  /**
   * Constructor.
   * 
   * @param date
   * @param quotation
   */
  public Quote(Date date, double quotation)
  {
    // Bid and ask default to 0.
    this(date, quotation, 0, 0);
  }

  /**
   * Constructor.
   * 
   * @param date
   * @param quotation
   * @param bid
   * @param ask
   */
  public Quote(Date date, double quotation, double bid, double ask)
  {
    super(date);

    setValue(QUOTATION, new Double(quotation));
    setValue(BID, new Double(bid));
    setValue(ASK, new Double(ask));

    // Volume always starts at 0 and is stored as an Integer; getVolume still works since it reads
    // any Number, and TickAggregator sums these zero volumes into its bars.
    setValue(VOLUME, new Integer(0));
  }

  // ~ Methods --------------------------------------------

  public final double getBid()
  {
    return ((Number) getValue(BID)).doubleValue();
  }

  public final double getAsk()
  {
    return ((Number) getValue(ASK)).doubleValue();
  }

  public final double getVolume()
  {
    return ((Number) getValue(VOLUME)).doubleValue();
  }

  public final double getQuotation()
  {
    return ((Number) getValue(QUOTATION)).doubleValue();
  }

  /**
   * Lists only the quotation even though bid, ask and volume are stored too.
   */
  public final DataField[] getFields()
  {
    return new DataField[]
        {QUOTATION};
  }

  public final DataField getField()
  {
    return QUOTATION;
  }
}
