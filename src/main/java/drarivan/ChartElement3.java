/*
 * Base for chart drawings that hold data points, named properties, child elements and a visibility
 * flag. Subclasses fill the points through layoutPoints, addPoint, updatePointCoords or setPoints.
 * paintIfVisible draws those points as arcs only after show has been called, because elements
 * start hidden. isValid and intersectsChildren walk the child list, so the validity and hits of a
 * composite depend on the children it holds.
 */
package drarivan;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * ChartElement3
 * Superclass for graphic elements of Chart.
*/

public abstract class ChartElement3 extends ChartElement implements Serializable,Cloneable
{
	/**
	 * Raw list filled only through addChild, so each entry is a ChartElement3 and the casts in
	 * getChild and the loops below hold.
	 */
	private ArrayList children;
    private ParameterMap properties;
    private PointCollection points;
    private String name = null;
    private String description = null;
    private boolean visible = false;
    /**
     * Key of the series the element is bound to; it stays null until setSeriesKey is called.
     */
    private DatasetKey seriesKey = null;

    protected ChartElement3(String pDescription, String pName)
    {
    	children = new ArrayList();
        properties = new ParameterMap();
        points = new PointCollection();
        name = null;
        description = null;
        visible = false;
        seriesKey = null;
        name = pName;
        description = pDescription;
    }

    /**
     * Draws nothing while hidden; the points get the arc shape and the pane rectangle that the
     * transform maps into.
     */
    protected final void paintIfVisible(Graphics2D pGraphics2D, ChartTransform pChartTransform, Rectangle pRect)
    {
        if (visible)
            points.paintAll(pGraphics2D, pChartTransform, pRect, PointShape.Arc);
    }

    /**
     * Returns true as soon as one direct child reports a hit, and false for a childless element;
     * this element's own points are not tested.
     */
    public final boolean intersectsChildren(ChartTransform transform, Rectangle r, Rectangle2D rect2d)
    {
        for (Iterator iterator = children.iterator(); iterator.hasNext();)
        {
            ChartElement3 c = (ChartElement3)iterator.next();
            if (c.hitTest(transform, r, rect2d))
                return true;
        }

        return false;
    }

    /**
     * Checks the children first, each through its own isValid, then requires every point to have
     * finite X and Y; an element with no children and no points is valid. A point at (NaN, 4)
     * makes this element, and any parent holding it, invalid.
     */
    public final boolean isValid()
    {
        for(Iterator iterator = children.iterator(); iterator.hasNext();)
        {
            ChartElement3 c = (ChartElement3)iterator.next();
            if (!c.isValid())
                return false;
        }
        for (int i = 0; i < points.size(); i++)
        {
            DataPoint p = points.getPoint(i);
            if (Double.isInfinite(p.getX()) || Double.isNaN(p.getX()) || Double.isInfinite(p.getY()) || Double.isNaN(p.getY()))
                return false;
        }

        return true;
    }

    public final void addChild(ChartElement3 c)
    {
        children.add(c);
    }

    public final void clearChildren()
    {
        children.clear();
    }

    public final ParameterMap getProperties()
    {
        return properties;
    }

    public final Object getPropertyOr(String pKey, Object pDefault)
    {
        return properties.getValueOrDefault(pKey, pDefault);
    }

    public final Parameter getProperty(String pKey)
    {
        return properties.getEntry(pKey);
    }

    public final void setProperty(String pKey, Parameter pEntry)
    {
        properties.putEntry(pKey, pEntry);
    }

    /**
     * Replaces the map as a whole, so later setProperty calls write into the map passed here.
     */
    public final void setProperties(ParameterMap pProperties)
    {
        properties = pProperties;
    }

    public final void setSeriesKey(DatasetKey pSeriesKey)
    {
        seriesKey = pSeriesKey;
    }

    /**
     * Replaces the collection, so getPoint, isValid and paintIfVisible work on the new one from
     * then on.
     */
    public final void setPoints(PointCollection pPoints)
    {
        points = pPoints;
    }

    public void onSeriesChanged(XYSeries s)
    {
    }

    /**
     * The series is not used; x and y go straight to the collection's translate.
     */
    public void addPoint(XYSeries s, double x, double y)
    {
        points.translate(x, y);
    }

    /**
     * The default ignores the series and moves the given point to (x, y).
     */
    public void updatePointCoords(DataPoint p, XYSeries s, double x, double y)
    {
        p.moveTo(x, y);
    }

    /**
     * Subclasses place their points between the start (x1, y1) and the end (x2, y2) for the given
     * series.
     */
    public abstract void layoutPoints(XYSeries series, double x1, double y1, double x2, double y2);

    public final void show()
    {
        visible = true;
    }

    public final void hide()
    {
        visible = false;
    }

    public String getDescription()
    {
        return description;
    }

    public String getName()
    {
        return name;
    }

    public final DatasetKey getSeriesKey()
    {
        return seriesKey;
    }

    public final DataPoint getPoint(int index)
    {
        return points.getPoint(index);
    }

    public final PointCollection getPoints()
    {
        return points;
    }

    public final boolean isVisible()
    {
        return visible;
    }

    public final ChartElement3 getChild(int i)
    {
        return (ChartElement3)children.get(i);
    }

    public final int getChildCount()
    {
        return children.size();
    }

    /**
     * The existing alpha is divided by the argument and truncated, so an argument of 2.0 turns 255
     * into 127. Color rejects results above 255, so an argument below 1 fails on an opaque color.
     */
    public static Color withAlpha(Color color, double alpha)
    {
        return new Color(color.getRed(), color.getGreen(), color.getBlue(), (int)((double)color.getAlpha() / alpha));
    }

    /**
     * If the superclass clone throws CloneNotSupportedException, the trace is printed and null is
     * returned, so callers of clone must handle null.
     */
    private ChartElement3 cloneElement()
    {
      ChartElement3 cloned = null;
      try {
    	  cloned = (ChartElement3) super.clone();
      }
      catch(CloneNotSupportedException e) {
          e.printStackTrace();
      }
      return cloned;
    }

    @Override
    public Object clone()
    {
    	return cloneElement();
    }
    
}
