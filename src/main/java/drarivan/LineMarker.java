/*
 * Background overlay element that draws a line through the whole client area at one data value.
 * DOMAIN gives a vertical line at that x, RANGE a horizontal line at that y. The hit test uses the
 * same line, so it reports a hit only when the hit rectangle crosses it.
 */
package drarivan;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public final class LineMarker extends ChartElement
{

	private double   value;
	private LineAxis axis;
	
	public LineMarker(double value,LineAxis axis)
	{
		this.value = value;
		this.axis  = axis;
		this.setLayer(Layer.BACKGROUND);
	}
	
	@Override
	public final void    draw(Graphics2D g,ChartTransform t,Rectangle client)
	{
		
		Color color = ChartElement3.withAlpha(super.getColor(),2.0);
		g.setColor(color);

		
		if(axis == LineAxis.DOMAIN){
			
			int x1  = (int)t.xToPixel(this.value,client);
			int y1  = client.y;
			int y2  = client.y+client.height;
		
			g.drawLine(x1,y1,x1,y2);
		}	
		if(axis == LineAxis.RANGE){
			
			
			int y1 = (int)t.yToPixel(this.value,client);
			int x1 = client.x;
			int x2 = client.x+client.width;
			
			g.drawLine(x1,y1,x2,y1);
		}
		
	}
	@Override
	public final boolean    hitTest(ChartTransform t, Rectangle client, Rectangle2D hitRect)
	{
		
		
		if(axis == LineAxis.RANGE){

			int y = (int)t.yToPixel(this.value,client);
			
			return hitRect.intersectsLine(client.x       ,y,
							client.x+client.width,y);							
			
		}
		if(axis == LineAxis.DOMAIN){
			
			int x = (int)t.xToPixel(this.value,client);
			return hitRect.intersectsLine(x,client.y,x, client.y+client.height);
			
		}
		// A null axis is never hit, and draw paints nothing for it.
		return false;
	}
		
}
