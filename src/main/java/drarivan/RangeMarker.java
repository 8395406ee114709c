/*
 * Background overlay element that shades the band between two data values across the whole client
 * area. DOMAIN shades vertically and RANGE horizontally, and start and end may come in either
 * order. The default color is a translucent blue. The hit test always reports a hit, so paintItems
 * draws it in every pane with valid ranges.
 */
package drarivan;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public final class RangeMarker extends ChartElement
{

	private double     start;
	private double     end;
	private MarkerAxis axis;
	
	
	public RangeMarker(double start,double end,MarkerAxis axis)
	{
		this.end   = end;
		this.start = start;
		this.axis  = axis;
		this.setLayer(Layer.BACKGROUND);
		this.setColor(new Color(0,0,255,25));
	}
	
	@Override
	public final void    draw(Graphics2D g,ChartTransform t,Rectangle client)
	{
		
		Color color = ChartElement3.withAlpha(super.getColor(),10.0);
		g.setColor(color);

		if(axis == MarkerAxis.DOMAIN){
		
			int x1    = (int)t.xToPixel(this.start,client);
			int x2    = (int)t.xToPixel(this.end,client);
		
			// Left edge and width work for either order: x1=300 and x2=120 give left 120 and width
			// 180.
			int left  = x1>x2?x2:x1;
		
			int width  = x1 <x2?x2-x1:x1-x2;
			int y      = client.y; 
			int height = client.height;
		
			// The fill is skipped when the band lies entirely left or right of the client area.
			if(client.x > left+width||left > client.x+client.width) return;
			g.fillRect(left,y,width,height);
		}
		if(axis == MarkerAxis.RANGE){
			
			
			int y1 = (int)t.yToPixel(this.start,client);
			int y2 = (int)t.yToPixel(this.end,client);
			
			int x1 = client.x;
			int top    = y1>y2?y2:y1;
			int width  = client.width;
			int height = y1 <y2?y2-y1:y1-y2;
			
			// The fill is skipped when the band lies entirely above or below the client area.
			if(client.y > top+height||top > client.y+client.height) return;
			g.fillRect(x1,top,width,height);
		}
		
		
		
		
		
	}
	@Override
	public final boolean    hitTest(ChartTransform t, Rectangle client, Rectangle2D hitRect)
	{
		return true;
	}		
}
