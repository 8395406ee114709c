/*
 * Gives OHLC series renderers a shared hit test. The center of a query rectangle is mapped to an x
 * value, and KsTest.searchIndex finds a data index for it. The rectangle is then tested against a
 * box spanning that bar's high and low. Points with a null date or a NaN or infinite open, high,
 * low or close are never hit.
 */
package drarivan;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.Date;

@SuppressWarnings("serial")
public abstract class AbstractSeriesRenderer extends DataRenderer {
	
	/**
	 * Returns false for a non-OHLC series, a -1 index or an invalid point. Example: a bar width
	 * that scales to 8 pixels gives w = 6 and an 8-pixel box starting at xPos - 4. The +1 on the
	 * height keeps a bar whose high equals its low hittable.
	 */
	protected final boolean hitTest(Series2 series, Rectangle frame, ChartTransform ct, Rectangle2D rect, double barWidth) {
		if (! (series instanceof OhlcData) ) 
			return false;

		OhlcData ts = (OhlcData) series;
		int xIndex = KsTest.searchIndex(ts, ct.pixelToX(rect.getCenterX(), frame));

		if (xIndex == -1) 
			return false;
		
		if (! hasValidPoint(ts, xIndex)) 
			return false;

		int highY = (int) ct.yToPixel(ts.getHigh(xIndex), frame);
		int lowY = (int) ct.yToPixel(ts.getLow(xIndex), frame);
		int xPos = (int) ct.xToPixel(ts.getX(xIndex), frame);
		
		// The bar width is scaled to pixels and shrunk by 2 for spacing, then widened by 2 again
		// for the hit box, so narrow bars still get a 2-pixel target.
		int w = (int) ct.scaleLength(barWidth, frame);
		
		if (w < 2) 
			w = 0;
		else 
			w = w - 2;
		
		return rect.intersects(xPos - (w + 2) / 2, Math.min(highY, lowY),
				w + 2, Math.abs(highY - lowY) + 1);
	}
	
	protected final boolean hasValidPoint(OhlcData ts, int index) {
		Date date = ts.getDate(index);
		double open = ts.getOpen(index), high = ts.getHigh(index), low = ts.getLow(index), close = ts.getClose(index);
		boolean invalidPoint = !DataRenderer.isPointValid(ts, index);
		boolean invalidOpen = Double.isNaN(open) || Double.isInfinite(open);
		boolean invalidHigh = Double.isNaN(high) || Double.isInfinite(high);
		boolean invalidLow = Double.isNaN(low) || Double.isInfinite(low);
		boolean invalidClose = Double.isNaN(close) || Double.isInfinite(close);
		return (date != null && !invalidPoint && !invalidOpen && !invalidHigh && !invalidLow && !invalidClose);
	}

}
