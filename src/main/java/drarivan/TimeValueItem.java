package drarivan;

import java.util.Date;

/**
 * An implementation of the AbstractDateItem class for data elements
 * whose key is a date and whose value is a number.
 */
public final class TimeValueItem extends AbstractDateItem {
  
  /** Defines the element field and data type object values. */
  private static DataField valueField = new DataField("VALUE", DataTypes2.doubleType);
 
  /**
   * Initializes a time series item having a certain
   * id object.
   * @param id The item key/ name.
   */
  public TimeValueItem(String id){
    // The id string is parsed as the Date key.
    super(id);
  }// End of default Constructor.

  /**
   * Intializes a new item using the
   * given date and value.
   * @param timeValueDate The item key.
   * @param yValue The item value.
   */
  public TimeValueItem(Date timeValueDate, double yValue){
    super(timeValueDate);
    // The value is stored boxed as a Double.
    setValue(valueField, yValue);
  }// End of default Constructor.
  
  //<editor-fold defaultstate="collapsed" desc=" Record implementation ">
  /**
   *
   * Returns an array of fields used to initialize the record values.
   *
   * @return Returns the value field.
   */
  @Override
  public final DataField[] getFields() {
    return new DataField[]{valueField};
  }

  /**
   * Determines of the record has values defined for all its data fields.
   * @return Always returns true.
   */
  @Override
  public final boolean hasAllFields(){
    // Always true; no check is made on the fields.
    return true;
  }

  
  @Override
  public final DataField getField() {
    // Returns the value field; the DATE key field belongs to AbstractDateItem.
    return valueField;
  }
  //</editor-fold>
  
}// End of class.
