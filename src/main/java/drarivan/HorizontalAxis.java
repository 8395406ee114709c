package drarivan;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Iterator;
import java.util.List;

/**
 * Time axis renderer for similar charts.
 */
public final class HorizontalAxis
	extends NumberAxis
	implements AxisRenderer
{
	/**
	 * Calculates axis height.
	 * @param g0 Graphics handle.
	 * @return Axis height.
	 */
	@Override
	public final int measureHeight(Graphics2D g0)
	{
		// Two text lines of the axis font: one row for tick labels at baseline offset 15 and spare
		// space below.
		return g0.getFontMetrics(getFont()).getHeight() << 1;
	}
	
	/**
	 * Renders axis to graphics.
	 * @param g0 Graphics handle.
	 * @param chartTransform Chart transform.
	 * @param plotPanels List of plot panels.
	 */
	@Override
	public final void draw(Graphics2D g0, ChartTransform chartTransform, List plotPanels)
	{
		// A null Y range is treated as "nothing plotted yet", so the X axis is skipped too even
		// though only the X range is used below.
		if (chartTransform == null || !isVisible() || chartTransform.getYRange() == null)
		{
			return;
		}

		int maxTicks;
		Pane pane;
		
		g0.setFont(getFont());
		
		FontMetrics fontMetrics = g0.getFontMetrics(getFont());
		
		Range xRange = chartTransform.getXRange();
		// Tick pixel positions come from the first panel's title bounds only, so plotPanels must
		// hold at least one Pane and all panels are assumed to share its horizontal extent.
		Rectangle plotRect = ((Pane)plotPanels.get(0)).getTitle().getBounds();
		
		double width = plotRect.width;
		String max = smallFormat.format(xRange.getMax());
		String min = smallFormat.format(xRange.getMin());
		String label = max.length() < min.length() ? min : max;
		int maxWidth = fontMetrics.stringWidth(label);
		
		// Tick budget: panel width divided by the widest end label plus padding, e.g. 600 / (46 +
		// 4) = 12 ticks.
		if ((maxTicks = (int)Math.ceil(width / (maxWidth + tickCount))) < 0)
			maxTicks = 0;

		Iterator panes;
		double[] ticks = calculateTicks(xRange, maxTicks);
		for (int i = 0; i < ticks.length; ++i)
		{
			int x = (int)chartTransform.xToPixel(ticks[i], plotRect);
			
			// draw tick marks
			g0.setColor(getBorderColor());
			g0.drawLine(x, getBounds().y, x, getBounds().y + 4);

			// draw tick label
			g0.setColor(getBackground());
			// Labels are shifted by half the widest label, not their own width, so shorter labels
			// sit left of centre.
			g0.drawString(fractionFormat.format(ticks[i]), x - maxWidth / 2, getBounds().y + 15);

			// draw vertical grid lines for each plot
			panes = plotPanels.iterator();
			while (panes.hasNext())
			{
				pane = (Pane)panes.next();
				drawVerticalLine(g0, x, pane.getTitle().getBounds());
			}
		}
	}

}
