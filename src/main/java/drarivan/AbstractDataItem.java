package drarivan;

/**
 * Base class for data items whose key is a Double value.
 */
public abstract class AbstractDataItem extends KeyedRecord {
  
  /**
   * Initializes a data item using the already
   * given field and value objects. 
   * @param field The data item key field.
   * @param value The Double value of the key.
   */
  public AbstractDataItem(DataField field, Double value) {
    // The key is a Double given directly, so no parsing takes place.
    super(field, value);
  }// End of default Constructor.
  
  /**
   * Initializes a data item using the given
   * string as the key, which must be
   * an instance of the supplied key class.
   * @param field The data item key field.
   * @param initializer The string with which the data item key will be initialized.
   * @param keyClass The class of the data item key.
   * @param columnNumber The total number of columns of the record.
   */
  public AbstractDataItem(DataField field, String initializer, Class keyClass, int columnNumber) {
    // The key string is parsed into keyClass; columnNumber counts the key and all value fields of
    // the record.
    super(field, initializer, keyClass, columnNumber);
  }// End of default Constructor.

}// End of class.
