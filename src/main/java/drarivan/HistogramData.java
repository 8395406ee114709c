package drarivan;

import java.util.List;
import java.util.Map;

/**
 * A series of histogram bins. The Y value of each bin is its frequency,
 * either absolute or relative to the total count of the histogram.
 */
public class HistogramData extends AbstractNumberSeries implements Dataset, BoundedSeries {
  
  /** Keeps the total count up to date when the series changes. */
  private HistogramChangeListener listener;
  /** Total event count, used to generate relative frequencies. */
  private double total;
  /**
   * Defines if the frequency values are returned as relative frequencies.
   */
  private boolean relative;
  
  /**
   * Delegates with true, which leads to a histogram with relative frequencies and no name.
   */
  public HistogramData(){
    this(true);
  }
  
  /**
   * Creates an unnamed histogram with relative frequencies.
   * @param relative Not used; the histogram always uses relative frequencies.
   */
  private HistogramData(boolean relative){
    // The argument is ignored; true is always passed on.
    this(true, null);
  }
  
  
  /**
   *
   * Generates a histogram data conainer having the given name and relative frequency option value.
   *
   * @param relative Defines if the frequency is returned as standarized values
   * in the interval [0,1].
   * @param name The name of the created object.
   */
  public HistogramData(boolean relative, String name) {
    super(name);
    // The listener recomputes total on every change event, so relative frequencies stay current.
    listener = new HistogramChangeListener(this);
    this.relative = relative;
    super.addChangeListener(listener);
  }
  
  //<editor-fold defaultstate="collapsed" desc=" Encapsulators implementations ">
  /**
   *
   * Creates a bin with the given key, sets its values from the given map
   * and stores it in the histogram.
   *
   * @param key The key of the bin.
   * @param fields The field values of the bin.
   */
  @Override
  public final boolean addItemFromMap(String key, Map fields) {
    // The key string is parsed as the lower bound of the bin.
    HistogramBin newItem = new HistogramBin(key);
    newItem.setValuesFromStrings(fields, Number.class);
    return super.update(newItem);
  }

  @Override
  public final DataItem getDataItem(int index){
    return (DataItem)super.getItem(index);
  }

  @Override
  public final DataItem newItem(){
    // A placeholder bin from -1 to 1 with frequency 0, so the bounds check passes.
    return new HistogramBin( -1, 1, 0);
  }
  
  /**
   *
   * Replaces the histogram contents by the bins computed from the given values.
   * Bins with a zero frequency are not added.
   *
   * @param values The raw data to be binned.
   * @param binWidth The width of each bin.
   */
  public final void setBinnedData(double[] values, double binWidth) {
    // The listener is removed so that clearing and adding bins do not recompute the total once per
    // change.
    super.removeChangeListener(listener);
    clear();
    double[][] binTable = HistogramBinner.bin( values , binWidth);
    if (binTable.length == 0) {
      // With no bins the method returns early, after resetting the total and adding the listener
      // back.
      updateTotal();
      super.addChangeListener(listener);
      return;
    }
    // The first row holds the upper bin limits, the second row the frequencies.
    for (int i = 0; i < binTable[0].length; i++) {
      // Each bin spans one width below its upper limit; for limit 3.0 and width 0.5 the bin is
      // [2.5, 3.0].
      double from = (binTable[0][i] - binWidth);
      double to = binTable[0][i];
      double frequency = binTable[1][i];
      // Removing 0 bars ensures that the Histrogram is not drawed with extra 0 elements at 0 frequency value (y value).
      if(frequency != 0.0){
        // The frequency is cast to long, dropping any fraction.
        HistogramBin item = new HistogramBin(from, to, (long)frequency);
        super.addItem(item);
      }
    }
    // Computed once after all bins are in place, then live updates resume.
    updateTotal();
    super.addChangeListener(listener);
  }

  public final void updateTotal(){
    // Updating histogram total value.
    double total = 0;
    // The cast to HistogramBin holds only while the histogram stores nothing but bins.
    List<HistogramBin> items = super.getItems();
    for(HistogramBin item : items){
      total += item.getFrequency();
    }
    this.total = total;
  }
  //</editor-fold>

  //<editor-fold defaultstate="collapsed" desc=" BoundedSeries implementation ">

  @Override
  public final String getSeriesType() {
    return "HISTOGRAM";
  }

  @Override
  public final double getLowValue(int index) {
    return ((HistogramBin)getItem(index)).getLowerBound();
  }

  @Override
  public final double getHighValue(int index) {
    return ((HistogramBin)getItem(index)).getUpperBound();
  }

  @Override
  public final double getX(int index) {
    // The x value is the bin midpoint; [2.5, 3.0] gives 2.75.
    return (getHighValue(index) + getLowValue(index))/2d;
  }

  @Override
  public final double getY(int index) {
    long eventCount =  ((HistogramBin)getItem(index)).getFrequency();
    // With relative frequencies, 3 events out of a total of 12 give 0.25; a total of 0 gives NaN
    // or infinity.
    return (relative)? (double)eventCount/total: (double)eventCount;
  }

  @Override
  public final int getPointCount(){
    // Only reports the current item count.
    return getItemCount();
  }
  //</editor-fold>

}// End of class.
