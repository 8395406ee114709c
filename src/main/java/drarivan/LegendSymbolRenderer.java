/*
 * Draws one legend entry as a small filled square with a translucent outline followed by its
 * label, and measures the width such an entry needs.
 */
package drarivan;

import java.awt.Color;
import java.awt.Graphics2D;

/**
* LegendSymbolRenderer
* Class that implements symbols to be displayed into a legend for a Chart.
*/

public final class LegendSymbolRenderer extends TextBox
{

	private Color outlineColor = new Color(0,0,0,100);
	private int   symbolSize = 4;
	private int   padding = 3;
	
	public LegendSymbolRenderer () {}

	public final void drawLegendItem(Graphics2D g2d, String label, int h, Color color, int x, int y)
	{
		g2d.setColor(color);
		// The square's top sits at half the item height and the label baseline at y + h, so both
		// fall in the lower half of the row.
		g2d.fillRect(x + padding, y + h / 2, symbolSize, symbolSize);
		g2d.setColor(this.outlineColor);
		g2d.drawRect(x + padding, y + h / 2, symbolSize, symbolSize);
		// The label is drawn in the box's background color, with the same padding after the square
		// that measureItemWidth counts.
		g2d.setColor(getBackground());
		g2d.setFont (getFont());
		String text = label;
		if (text == null) text = "";
		g2d.drawString(text, x + padding + symbolSize + padding, y + h);
	}

	public final int measureItemWidth(Graphics2D g2d, String label)
	{
		int fontWidth = g2d.getFontMetrics(getFont()).stringWidth(label + "");
		// The width is padding, square, padding, text and padding, so a 40-pixel label gives 3 + 4
		// + 3 + 40 + 3 = 53.
		return padding + symbolSize + padding + fontWidth + padding;
	}

}
