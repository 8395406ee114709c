package drarivan;

import java.util.Date;

/**
 * Base class for data items whose key is a Date value.
 */
public abstract class AbstractDateItem extends KeyedRecord {
  
  // The data field used as the key of the item.
  private static DataField dateField = new DataField("DATE", DataTypes2.dateType);
  
    /**
   * Initializes a date item using the given
   * label as a key, which must be
   * an instance of the supplied key class.
   * @param id The label of the item.
   */
  public AbstractDateItem(String id) {
    // The id string is parsed as a Date for the DATE key field.
    super(dateField, id, Date.class);
  }// End of default Constructor.
  
  
  /**
   * Initializes a date item using the given
   * date as the key.
   * @param date The date of the item.
   */
  public AbstractDateItem(Date date) {
    // The date is used as the item key as given.
    super(dateField, date);
  }// End of default Constructor.
  
  /**
   * Returns the element time value. Its Synonim of getKey();
   * @return Returns the element date value.
   */
  public final Date getDate(){
    // The key of a date item is always a Date.
    return (Date)super.getKey();
  }
  
}// End of class.
