package drarivan;

/**
 * Represents hit on chart, produced by hit test operation.
 * Contains object which is hit.
 */
public interface ChartHit {

    public String toString();
}
