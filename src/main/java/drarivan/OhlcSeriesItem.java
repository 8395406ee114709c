package drarivan;

import java.awt.Color;

public class OhlcSeriesItem extends SeriesRenderer
{
	
	/**
	 * The default up and down colors keep an alpha of 220 until setColor replaces the alpha.
	 */
	private Color       upColor    = new Color(0,250,0,220);
	
	private Color       downColor  = new Color(250,0,0,220);

	public OhlcSeriesItem()
	{}
	
	public OhlcSeriesItem(
	 OhlcData               series,
	 ChartElement2           renderer,
	 Color                  color
	){
		
		// The color argument is not passed on; the base color is set to null.
		super(series,renderer,null);
	}
	
	public final Color    getUpColor()
	{
		return upColor;
	}
	
	public final Color    getDownColor()
	{
		return downColor;
	}
	
	/**
	 * Also applies the alpha of the given color to the up and down colors.
	 */
	@Override
	public final void     setColor(Color color)
	{
		super.setColor(color);
		
		if(color != null){

			// Only the alpha carries over; the red, green and blue of the up and down colors stay
			// unchanged.
			int alpha = color.getAlpha();
		
			this.upColor   = new Color(upColor.getRed(),upColor.getGreen(),upColor.getBlue(),alpha);
			this.downColor = new Color(downColor.getRed(),downColor.getGreen(),downColor.getBlue(),alpha);	
		}
			
	}
	
	
	
	/**
	 * @return the low/high price range of the points inside the given range,
	 * widened by one point on each side, or null if no point is inside
	 */
	@Override
	public final Range    computeVisibleRange(Range range)
	{
		OhlcData        data  = (OhlcData)super.getSeries();
		// An index of -1 at either end means no point lies in the range.
		int indexRange[]  = KsTest.indexRangeBounds(data,range); 
		
		if(indexRange[0] == -1||indexRange[1] == -1) return null;
		
		
		// Widens by one point on each side so candles at the edges of the view are included in the
		// scaling.
		if(indexRange[0] > 0) indexRange[0]--;
		if(indexRange[1]<data.getPointCount()-1) indexRange[1]++;
		
		
		// Starts from the first point, so the loop covers indexRange[0]+1 to indexRange[1] inclusive.
		double minPrice = data.getLow(indexRange[0]);
		double maxPrice = data.getHigh(indexRange[0]);
	
		for(int i=indexRange[0]+1; i<=indexRange[1]; i++) {
		
			double hi = data.getHigh(i);
			double lo = data.getLow(i);
			if(hi > maxPrice) maxPrice = hi;
			if(lo < minPrice) minPrice = lo;
		}
		
		return new Range(minPrice,maxPrice);
	}
	
	@Override
	public final String getTypeName()
	{
	
		return "OHLC-SERIES";
	}
	
	
	
}
