package drarivan;

/**
 * Side of a chart on which an axis is drawn.
 **/
public enum AxisSide
{
    /**
     * Layout assigns the sides by alternating the entries of each panel.
     */
    Left,
    Right
}
