package drarivan;

import java.awt.Graphics2D;
import java.util.List;

/**
 * Interface to implement if an object acts as the common axis of a plot.
 **/
public interface AxisRenderer
{
    /**
     * Plot uses this height to reserve vertical space before placing the panels.
     */
    int measureHeight( Graphics2D g );
    void draw( Graphics2D g, ChartTransform tr,
            List dataPanels );
}
