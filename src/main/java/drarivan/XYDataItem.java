package drarivan;

/**
 * A data item that can be used with the XYSeries class.
 * Each XYDataItem contains a horizontal position (x) 
 * and a vertical position (y).
 */
public final class XYDataItem extends AbstractDataItem {
    
    // DataField identifiers.
    private static DataField X_FIELD = new DataField("X", DataTypes2.doubleType);
    /**
     * Y_FIELD is public so series can read the Y value; X_FIELD is the key field and stays
     * private.
     */
    public static final DataField Y_FIELD = new DataField("Y", DataTypes2.doubleType);
   
    /**
     * Initializes a void XY data item with the given
     * id. Using this constructor is only recommended for casses where
     * we are trying to compare the existence of a givan item in a sequence.
     * @param id The value of the item key.
     */
    public XYDataItem(String id){
      // The 2 counts the x key and the y value.
      super(X_FIELD, id, Double.class, 2);
    }
    
    /**
     * Initializes a XY data item with the given
     * x,y pair.
     * @param x The x-axis value.
     * @param y The y-axis value.
     */
    public XYDataItem(Double x, Number y){
      super(X_FIELD, x);
      // Y may be any Number; getY converts it with doubleValue().
      setValue(Y_FIELD, y);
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

  /**
   *
   * Returns an array of fields used to initialize the record values.
   *
   * @return The array represent the keys of the element.
   */
  @Override
  public final DataField[] getFields() {
    // Lists only Y; X is the key and not a value field.
    return new DataField[]{Y_FIELD};
  }

  /**
   * Returns the value field of the XY item.
   * @return Returns the Y field.
   */
  @Override
  public final DataField getField(){
    // Returns the value field, not the key field.
    return Y_FIELD;
  }

}// End of class.
