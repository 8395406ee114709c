/*
 * Places one horizontal child line per retracement level between the two anchors, then draws the
 * lines that reach the plot, with optional percentage labels and the anchor line. layoutSeries
 * must run before draw so the child lines have positions; child i0 is always paired with
 * retracementLevels[i0], so the two orders must match.
 */
package drarivan;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Fibonacci retracements tool.
 */
public class FibonacciRetracements
	extends AbstractSeriesGroup
{
	/**
	 * Fibonacci level ratios.
	 */
	protected double[] retracementLevels = {
		4.2360679775
		,
		3.0000000000
		,
		2.6180339887
		,
		2.0000000000
		,
		1.6180339887
		,
		1.0000000000
		,
		0.8541019662
		,
		0.7639320225
		,
		0.6180339887
		,
		0.5000000000
		,
		0.3819660113
		,
		0.2360679775
		,
		0.1458980338
		,
		0.0000000000
	};

	/**
	 * Initialize new Fibonacci retracement tool object.
	 */
	public FibonacciRetracements()
	{
		super("FibonacciRetracements", "Fibonacci Retracements");
		
		this.setProperty("ShowLabels",
			new Parameter(DataTypes2.booleanType, "Show Labels", Boolean.valueOf(false)));
		
		// Width 1 with a dash array of {2}, so level lines are drawn dashed unless the stroke is
		// replaced later.
		this.setStroke(new BasicStroke(1F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 2, new float[] {2},2));
	}

	/**
	 * Renders Fibonacci retracement to graphics.
	 * @param g0 Graphic handle.
	 * @param chartTransform Chart transform.
	 * @param plotPanelRectangle Plot rectangle.
	 */
	@Override
	public final void draw(Graphics2D g0, ChartTransform chartTransform, Rectangle plotPanelRectangle)
	{
		boolean showLabels = ((Boolean)this.getPropertyOr("ShowLabels", Boolean.valueOf(false))).booleanValue();
		
		Color color = ChartElement3.withAlpha(getColor(), 1.5);
		
		for (int i0 = 0; i0 < this.getChildCount(); ++i0)
		{
			// Testing each child against the whole plot rectangle skips lines that lie entirely
			// off screen.
			if (this.seriesAt(i0).hitTest(chartTransform, plotPanelRectangle, plotPanelRectangle))
			{
				if (showLabels)
				{
					// The label ends at the leftmost anchor, so it is right-aligned against
					// whichever anchor is further left.
					int x1 = Math.min(getPoint(0).screenX(chartTransform, plotPanelRectangle),
						getPoint(1).screenX(chartTransform, plotPanelRectangle));
					
					LineShape levelLine = this.seriesAt(i0);
					
					int y1 = 0;
					
					y1 = levelLine.getPoint(0).screenY(chartTransform, plotPanelRectangle);
					// The level becomes a truncated percentage, e.g. 0.6180339887 gives "61" and
					// 4.2360679775 gives "423".
					String label = "" + (int)(this.retracementLevels[i0] * 100);
					
					g0.setPaint(this.getColor());
					
					g0.setFont(this.getFont());
					
					g0.drawString(label, x1 - g0.getFontMetrics().stringWidth(label), y1);
				}
				
				this.seriesAt(i0).setStroke(this.getStroke());
				
				// Only levels 1.0 and 0.0, which sit on the anchors, keep the full colour; the
				// others use the faded colour.
				this.seriesAt(i0).setColor(!(1.0 == this.retracementLevels[i0]
					|| 0.0 == this.retracementLevels[i0]) ? color : this.getColor());
				this.seriesAt(i0).draw(g0, chartTransform, plotPanelRectangle);
			}
		}
		
		if (this.isVisible())
		{
			g0.setPaint(getColor());
			getPoints().drawLine(g0, chartTransform, plotPanelRectangle, 0, 1);
			
			// Called only while the tool is visible.
			super.paintIfVisible(g0, chartTransform, plotPanelRectangle);
		}
	}

	/**
	 * Lays out the level lines from the anchor points.
	 * @param series Time series.
	 */
	@Override
	protected void layoutSeries(XYSeries series)
	{
		double x0 = getPoint(0).getX();
		double y0 = getPoint(0).getY();
		double x1 = getPoint(1).getX();
		double y1 = getPoint(1).getY();

		double delta = Math.abs(y0 - y1);
		
		for (int i0 = 0; i0 < this.retracementLevels.length; ++i0)
		{
			double level = this.retracementLevels[i0];
			// Levels move from y0 towards y1, e.g. y0=100, y1=80, level 0.618 gives 87.64; level
			// 1.0 lands on y1, and levels above 1 go past it.
			double y = (y1 < y0) ? y0 - delta * level : y0 + delta * level;
			this.seriesAt(i0).layoutPoints(null, x0, y, x1, y);
		}
	}
}
