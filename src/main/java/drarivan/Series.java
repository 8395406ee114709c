package drarivan;

/**
 * Implementation of this interface must throw IllegalArgumentException when
 * user try to add a duplicate element to the list, unless the flag is set to
 * allow duplicates.
 * 
 * @see AbstractSeries
 * 
 * @see Dataset
 */
public interface Series extends Identifiable
{

  /**
   * Returns a series item.
   * 
   * @param index
   *          an index between <code>0</code> and <code>(series count - 1)</code>.
   * 
   * @return The series item.
   */
  public KeyedRecordInterface getItem(int index);

  /**
   * Removes specific item from this series.
   * 
   * @return The removed item.
   * @param item
   *          The index of an item to be removed.
   */
  public KeyedRecordInterface removeItem(int item);

  /**
   * Removes all items from this series.
   */
  public void clear();

  /**
   * Returns the index of the item with the given key.
   * 
   * @param item
   *          an object to search for.
   * 
   * @return The index of the item (or a negative value if no such item exists).
   */
  public int indexOf(Object item);

  /**
   * Returns the count of items in the series.
   * 
   * @return The count of items in the series.
   */
  public int getItemCount();

  /**
   * Returns <code>true</code> if there are no items in the current series.
   * 
   * @return <code>true</code> if there are no items in the current series.
   */
  public boolean isEmpty();

  /**
   * The name is reported as set, with no defaulting.
   */
  public String getName();

  public void setName(String name);
  /**
   * A fixed string identifying the kind of series, such as "OHLC" or "INTRADAY".
   */
  public String getSeriesType();
  /**
   * Lists the fields held by the series' items.
   */
  public DataField[] getFields();
}
