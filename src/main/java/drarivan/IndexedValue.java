package drarivan;

/**
 * Pairs an index with a value. BACKWARD and FORWARD are the two direction signs.
 */
public final class IndexedValue {

    public static int BACKWARD = -1;
    public static int FORWARD = 1;
    private int index;
    private double value;

    public IndexedValue(int index, double value) {
        this.index = index;
        this.value = value;
    }

    public final int getIndex() {
        return index;
    }

    public final double getValue() {
        return value;
    }
}
