package drarivan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * DataModel
 * Class implementing visual representation of Series of Data.
 */

public final class DataModel
{
    private List layers;
    private OverlayList overlayList;
    private Margins bounds;
    private ChartTransform transform;
    
    public DataModel()
    {
        layers      = new ArrayList();
        overlayList = new OverlayList();
        // Default bounds are 1 on every side.
        bounds      = new Margins(1.0D, 1D, 1D, 1D);
        transform   = new ChartTransform();
    }

    // It adds a RenderLayer into this DataModel only if the RenderLayer has NOT the Series of Data already into. 
    // Check works cycling on every Series of Data, one layer with respect to the other. Names of Series are compared.
    public final void addLayer(RenderLayer layer)
    {
        boolean unique = true;
        for (Iterator iterator = layers.iterator(); iterator.hasNext();)
        {
        	RenderLayer prevLayer = (RenderLayer)iterator.next();
            for (Iterator renderersPrevLayer = prevLayer.getRenderers().iterator(); renderersPrevLayer.hasNext();)
            {
                DataRenderer2 prevRenderer = (DataRenderer2)renderersPrevLayer.next();
                for (Iterator i = layer.getRenderers().iterator(); i.hasNext();)
                {
                    DataRenderer2 currRenderer = (DataRenderer2)i.next();
                    // Every renderer must have a series with a non-null name, or this comparison
                    // throws NullPointerException.
                    if (prevRenderer.getSeries().getName().equalsIgnoreCase(currRenderer.getSeries().getName()))
                    {
                        unique = false;
                        // The break only leaves the innermost loop; the outer loops keep scanning,
                        // but unique stays false.
                        break;
                    }
                }

            }

        }

        if (unique)
            layers.add(layer);
        else
            throw new IllegalArgumentException ("Duplicate XYData Label in DataModel (" + toString() + ") !");
    }

    public final ChartTransform getTransform()
    {
        return transform;
    }

    public final OverlayList getOverlayList()
    {
        return overlayList;
    }

    public final Margins getBounds()
    {
        return bounds;
    }

    public final List<RenderLayer> getLayers()
    {
        return layers;
    }

    /**
     * Returns the name of the first series of the first layer, or "-" when there are no layers or
     * the first layer has no renderers.
     */
    @Override
    public final String toString()
    {
        if (layers.size() == 0)
            return "-";
        if (((RenderLayer)layers.get(0)).getRenderers().size() == 0)
            return "-";
        return ((DataRenderer2)((RenderLayer)layers.get(0)).getRenderers().get(0)).getSeries().getName();
    }

}
