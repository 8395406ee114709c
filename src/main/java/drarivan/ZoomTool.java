package drarivan;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * Zoom Tool looks at previous and current location and calculates the window area.
 * 
 */
public final class ZoomTool extends ToolHandler {

	/** Color of the highlighted area while selecting the zoom window. */
	private Color zoomColor = new Color(0, 0, 255, 25);

	/** Range start pixel. */
	private int startX;

	/**
	 * Start dragging to zoom. Store the starting point on the x axis.
	 * 
	 * @param e
	 *            mouse event object.
	 */
	@Override
	public final void mousePressed(MouseEvent e) {
		// Only the left button sets the start; other buttons leave the previous start pixel in
		// place.
		if (e.getButton() == MouseEvent.BUTTON1) {
			startX = e.getX();
		}
	}

	/**
	 * Converts the start and end pixels to chart values and zooms the chart to that range.
	 * 
	 * @param e
	 *            mouse event object.
	 */
	@Override
	public final void mouseReleased(MouseEvent e) {
		if (e.getButton() != MouseEvent.BUTTON1)
			return;

		Pane pane = itemAt(e.getX(), e.getY());
		if (pane == null)
			return;

		DataModel[] plots = pane.getPlots();
		if (plots.length == 0)
			return;

		double startValue, endValue;

		// get the range
		ChartTransform transform = plots[0].getTransform();
		// Both ends use the first plot's transform; only the x axis is zoomed.
		startValue = transform.pixelToX(startX, pane.getTitle().getBounds());
		endValue = transform.pixelToX(e.getX(), pane.getTitle().getBounds());

		// skip invalid clicks and initialize the range if we have valid values.
		if (startValue == endValue)
			return;

		// Apply the zoom range and refresh the chart.
		getModel().getZoomer().setViewRange(startValue < endValue ? startValue : endValue, endValue > startValue ? endValue : startValue);
		getModel().refresh();

		getCanvas().getToolState().getRefreshable().refresh();
	}

	/**
	 * Update the area selected to zoom with a highlighted region.
	 * 
	 * @param e
	 *            event object.
	 */
	@Override
	public final void mouseDragged(MouseEvent e) {
		ChartCanvas canvas = getCanvas();
		Pane pane = null;

		pane = itemAt(e.getX(), e.getY());
		if (pane == null)
			return;

		Rectangle area = pane.getTitle().getBounds();
		Graphics2D g = (Graphics2D)canvas.getGraphics().create();

		/** Copy the cached image on graphics object. */
		paintBuffered(g);

		g.setColor(zoomColor);
		// Width is the absolute pixel distance and the band spans the full pane height, so the
		// highlight works in either drag direction.
		g.fillRect(startX > e.getX() ? e.getX() : startX, area.y, startX < e.getX() ? e.getX() - startX : startX - e.getX(), area.height);

		g.dispose();
	}

	@Override
	public final String getTitle() {
		return "Zoom Tool";
	}

	@Override
	public final ImageIcon getIcon() {
		return ResourceLoader.loadIcon("charting.toolbar", "zoom", "png");
	}

	@Override
	public final void paint(Graphics2D g2d) {
	}

	@Override
	protected final void onAttach() {
	}
}
