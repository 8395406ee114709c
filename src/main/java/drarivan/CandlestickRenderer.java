/*
 * Draws one candlestick per point of an OHLC series and hit-tests series through the spacing-based
 * test it inherits. drawItem maps the point's x, open, high, low and close to pixels through the
 * chart transform, sizes the body from the minimum spacing, fills the body in an up or down color,
 * then outlines it and draws the wicks in the series color.
 */
package drarivan;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public class CandlestickRenderer extends AbstractSeriesRenderer
{
	
	@Override
	protected final void          drawItem(

	Graphics2D g,
	Rectangle bounds,
	ChartTransform t,
	SeriesRenderer item,
	int idx
	){
		
		
		// Only OhlcSeriesItem carries the up and down colors, so any other item is skipped.
		if(item instanceof OhlcSeriesItem == false) return;

		OhlcSeriesItem  candleSeries  = (OhlcSeriesItem)item;
		
		OhlcData        data        = (OhlcData)candleSeries.getSeries();

		double                   height;
	
		if(this.hasValidPoint(data,idx) == false) return;
		// A positive difference takes the rising branch below; zero or negative takes the falling
		// branch. For example, open 10 and close 12 give 2, so the rising branch runs.
		height =(data.getClose(idx)-
		data.getOpen(idx));
		
		int      pixel       = (int)t.xToPixel(data.getX(idx),bounds);
		int      hiPixel     = (int)t.yToPixel(data.getHigh(idx ),bounds);
		int      openPixel   = (int)t.yToPixel(data.getOpen(idx),bounds);
		int      closePixel  = (int)t.yToPixel(data.getClose(idx),bounds);
		int      lowPixel    = (int)t.yToPixel(data.getLow(idx),bounds);
		// The width in pixels is the minimum spacing scaled to the bounds. For w=7 the box starts
		// at pixel-3 and the body is 5 pixels wide.
		int      w           = (int)t.scaleLength(this.getMinSpacing()  ,bounds);
		
		int      x1= pixel-w/2;
		int      y1= Math.min(closePixel,openPixel);
		int      h1= Math.abs(openPixel-closePixel);
	  
		int      bodyWidth = w<2?0:w-2;
		
		// Below 2 pixels of width there is no room for a body, so only the high-to-low line is
		// drawn.
		if(bodyWidth == 0){
			g.drawLine(pixel,hiPixel,pixel,lowPixel);
			return;
		} 
		if(height>0.0){
			if(candleSeries.getDownColor() != null){
				g.setColor(candleSeries.getUpColor());
				g.fillRect(x1,y1,bodyWidth, h1);
			}
			g.setColor(item.getColor());
			// The outline uses h1-1 rows to cover the same rows as the fill. When open and close
			// land on the same pixel, h1 is 0 and a 1-pixel-high box is drawn instead.
			g.drawRect( x1,y1,bodyWidth,h1-1<0?1:h1-1);
			g.drawLine(pixel,hiPixel,pixel,closePixel);
			g.drawLine(pixel,openPixel,pixel,lowPixel);
		}	
		else{
			if(candleSeries.getDownColor() != null){
				g.setColor(candleSeries.getDownColor());
				g.fillRect(x1,y1, bodyWidth, h1);
			}
			g.setColor(item.getColor());
			g.drawRect( x1,y1,bodyWidth,h1-1<0?1:h1-1 );
			g.drawLine(pixel,hiPixel,pixel,openPixel);
			g.drawLine(pixel,closePixel,pixel,lowPixel);
		}
		
		
	}
	
	@Override
	public final boolean        isHit(
	
	Rectangle client, 
	ChartTransform t     , 
	Series2 dataset, 
	Rectangle2D hitRect
		
	){
		
		// Passes the same minimum spacing that sizes the drawn candles, so the hit area follows
		// the candle width.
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
	
		
		return "Candlestick";
	}
	
	
	
}
