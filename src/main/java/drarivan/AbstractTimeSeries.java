package drarivan;

/**
 * Base class for time series that implement the XYSeries interface.
 */
public abstract class AbstractTimeSeries extends AbstractSeries implements XYSeries {
  
  /** Initializes a unamed XYSeries instance. */
  public AbstractTimeSeries() {
    // Adds no state; it only gives time series a shared base type.
    super();
  }
  
  /**
   * Initializes a XY Series instance.
   * @param name The series' name.
   */
  public AbstractTimeSeries(String name) {
    // The name is handled entirely by AbstractSeries.
    super(name);
  }
  
}// End of class.
