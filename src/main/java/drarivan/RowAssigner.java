/*
 * Declares one callback that takes a periodicity and a count of periods.
 */
package drarivan;

public interface RowAssigner {
    public abstract void assign(Periodicity period, int periods);
}
