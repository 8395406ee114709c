package drarivan;

import java.util.Date;
import java.util.Map;

/**
 * A KeyedSeries implementation where items have dates and
 * values as keys and values. Provides the additionals methods
 * to access the element that implement this property. 
 */
public class TimeSeriesData extends AbstractTimeSeries implements Dataset {
  
  /**
   *
   * Generates an empty time series implementation, with an empty name and no content.
   *
   */
  public TimeSeriesData() {
    // Uses an empty name instead of none.
    super("");
  }
  
  /**
   * Initializes a named series instance.
   * @param name The name of the series.
   */
  public TimeSeriesData(String name){
    super(name);
  }

  // Encapsulators
  /**
   *
   * Creates a time item with the given key, sets its values from the given map
   * and stores it in the series.
   *
   * @param key The key of the item.
   * @param fields The field values of the item.
   */
  @Override
  public final boolean addItemFromMap(String key, Map fields) {
    // The key string is parsed as a Date.
    TimeValueItem newItem = new TimeValueItem(key);
    newItem.setValuesFromStrings(fields, Number.class);
    return super.update(newItem);
  }

  @Override
  public final DataItem getDataItem(int index){
    return (DataItem)super.getItem(index);
  }

  @Override
  public final DataItem newItem(){
    // A placeholder item at the current time with value 0.
    return new TimeValueItem(new Date(), 0d);
  }

  
  //<editor-fold defaultstate="collapsed" desc=" XYSeries Implementation ">
  @Override
  public final String getSeriesType() {
    return "TIMESERIES";
  }

  /**
   *
   * Returns the x-axis value of a Key-value pair stored in the series at a given index.
   *
   * @param index The item index.
   * @return Returns a Double representing the x-axis value of the item at the given index.
   */
  @Override
  public final double getX(int index) {
    // The x value is the date in milliseconds since the epoch.
    return ((Date)((TimeValueItem)getItem(index)).getKey()).getTime();
  }

  /**
   *
   * Returns the y-axis value of a  Key-value pair stored in the series at a given index.
   *
   * @param index The item index.
   * @return Returns a Double representing the y-axis value of the item at the given index.
   */
  @Override
  public final double getY(int index) {
    // Reads the value through the field of the item, which for TimeValueItem is VALUE.
    DataField field = ((TimeValueItem)getItem(index)).getField();
    return ((Number)((TimeValueItem)getItem(index)).getValue(field)).doubleValue();
  }
  
  @Override
  public final int getPointCount(){
    return getItemCount();
  }
  //</editor-fold>
  
}// End of class.
