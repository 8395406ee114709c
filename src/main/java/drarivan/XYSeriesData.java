package drarivan;

import java.util.Map;

/**
 *
 * Implements the Series interface for a sequence of XY point data.
 * The contents of a series can also be set from raw arrays.
 *
 */
public class XYSeriesData extends AbstractNumberSeries implements Dataset,  XYSeries {
  
  /** Creates a new instance of XYSeriesData */
  public XYSeriesData() {
    super();
  }
  
  //<editor-fold defaultstate="collapsed" desc=" Constructors ">
  /**
   * Initializes a series instance with a given name.
   * @param name The series name.
   */
  public XYSeriesData(String name) {
    super(name);
  }

  /**
   * Initializes a series instance with a given name
   * and sets the given arrays to the series data set 
   * contents.
   * @param name The series name.
   * @param x The x-observations values.
   * @param y The y-observations values.
   * @throws java.lang.IllegalArgumentException Throws the exception
   * if teh array sizes are not equal.
   */
  public XYSeriesData(String name, double[] x, double[] y)
  throws IllegalArgumentException{
    // The name is set before the lengths are checked, but the object is not usable if the check
    // fails.
    super(name);
    if (x.length != y.length){
      throw new IllegalArgumentException("X length != Y length");
    }
    // clear() leaves the series empty before items are added in array order.
    clear();
    for (int i = 0; i < x.length; i++) {
      // Each x becomes the item key and y its Y value; duplicate x values are handled by addItem.
      addItem(new XYDataItem( x[i], y[ i ]) );
    }
  }
  //</editor-fold>

  //<editor-fold defaultstate="collapsed" desc=" Encapsulators implementations ">
  /**
   *
   * Creates an item with the given key, sets its values from the given map
   * and stores it in the series.
   *
   * @param key The key of the item.
   * @param fieldValues The field values of the item.
   */
  @Override
  public final boolean addItemFromMap(String key, Map fieldValues) {
    // The key string is parsed as the x value, and map values are set as Numbers.
    XYDataItem newItem = new XYDataItem(key);
    newItem.setValuesFromStrings(fieldValues, Number.class);
    // update is used so an item with an existing key replaces the stored one.
    return super.update(newItem);
  }

  @Override
  public final DataItem getDataItem(int index) {
    return (DataItem)super.getItem(index);
  }

  @Override
  public final DataItem newItem() {
    // A placeholder item at (0, 0).
    return new XYDataItem(0d, 0d);
  }
  //</editor-fold>

  //<editor-fold defaultstate="collapsed" desc=" XYSeries implementation ">
  /**
   *
   * Returns the x-axis measure of a observation of the series, at a 
   * given index.
   *
   * @param index The item index.
   * @return Returns a Double representing the x-axis value of the item at the given index.
   */
  @Override
  public final double getX(int index) {
    // The key of an XY item is always a Double, so the unboxing cast holds.
    return (Double)((XYDataItem)super.getItem(index)).getKey();
  }

  /**
   *
   * Returns the y-axis measure of a observation of the series, at a given index.
   *
   * @param index The item index.
   * @return Returns a Double representing the y-axis value of the item at the given index.
   */
  @Override
  public final double getY(int index) {
    // Any Number stored as Y is widened to double.
    return ((Number)((XYDataItem)super.getItem(index)).getValue(XYDataItem.Y_FIELD)).doubleValue();
  }
//</editor-fold>

  @Override
  public final int getPointCount() {
    // Only reports the current item count; it sends no notification.
    return getItemCount();
  }

  @Override
  public final String getSeriesType() {
    // This name is the type attribute written to XML and the lookup key in getDatasetClass.
    return "SERIES";
  }
  
}// End of class.
