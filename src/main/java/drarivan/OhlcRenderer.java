/*
 * Draws each point of an OHLC series as a bar: a vertical line from high to low, with a close tick
 * to the right and an open tick to the left. Tick length comes from the minimum spacing scaled to
 * pixels, and hit testing passes that same spacing.
 */
package drarivan;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public class OhlcRenderer extends   AbstractSeriesRenderer
{
	@Override
	protected final void drawItem(
	
		Graphics2D g,
		Rectangle bounds,
		ChartTransform t     , 
		SeriesRenderer item    , 
		int idx
		
	){

		
		
		// The check is on the series type, not the item type, so any item whose series is OhlcData
		// is drawn.
		if(item.getSeries() instanceof OhlcData == false) return;
		
		OhlcData        data         = (OhlcData)item.getSeries();

		if(this.hasValidPoint(data,idx) == false) return;
		
		int      pixel       = (int)t.xToPixel(data.getX(idx   ),bounds);
		int      openPixel   = (int)t.yToPixel(data.getOpen(idx),bounds);
		int      hiPixel     = (int)t.yToPixel(data.getHigh(idx),bounds);
		int      lowPixel    = (int)t.yToPixel(data.getLow(idx) ,bounds);
		int      closePixel  = (int)t.yToPixel(data.getClose(idx),bounds);
		int      w           = (int)t.scaleLength(this.getMinSpacing()  ,bounds);
	  
		// For a scaled width of 8, the interval is 6 and each tick is 3 pixels. Below 2 pixels
		// only the high-low line remains.
		int      interval = w<2?0:w-2;
		
		g.drawLine(pixel,hiPixel,pixel,lowPixel);
		
		if(interval == 0) return;
		g.drawLine(pixel,closePixel,pixel+interval/2,closePixel);
		g.drawLine(pixel,openPixel,pixel-interval/2,openPixel);
		
		
	
	}
	
	@Override
	public final boolean        isHit(
	
	Rectangle client ,
	ChartTransform t      , 
	Series2 dataset,
	Rectangle2D hitRect
	
	){
		
		return this.hitTest(
			dataset  ,
			client   ,
			t        ,
			hitRect  ,
			this.getMinSpacing()
		);
		
	}
	
	
	
	@Override
	public final String getLabel()
	{
	
		return "OHLC-Bars";
	}
	
}
