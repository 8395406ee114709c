package drarivan;

import java.util.Map;

/**
 * A series that can be stored, edited and imported as a dataset. Items are
 * added from their text form and read back as data items.
 * 
 * @see Series
 */
public interface Dataset extends Series
{

  /**
   * Creates an item with the given key, sets its values from the given map of
   * DataField to String and stores it in the dataset. An item with the same
   * key is replaced.
   * 
   * @param key
   *          the key of the item as text.
   * @param values
   *          the field values as text.
   * 
   * @return <code>true</code> if the item was stored.
   */
  public boolean addItemFromMap(String key, Map values);

  /**
   * Returns the item at the given index.
   */
  public DataItem getDataItem(int index);

  /**
   * Returns a new placeholder item holding all fields of the dataset type.
   */
  public DataItem newItem();
}
