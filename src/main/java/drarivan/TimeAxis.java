/*
 * Draws a two-row time axis whose x values are epoch milliseconds. draw picks the coarsest
 * calendar field that fits into the visible range, labels it on the lower row and the next finer
 * field on the upper row. Each labelled tick can be extended as a grid line through every pane.
 */
package drarivan;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Draws a time axis with date labels.
 */
@SuppressWarnings("serial")
public final class TimeAxis extends Axis implements AxisRenderer {
	/**
	 * Ordered from coarsest to finest; draw walks this order, and in drawLabels index a + 1 means
	 * the next finer field.
	 */
	private static final int[] calendarFieldIds = {	Calendar.YEAR, 
																	Calendar.MONTH, 
																	Calendar.DAY_OF_MONTH, 
																	Calendar.HOUR_OF_DAY, 
																	Calendar.MINUTE};
	
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
	
	@Override
	public final int measureHeight(Graphics2D g2d) {
		return	g2d.getFontMetrics(getFont()).getHeight() * 2;
	}
	
	@Override
	public final void draw(Graphics2D g2d, ChartTransform xinfo, List plots) { 
		if (xinfo == null || xinfo.getXRange() == null || !isVisible() || plots.size() == 0) {
			return;
		}
		
		draw(g2d);
		
		int rowHeight = g2d.getFontMetrics(getFont()).getHeight();
		
		for (int a = 0; a < calendarFieldIds.length; a++) {
			int calendarField = calendarFieldIds[a];
			
			int steps = (int) Math.floor(xinfo.getXRange().getSpan() / CalendarRoller.getMillisPerUnit(calendarField, 1));
			
			if (steps == 0 && a != calendarFieldIds.length - 2)
				continue;
			
			int yp = getBounds().y + rowHeight;
			
			drawLabels(yp + rowHeight, g2d, plots, xinfo, a );
			
			if (a < calendarFieldIds.length - 1) {
				drawLabels( yp, g2d, plots, xinfo, a + 1);
			}
			
			break;
		}

	}
	
	/**
	 * Label widths are estimated from the pattern text, such as "HH:mm", not from formatted dates.
	 * A tick gets the full label if it fits before the next tick with 5 pixels to spare and inside
	 * the axis, and otherwise the short label if that fits. A full label that fits before the next
	 * tick but passes the axis edge leaves the tick unlabelled, since shortWidth needs fullWidth
	 * false.
	 */
	private void drawLabels( int yp, Graphics2D g2d, List plots, ChartTransform ctransf, int a) {
			int calendarField = calendarFieldIds[a];
			SimpleDateFormat fullFormat = DateFormatTable.fullFormat(calendarField);
			SimpleDateFormat shortFormat = DateFormatTable.shortFormat(calendarField);
			
			Pane plot = (Pane) plots.get(0);
			// The first pane's title bounds serve as the pixel frame for every x conversion.
			Rectangle frame = plot.getTitle().getBounds();
			int labelWidth = 0, shortLabelWidth = 0;
			int rowHeight = g2d.getFontMetrics(getFont()).getHeight();
			
			labelWidth = g2d.getFontMetrics(getFont()).stringWidth(fullFormat.toPattern());
			shortLabelWidth = g2d.getFontMetrics(getFont()).stringWidth(shortFormat.toPattern());

			long endTime = (long) ctransf.getXRange().getMax();
			CalendarRoller calendarRoll = new CalendarRoller((long) ctransf.getXRange().getMin(), calendarField);
			
			while (calendarRoll.getTimeInMillis() <= endTime) {
				long stepTimeMillis = calendarRoll.getTimeInMillis();
				long nextStepTimeMillis = calendarRoll.getTimeAfter(1);
				// Advancing before the skip test below keeps continue from looping on the same
				// tick.
				calendarRoll.add(1);
				
				int xp = (int) ctransf.xToPixel((double) stepTimeMillis, frame);
				// skip ticks left of the axis, stop past its right edge
				if (getBounds().x > xp)	continue;
				if (xp > getBounds().x + getBounds().width) break;
				
				int xpMax = (int) ctransf.xToPixel((double) nextStepTimeMillis, frame);
				boolean fullWidth = 		(xp + labelWidth + 5 < xpMax);
				boolean labelFits = 	(xp + labelWidth < getBounds().x + getBounds().width);
				boolean shortWidth = 	!fullWidth && (xp + shortLabelWidth < xpMax);
				boolean shortLabelFits = 	(xp + shortLabelWidth < getBounds().x + getBounds().width);
				
				boolean draw = false;
				String dateText = null;

				if ((fullWidth && labelFits) || (shortWidth && shortLabelFits)) {
					draw = true;
					
					if (shortWidth) {
						dateText = shortFormat.format(stepTimeMillis);
					}
					else {
						dateText = fullFormat.format(stepTimeMillis);
					}
				}

				
				if (draw) {
					g2d.setFont(getFont());
					g2d.setColor(getBackground());
					// Text sits 2 pixels right of the tick and 2 pixels above the row's base line.
					g2d.drawString(dateText, xp + 2, yp - 2);
					if (isGridVisible()) {
						for ( Object panel : plots ) {
								Pane plot2 = (Pane) panel;
								drawVerticalLine(g2d, xp, plot2.getTitle().getBounds());
						}
					}
				}

				// draw vertical tick
				g2d.setColor(getGridColor());
				// Drawn for every visible step, labelled or not, from the base line up one row.
				g2d.drawLine(xp, yp, xp, yp - rowHeight);
			}

			// Base line of this row across the full axis width.
			g2d.setColor(getGridColor());
			g2d.drawLine(	getBounds().x, yp, getBounds().x + getBounds().width, yp );

		}
	
	@Override
	public final String format(double d){
		// Treats the value as epoch milliseconds and truncates any fraction.
		return dateFormat.format(new Date( (long) d));
	}

}
