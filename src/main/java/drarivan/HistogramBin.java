package drarivan;

/**
 * A KeyedRecord implementation that defines an histogram item.
 * The element key is the lower bound of the bin, and the item has an attributte
 * that stores the data frequency.
 * Provides accesing methods for the upper/ lower bounds of the histogram bin.
 */
public final class HistogramBin extends AbstractDataItem {
  
  /** Defines the item frequency value. */
  private static DataField frequencyField = new DataField("FREQUENCY", DataTypes2.longType) ;
  /** Defines the item lower bound value. */  
  private static DataField lowerBoundField = new DataField("LOWER BOUND", DataTypes2.doubleType);
  /** Defines the item upper bound value. */
  private static DataField upperBoundField = new DataField("UPPER BOUND", DataTypes2.doubleType);
  
  /**
   * Initializes a void histogram bin with the given
   * id. Using this constructor is only recommended for casses where
   * we are trying to compare the existence of a givan item in a sequence.
   * @param id The value of the item key.
   */
  public HistogramBin(String id){
    // The 5 is the column count passed to KeyedRecord for a bin record.
    super(lowerBoundField, id, Double.class, 5);
  }

  /**
   * Initializes a HistogramDataItem which has the lower bound
   * and values.
   * @param lowerBound The lower bound of the bin.
   * @param upperBound The upper limit.
   * @param eventCount The frequency value for the bin range.
   */
  public HistogramBin(double lowerBound, double upperBound, long eventCount){
    super(lowerBoundField, lowerBound);
    // Equal bounds are allowed, giving a zero-width bin; the key is set before this check runs.
    if ( lowerBound >  upperBound){
      throw new IllegalArgumentException("Invalid bounds");
    }
    // The frequency is stored as a long; getFrequency reads it back through Number.
    setValue(frequencyField, eventCount);
    setValue(upperBoundField, upperBound);
  }

  //<editor-fold defaultstate="collapsed" desc=" Encapsulators ">
  /**
   * Returns the lower bound of the histogram
   * bin. It is a synomin of getKey().
   * @return Returns the element key value.
   */
  public final double getLowerBound(){
    // The key of a bin is always a Double.
    return (Double)super.getKey();
  }

  /**
   * Returns the number of ocurrences of the point
   * that have fall or have lain inside the element
   * bounds.
   * @return Returns the frequency vakue of the element.
   */
  public final long getFrequency(){
    return ((Number)super.getValue(frequencyField)).longValue();
  }

  /**
   * Returns the upper value of the histogram bin.
   * @return Rerurns the upper value of the histogram bin.
   */
  public final double getUpperBound(){
    return ((Number)super.getValue(upperBoundField)).doubleValue();
  }

  @Override
  public final boolean hasAllFields(){
    // A bin is incomplete if a field is missing, its bounds are inverted or its frequency is
    // negative.
    if (!super.hasAllFields()){
      return false;
    }
    if (getUpperBound() < getLowerBound()){
      return false;
    }
    if (getFrequency() < 0){
      return false;
    }
    return true;
  }
  //</editor-fold>

  //<editor-fold defaultstate="collapsed" desc=" Record implementation ">
  /**
   *
   * Returns an array of fields used to initialize the record values.
   *
   * @return Returns the frequency and upper bound fields.
   */
  @Override
  public final DataField[] getFields() {
    // The lower bound is the key, so only frequency and upper bound are value fields.
    return new DataField[]{frequencyField, upperBoundField};
  }

  /**
   * Returns the key field of the item.
   * @return Returns the lower bound field.
   */
  @Override
  public final DataField getField(){
    return lowerBoundField;
  }
  //</editor-fold>
  
}// End of class.
