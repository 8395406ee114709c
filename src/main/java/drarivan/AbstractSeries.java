package drarivan;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.Vector;

/**
 * Superclass for timeseries, distribution, table ...
 * 
 * <p>
 * Keeps its items sorted by key and notifies listeners of changes.
 * </p>
 */
public abstract class AbstractSeries implements Series
{
  // ~ Instance fields
  // ------------------------------------
  private DatasetKey identity = new DatasetKey(new java.math.BigInteger(36,
      new Random()).toString(), "UNKNOWN", "UNNAMED");

  /**
   * A Vector is used so that individual adds and removes are synchronized even outside the series
   * lock.
   */
  private transient List listeners = new Vector();

  private List items = new ArrayList();

  private int maxItemCount = Integer.MAX_VALUE;
  /**
   * When true, a duplicate key is silently skipped and addItem returns false. When false, a
   * duplicate throws IllegalArgumentException.
   */
  private boolean allowDuplicates = true;
  private String name = "NO NAME";

  // ~ Constructors
  // -------------------------------------------------

  /**
   * Constructor.
   */
  public AbstractSeries()
  {
    super();
  }

  /**
   * Constructor for AbstractSeries.
   * 
   * @param name
   *          String
   */
  public AbstractSeries(String name)
  {
    super();
    setName(name);
  }

  // ~ Methods
  // ----------------------------------------------------------

  /**
   * Adds an item to the series and sends an event.
   * 
   * @param item
   *          The item to be added (<code>null</code> not permitted).
   * @return 
   * @throws IllegalArgumentException
   *           if <code>item</code> is <code>null</code>.
   */
  public final synchronized boolean addItem(KeyedRecordInterface item)
  {
    if (item == null)
    {
      throw new IllegalArgumentException("Null 'item' argument.");
    }

    // Items failing hasAllFields are dropped without an event, and the method returns false.
    if (!item.hasAllFields())
      return false; // ignore the item

    boolean added = true;

    // no need to search if there is no item yet.
    int count = items.size();

    if (count == 0)
    {
      items.add(item);
      fireItemAdded(item);
    } // item comes after the last one: append
    else if (item.compareTo((KeyedRecordInterface) items.get(count - 1)) > 0)
    {
      items.add(item);
      fireItemAdded(item);
    } // need to search for the insertion point
    else
    {
      int index;

      if ((index = binarySearch(item.getKey())) < 0)
      {
        // The insertion point is decoded from -(index + 1), which keeps the list sorted by key.
        items.add(-index - 1, item);
        fireItemAdded(item);
      }
      else
      {
        if (allowDuplicates)
          added = false; // duplicate is ignored
        else
          throw new IllegalArgumentException("Duplicates are not permitted.");
      }
    }

    // keep the series within its maximum size
    if (added)
      if (items.size() > maxItemCount)
        // remove first item of the list
        trimToMax(0, 0);

    return added;
  }

  /**
   * Return true if the record was added.
   * 
   * @param item
   * @return
   */
  public synchronized final boolean update(KeyedRecordInterface item)
  {
    if (!item.hasAllFields())
      return false; // ignore the item

    int index;

    // An item with an existing key replaces it in place and fires an update event, not an add.
    if ((index = indexOf(item.getKey())) >= 0)
    {
      items.set(index, item);
      fireItemUpdated(item);
      return true;

    }
    else
    {
      return addItem(item);
    }
  }

  /**
   * Returns the item at the given index.
   * 
   * @param index
   *          the index of the item
   * @return the item
   */
  public final synchronized KeyedRecordInterface getItem(int index)
  {
    return (KeyedRecordInterface) items.get(index);
  }

  /**
   * Gets elements from the components.
   * 
   * @return 
   */
  public final synchronized List getItems()
  {
    // The returned list is a read-only view and still reflects later changes to the series.
    return Collections.unmodifiableList(items);
  }

  /**
   * Removes the first item of the series.
   */
  private synchronized void trimToMax(int start, int end)
  {
    // Exactly one item, the first, is removed on each call.
    for (int i = 0; i <= 0; i++)
      fireItemRemoved((KeyedRecordInterface) items.remove(0));
  }

  /**
   * Removes the item at the given index.
   * 
   * @param index
   *          the index of a specific item
   * @return Item at specific index.
   */
  public final synchronized KeyedRecordInterface removeItem(int index)
  {
    KeyedRecordInterface item = (KeyedRecordInterface) items.remove(index);
    fireItemRemoved(item); // update listeners

    return item;
  }

  /**
   * Remove all items from the series.
   */
  public final synchronized void clear()
  {
    // Listeners are notified after the list is already empty.
    items.clear();
    fireSeriesCleared(); // notify listeners
  }

  /**
   * Returns the number of chart elements.
   * 
   * @return total number of items.
   */
  public final synchronized int getItemCount()
  {
    return items.size();
  }

  /**
   * Returns <code>true</code> if component elements are empty.
   * 
   * @return <code>true</code> if the series has no items, <code>false</code>
   *         otherwise.
   */
  public final synchronized boolean isEmpty()
  {
    return items.isEmpty();
  }

  /**
   * Returns the index of an item for a KeyedRecord. The last item is checked
   * first.
   * 
   * @param key
   *          an object that can be compare to a comparable target.
   * @return The index, or a negative value if not found.
   */
  public final synchronized int indexOf(Comparable key)
  {
    int count;

    if ((count = items.size()) == 0)
      return -1;
    else if (((KeyedRecordInterface) items.get(count - 1)).compareKey(key) == 0)
      return count - 1;

    return binarySearch(key);
  }

