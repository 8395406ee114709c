/*
 * Groups renderers drawn together with their overlay lists, and gives any renderer that has no
 * color one taken from the shared palette.
 */
package drarivan;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * RenderLayer
 * class to organize renderers to be plotted on the same RenderLayer.
*/

public class RenderLayer
{
	private List renderers;
	private List overlays;

	public RenderLayer()
	{
		overlays = new ArrayList();
		renderers = new ArrayList();
	}

	public final void addOverlay(OverlayList list)
	{
		overlays.add(list);
	}
	
	public final void addRenderer(DataRenderer2 r)
	{
		if (r.getColor() == null)
		{
			// The palette index is the number of renderers already in the layer, so the third
			// colorless renderer gets entry 2, with alpha set to 220. The palette needs more
			// entries than renderers added.
			Color c = (Color) ChartPalette.seriesPaints[renderers.size()];
			r.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), 220));
		}
		renderers.add(r);
	}

	public final List<DataRenderer2> getRenderers()
	{
		return renderers;
	}
	
	public final List<OverlayList> getOverlays()
	{
		return overlays;
	}

}
