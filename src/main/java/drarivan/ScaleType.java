package drarivan;

/**
 * A Scale enumeration for different scale types
 */
public enum ScaleType {
  /**
   * Selects how LineFunction interpolates: linear in y, or exponential.
   */
  Linear,
  Logarithmic
}
