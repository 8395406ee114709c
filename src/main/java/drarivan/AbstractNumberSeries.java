package drarivan;

/**
 * Base class for number series (numeric keys) that implement the XYSeries interface.
 */
public abstract class AbstractNumberSeries extends AbstractSeries implements XYSeries {
  
  /** Initializes a unamed XYSeries instance. */
  public AbstractNumberSeries() {
    // Adds no state; it only gives XY series a shared base type.
    super();
  }
  
  /**
   * Initializes a XY Series instance.
   * @param name The series' name.
   */
  public AbstractNumberSeries(String name) {
    // The name is handled entirely by AbstractSeries.
    super(name);
  }
  
}// End of class.
