/*
 * Fills a chart frame with a theme color and can draw a texture image in one of three placements,
 * Center, Stretch or Tile, matched ignoring case.
 */
package drarivan;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.ImageIcon;

/**
 * Draws the background with optional texture image.
 */
public final class Background {
	private String positionMode = "Center";
	private Image image = null;
	private Color color = Color.BLACK;
	
	/**
	 * The color fill runs only when there is no image or the mode is Center, so Stretch and Tile
	 * cover the frame with the image alone. An image with any other mode draws nothing. Center
	 * example: frame x 0, width 400 and image width 100 give x1 = 150. Tiles start at the frame's
	 * top-left corner, and the last row and column may reach past the frame.
	 */
	public final void paint(Graphics2D gc, Rectangle frame) {
		int x = frame.x;
		int y = frame.y;
		int w = frame.width;
		int h = frame.height;

		if (image == null || positionMode.equalsIgnoreCase("Center")) {
			gc.setColor(color);
			gc.fillRect(x, y, w, h);
		}
		
		if (image == null)
			return;

		if (positionMode.equalsIgnoreCase("Stretch")) {
			gc.drawImage(image, x, y, w, h, null);
			return;
		}

		int iw = image.getWidth(null);
		int ih = image.getHeight(null);
	
		if (positionMode.equalsIgnoreCase("Center")) {
			int x1 = x + w / 2 - image.getWidth(null) / 2;
			int y1 = y + h / 2 - image.getHeight(null) / 2;
			gc.drawImage(image, x1, y1, iw, ih, null);
		}

		if (positionMode.equalsIgnoreCase("Tile")) {
			for (int px = x; px < x + w; px += iw) {
				for (int py = y; py < y + h; py += ih) {
					gc.drawImage(image, px, py, iw, ih, null);
				}
			}
		}
	}

	/**
	 * A missing theme color falls back to black, and a missing image leaves only the color fill.
	 */
	public final void configure(ChartTheme theme) {

		ImageIcon icon = theme.getImage("background");
		Color color = theme.getColor("background");
		positionMode = theme.getString("background.image.position");
	
		this.image = icon == null ? null : icon.getImage();
		this.color = color == null ? Color.BLACK : color;
	}
}
