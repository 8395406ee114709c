package drarivan;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Price axis renderer for similar charts.
 */
public final class PriceAxis
	extends NumberAxis
	implements AxisComponent
{
	private AxisSide alignment = AxisSide.Right;
	
	/**
	 * Calculates axis width.
	 * @param g0 Graphics handle.
	 * @param chartTransform Chart transform.
	 * @return Axis width.
	 */
	@Override
	public final int measureWidth(Graphics2D g0, ChartTransform chartTransform)
	{
		// With no Y range the axis reserves only a one-pixel line.
		Range Y = chartTransform.getYRange();
		
		if (Y == null)
			return 1;
		
		FontMetrics fontMetrics = g0.getFontMetrics(getFont());
		
		String max = smallFormat.format(scale(Y.getMax(), Y)), min = smallFormat.format(scale(Y
				.getMin(), Y));
		String form = formatScaleFactor(Y);
		String name = chartTransform.getYScale().getName();
		String label = max.length() < min.length() ? min : max;

		// The width must fit the widest of the tick label, the scale name and the multiplier,
		// since all three can be drawn in this strip.
		label = name.length() < label.length() ? label : name;
		label = form.length() < label.length() ? label : form;

		// tickCount serves as fixed padding here, matching the padding used in the tick budget.
		return fontMetrics.stringWidth(label) + tickCount;
	}
	
	/**
	 * Renders axis to graphics.
	 * @param g0 Graphics handle.
	 * @param chartTransform Chart transform.
	 * @param plotRect Plot rectangle.
	 */
	@Override
	public final void draw(Graphics2D g0, ChartTransform chartTransform, Rectangle plotRect)
	{
		// chartTransform must be non-null here; unlike the horizontal axis there is no null check.
		if (!isVisible() || chartTransform.getYRange() == null)
		{
			return;
		}

		draw(g0);

		g0.setFont(getFont());
		
		FontMetrics fontMetrics = g0.getFontMetrics(getFont());
		
		Range Y = chartTransform.getYRange();

		int height = fontMetrics.getHeight();
		
		double h0 = plotRect.height;

		int M;
		// Tick budget from height: one label row plus padding per tick, e.g. 400 / (16 + 4) = 20.
		if ((M = (int)Math.ceil(h0 / (height + tickCount))) < 0)
			M = 0;

		// One text line is reserved at the top and bottom for the scale-name and multiplier boxes;
		// ticks inside those bands are skipped.
		int upperBound = plotRect.y + height;
		int lowerBound = plotRect.y + plotRect.height - height;

		int x0 = getBounds().x;

		double[] Y0 = calculateTicks(Y, M);
		for (int i0 = 0; i0 < Y0.length; ++i0)
		{
			double v = Y0[i0];
			
			int y0 = 0;
			
			// Inverted screen coordinates: ticks at or beyond either reserved band are dropped
			// entirely, with no label, grid line or mark.
			if ((y0 = (int)chartTransform.yToPixel(v, plotRect)) <= upperBound
					|| y0 >= lowerBound)
				continue;
			
			// indicates whether label space above the tick is available
			boolean l1 = y0 - height / 2 > upperBound;
			
			// indicates whether label space below the tick is available
			boolean l2 = y0 + height / 2 < lowerBound;
			
			// Labels show the scaled value so they agree with the multiplier box drawn at the
			// bottom.
			double y1 = scale(v, chartTransform.getYRange());

			int ascent = fontMetrics.getAscent();

			// draw tick label
			if (l1 && l2)
			{
				String t1 = fractionFormat.format(y1);
				g0.setColor(getBackground());
				
				if (alignment == AxisSide.Right)
				{
					g0.drawString(t1, x0 + 8, y0 + ascent / 2);
				}
				
				if (alignment == AxisSide.Left)
				{
					g0.drawString(t1, x0 + 4, y0 + ascent / 2);
				}
			}
				
			// draw horizontal lines
			if (isGridVisible())
			{
				drawHorizontalLine(g0, y0, plotRect);
			}
			
			// draw tick marks
			g0.setColor(getBorderColor());
			
			if (alignment == AxisSide.Right)
			{
				g0.drawLine(x0, y0, x0 + 4, y0);
			}
			
			if (alignment == AxisSide.Left)
			{
				g0.drawLine(x0 + getBounds().width - 4, y0, x0 + getBounds().width, y0);
			}
			
			// draw median tick marks
			if (i0 != 0)
			{
				// Minor tick halfway between this and the previous major value; continue only
				// skips the minor mark, because the major mark is already drawn.
				if ((y0 = (int)chartTransform.yToPixel((Y0[i0 - 1] + v) / 2, plotRect)) <= upperBound
						|| y0 >= lowerBound)
					continue;
				
				if (alignment == AxisSide.Right)
				{
					g0.drawLine(x0, y0, x0 + 2, y0);
				}
				if (alignment == AxisSide.Left)
				{
					g0.drawLine(x0 + getBounds().width - 2, y0, x0 + getBounds().width, y0);
				}
			}
		}
		drawExponentialScale(g0, chartTransform, height);
		drawLogarithmicScale(g0, chartTransform, height);
	}

	private String formatScaleFactor(Range Y)
	{
		// Multiplier depends only on the range maximum, e.g. exponent 3 gives "x1000".
		double exp = computeExponent(Y.getMax());
		return "x" + integerFormat.format(Math.pow(10, exp));
	}

	/**
	 * Axis renderer.
	 * @param g0 Graphics handle.
	 */
	@Override
	public final void draw(Graphics2D g0)
	{
		Rectangle box = getBounds();
		
		g0.setColor(getBorderColor());
		
		if (alignment == AxisSide.Right)
		{
			g0.drawLine(box.x, box.y, box.x, box.y + box.height);
		}
		
		if (alignment == AxisSide.Left)
		{
			g0.drawLine(box.x + box.width, box.y, box.x + box.width, box.y + box.height);
		}
	}

	/**
	 * Draws the scale multiplier label in a box at the bottom of the axis
	 * when the range maximum reaches the exponent threshold.
	 * @param g0 Graphics handle.
	 * @param chartTransform Chart transform.
	 * @param height Height of axes. 
	 */
	private void drawExponentialScale(Graphics2D g0, ChartTransform chartTransform, int height)
	{
		// Only drawn when values are large enough to be scaled and the axis can fit one text row.
		if (chartTransform.getYRange().getMax() < exponentThreshold || height > getBounds().height)
		{
			return;
		}
		
		Range Y = chartTransform.getYRange();

		String label = formatScaleFactor(Y);
		
		g0.setColor(getBorderColor());
		Rectangle box = getBounds();
		g0.drawRect(box.x, box.y + box.height - height, box.width, height);
		
		FontMetrics fontMetrics = g0.getFontMetrics(getFont());
		
		// center message text in the empty box
		int w = fontMetrics.stringWidth(label);
		int x = box.x + ((box.width / 2) - (w / 2));
		int y = (box.y + box.height - height);
		// Baseline is placed by font point size, not ascent, so it is approximate within the box.
		y += getFont().getSize();		
		
		g0.drawString(label, x, y);
	}

	/**
	 * Draws the scale name at the top of the axis for non-linear scales.
	 * @param g0 Graphics handle.
	 * @param chartTransform Chart transform.
	 * @param height Height of axes.
	 */
	private void drawLogarithmicScale(Graphics2D g0, ChartTransform chartTransform, int height)
	{
		// Exact class check: subclasses of LinearScale still get the name box.
		if (chartTransform.getYScale().getClass() == LinearScale.class)
		{
			return;
		}

		String label = chartTransform.getYScale().getName();
		
		Rectangle box = getBounds();
		
		// Needs room for two rows so this top box cannot overlap the bottom multiplier box.
		if ((height << 1) <= box.height)
		{
			g0.setColor(getBorderColor());
		
			g0.drawRect(box.x, box.y, box.width, height);
		
			Font font = getFont();
			FontMetrics fontMetrics = g0.getFontMetrics(font);
			int width = fontMetrics.stringWidth(label);
			int x = box.x + ((box.width / 2) - (width / 2));
			int y = (box.y);

			y += getFont().getSize();
			
			g0.drawString(label, x, y);
		}
	}

	/**
	 * Sets axis position (side).
	 * @param alignment Side of axes.
	 */
	@Override
	public final void setSide(AxisSide alignment)
	{
		this.alignment = alignment;
	}

	/**
	 * Returns position of axes.
	 * @return Side of axes.
	 */
	@Override
	public final AxisSide getSide()
	{
		return alignment;
	}
}
