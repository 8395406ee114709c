package drarivan;

/**
 * A bound on a parameter: direction BACKWARD keeps it at or above the value, FORWARD at or below.
 */
public final class Bound {

    public static int BACKWARD = -1;
    public static int FORWARD = 1;
    private int direction;
    private double value;

    /**
     * The direction is stored as given; callers pass BACKWARD or FORWARD.
     */
    public Bound(int direction, double value) {
        this.direction = direction;
        this.value = value;
    }

    public final int getDirection() {
        return direction;
    }

    public final double getValue() {
        return value;
    }
}
