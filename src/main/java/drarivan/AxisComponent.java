/*
 * A per-dataset axis that takes a side, reports the width it needs and draws into given bounds.
 */
package drarivan;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public interface AxisComponent
{
    void setSide( AxisSide s );
    AxisSide getSide();
    
	int measureWidth( Graphics2D g, ChartTransform tr );
	void draw( Graphics2D g, ChartTransform tr, Rectangle bounds );
}
