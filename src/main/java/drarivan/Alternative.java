/*
 * Holds a fixed set of three labelled constants that can be compared by identity, because the
 * constructor is private; toString returns the label.
 */
package drarivan;

public final class Alternative {
  public static final Alternative SMALLER = new Alternative("smaller");
  public static final Alternative LARGER = new Alternative("larger");
  public static final Alternative UNEQUAL = new Alternative("unequal");

  private final String label;

  private Alternative(String label) {
    this.label = label;
  }

  @Override
  public final String toString() {
    return this.label;
  }
}