  /**
   * Returns the index of an item for a KeyedRecord.
   * 
   * @param key
   *          an object that can be compare to a comparable target.
   * @return The index, or a negative value if not found.
   */
  public final synchronized int indexOf(Object key)
  {
    return binarySearch((Comparable) key);
  }

  /**
   * Return index of object that can be compared to actual items
   * 
   * @param key
   * @return index of the item, or <code>-(insertion point + 1)</code>.
   */
  public final synchronized int binarySearch(Comparable key)
  {
    int low = 0;
    int high = items.size() - 1;

    while (low <= high)
    {
      // The unsigned shift keeps the midpoint correct even when low + high exceeds
      // Integer.MAX_VALUE.
      int mid = (low + high) >>> 1;
      KeyedRecordInterface recordItem = (KeyedRecordInterface) items.get(mid); // gets the objects in the middle
      int cmp = recordItem.compareKey(key);

      if (cmp < 0)
        low = mid + 1; // middle item is lower than key
      else if (cmp > 0)
        high = mid - 1;
      else
        return mid; // key found
    }

    // For example, a key that belongs before index 2 returns -3. Callers recover the index as
    // -result - 1.
    return -(low + 1); // key not found.
  }

  // ////////////////////////////////////////////////////////////////////////////
  // Generic methods for all DataSeries
  // ////////////////////////////////////////////////////////////////////////////

  /**
   * Returns all fields of items contained in the series, the key field first.
   */
  public final synchronized DataField[] getFields()
  {
    DataField key = null;
    // Fields are collected by name, so two items with same-named fields contribute one entry.
    HashMap fieldsByName = new HashMap(); // not list to enforce name unicity

    // one pass through all components
    for (int i = 0; i < getItemCount(); i++)
    {
      if (key == null)
        key = getItem(i).getKeyField();

      // for all fields of item
      Set set = getItem(i).getValues().keySet();
      Iterator it = set.iterator();

      while (it.hasNext())
      {

        DataField field = (DataField) it.next();

        // avoid duplications when processing next item.
        if (!fieldsByName.containsKey(field.getName()))
        {
            fieldsByName.put(field.getName(), field);
        }
      }
    }

    Iterator it = fieldsByName.values().iterator();

    // One extra slot holds the key field at index 0. An empty series returns an empty array.
    DataField[] fields = new DataField[fieldsByName.size() == 0
        ? 0
        : fieldsByName.size() + 1];

    for (int i = 0; i < fields.length; i++)
    {
      // first entry is the key field
      fields[i] = i == 0 ? key : (DataField) it.next();
    }

    return fields;
  }

  // ////////////////////////////////////////////////////////////////////////////
  // Identifiers
  // ////////////////////////////////////////////////////////////////////////////

  public final String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String toString()
  {
    return name;
  }

  public final DatasetKey getIdentity()
  {
    return identity;
  }

  public final void setIdentity(DatasetKey identity)
  {
    this.identity = identity;
  }

  // ////////////////////////////////////////////////////////////////////////
  //
  // LISTENERS MANAGEMENT
  //
  // ////////////////////////////////////////////////////////////////////////

  /**
   * Add a listener to dataset changes.
   * 
   * @param listener
   *          the carrier of dataset changes.
   */
  public final synchronized void addChangeListener(ResultListener listener)
  {
    listeners.add(listener);
  }

  /**
   * Remove a listener to dataset changes.
   * 
   * @param listener
   *          the carrier of dataset changes.
   */
  public final synchronized void removeChangeListener(ResultListener listener)
  {
    listeners.remove(listener);
  }

  /**
   * Send an event with the added item using onResult method of each
   * listeners.
   * 
   * @param item
   *          The added item.
   */
  private synchronized void fireItemAdded(KeyedRecordInterface item)
  {
    Iterator it = listeners.iterator();

    while (it.hasNext())
    {
      ResultListener listener = (ResultListener) it.next();

      // Listeners run while this series' lock is held, so they may call back into the series on
      // the same thread.
      listener.onResult(new Pair(this, item));
    }
  }

  /**
   * Send an item removed event using onCancel method of each listeners.
   * 
   * @param item
   *          the removed item.
   */
  private synchronized void fireItemRemoved(KeyedRecordInterface item)
  {
    Iterator it = listeners.iterator();

    while (it.hasNext())
    {
      ResultListener listener = (ResultListener) it.next();

      // the event is built but this callback takes no argument
      new Pair(this, item);
      // Removal listeners receive no item. They must rescan the series.
      listener.onCancel();
    }
  }

  /**
   * Send an item updated event using onStart method of each listeners.
   * 
   * @param item
   *          the updated item.
   */
  private synchronized void fireItemUpdated(KeyedRecordInterface item)
  {
    Iterator it = listeners.iterator();

    while (it.hasNext())
    {
      ResultListener listener = (ResultListener) it.next();

      // the event is built but this callback takes no argument
      new Pair(this, item);
      listener.onStart();
    }
  }

  /**
   * Send a series cleared event.
   */
  private synchronized void fireSeriesCleared()
  {
    Iterator it = listeners.iterator();

    while (it.hasNext())
    {
      ResultListener listener = (ResultListener) it.next();

      // the event is built but this callback takes no argument
      new Pair(this, null);
      listener.onFinish();
    }
  }

}
