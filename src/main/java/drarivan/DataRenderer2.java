package drarivan;

import java.awt.BasicStroke;
import java.awt.Color;

/**
 * DataRenderer2
 * Abstract Class to be implemented from renderers. 
 * It specialized in order to be rendered into a Plot Layer.
 */
public abstract class DataRenderer2
{
	private BasicStroke  stroke;
	private ChartElement2 style;
	private Color color;
	private Series2 series;

	/**
	 * Every renderer starts with a 1-pixel stroke; color, series and style stay null until set.
	 */
	public DataRenderer2()
	{
		stroke = new BasicStroke(1.0F);
	}
	
	/**
	 * Chains to the no-argument constructor so the default stroke is set before the other fields.
	 */
	public DataRenderer2(Series2 pSeries, ChartElement2 pStyle, Color pColor)
	{
		this();
		this.color = pColor;
		this.series = pSeries;
		this.style = pStyle;
	}
	
	public final Series2 getSeries()
	{
		return series;
	}

	public final Color getColor()
	{
		return color;
	}

	public final BasicStroke getStroke()
	{
		return stroke;
	}

	public final ChartElement2 getStyle()
	{
		return style;
	}
	
	public final void setSeries(Series2 pSeries)
	{
		series = pSeries;
	}

	public final void setStroke(BasicStroke pStroke)
	{
		stroke = pStroke;
	}

	/**
	 * Not final, so subclasses may react to color changes; RenderLayer calls this to assign a
	 * palette color.
	 */
	public void setColor(Color pColor)
	{
		color = pColor;
	}
	
	public final void setStyle(ChartElement2 pStyle)
	{
		style = pStyle;
	}
	
	// Methods to be extended by all renderers (XY, intervals and whatever follows).
	public abstract String getTypeName();
	public abstract Range  getRange();
	/**
	 * Given an X range, returns the Y range the renderer covers within it, or null when nothing is
	 * visible.
	 */
	public abstract Range  computeVisibleRange(Range range);
	

}
