package drarivan;

/**
 * Base class for series that implement the XYSeries interface.
 */
public abstract class AbstractSeries2 extends AbstractSeries implements XYSeries {
  
  /** Initializes a unamed XYSeries instance. */
  public AbstractSeries2() {
    // Adds no state; it only gives XY series a shared base type.
    super();
  }
  
  /**
   * Initializes a XY Series instance.
   * @param name The series' name.
   */
  public AbstractSeries2(String name) {
    // The name is handled entirely by AbstractSeries.
    super(name);
  }
  
}// End of class.
