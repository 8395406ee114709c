/*
 * Base for line-based drawings whose points live in the inherited point collection. Hit testing
 * and drawing both walk consecutive point pairs converted to screen coordinates. They can add a
 * closing segment from the last point back to the first. Subclasses state through getPointCount
 * how many points they have.
 */
package drarivan;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * PolyLineElement 
 * Super class representing drawings in the Chart domain based by lines (only one drawing).
*/

public abstract class PolyLineElement extends ChartElement3
{
    protected PolyLineElement(String pDescription, String pName)
    {
    	super(pDescription, pName);
    }
    
    @Override
    public final void layoutPoints(XYSeries pXYSeries, double startX, double startY, double endX, double endY)
    {
    	// Only points 0 and 1 are placed; any further points keep their current coordinates.
    	setPoint(pXYSeries, 0, startX, startY);
    	setPoint(pXYSeries, 1, endX, endY);
    }

    // Method that verify line intervals of the Poly Points.
    private boolean segmentIntersects(ChartTransform ct, Rectangle r, Rectangle2D rect2d, int startIndex, int endIndex)
    {
    	PointCollection pc = getPoints();
    	DataPoint p1 = pc.getPoint(startIndex);
    	DataPoint p2 = pc.getPoint(endIndex);
        return rect2d.intersectsLine(p1.screenX(ct, r), p1.screenY(ct, r), p2.screenX(ct, r), p2.screenY(ct, r));
    }

    private void drawSegment(Graphics2D g2d, ChartTransform ct, Rectangle r, int startIndex, int endIndex)
    {
    	PointCollection pc = getPoints();
    	DataPoint p1 = pc.getPoint(startIndex);
    	DataPoint p2 = pc.getPoint(endIndex);
        g2d.drawLine(p1.screenX(ct, r), p1.screenY(ct, r), p2.screenX(ct, r), p2.screenY(ct, r));
    }

    public final boolean intersects(ChartTransform ct, Rectangle r, Rectangle2D rect2d, boolean isClosed)
    {
    	PointCollection pc = getPoints();
        // Work starts at index 1, so each segment joins point i - 1 to point i, and fewer than two
        // points give no segment and false. The closing segment is added only above two points,
        // since with two points it would repeat the single edge.
        for (int i = 0; i < pc.size(); i++)
        {
            if (i == 0)
                continue;
            if (segmentIntersects(ct, r, rect2d, i - 1, i))
                return true;
        }
        // closed segment
        if (isClosed && pc.size() > 2 && segmentIntersects(ct, r, rect2d, 0, pc.size() - 1))
            return true;
        else
            return false;
    }

    public final void drawLine(Graphics2D g2d, ChartTransform ct, Rectangle r, boolean isClosed)
    {
    	PointCollection pc = getPoints();
        for (int i = 0; i < pc.size(); i++)
        {
            if (i == 0)
                continue;
            drawSegment(g2d, ct, r, i - 1, i);
        }
        // Same closing rule as intersects: the closing edge is drawn only for three or more
        // points.
        if (isClosed && pc.size() > 2)
            drawSegment(g2d, ct, r, 0, pc.size() - 1);
    }
    
    // Number of points that make up the element.
    public abstract int getPointCount();
    
    /**
     * Moves the point already stored at index, which the collection must hold; the series argument
     * is not used here.
     */
    public void setPoint(XYSeries pXYSeries, int index, double x, double y)
    {
        DataPoint p = getPoints().getPoint(index);
        p.setLocation(x, y);
    }

}
