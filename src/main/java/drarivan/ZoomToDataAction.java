/*
 * Action bound to Ctrl+Space that finds the window's current series on the plot by name, then
 * either resets the zoom or shows a range ending just past the last point.
 */
package drarivan;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * Zooms the display to the end of the data.
 */
public final class ZoomToDataAction extends Action {

	private DocumentWindow window;

	public ZoomToDataAction(DocumentWindow window) {
		this.window = window;
		this.configure("Zoom to Current Data", "", null);
		this.putValue(javax.swing.Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(
				KeyEvent.VK_SPACE, InputEvent.CTRL_MASK));
	}

	@Override
	public final void actionPerformed(ActionEvent ev) {
		Plot chart = window.getPlot();
		Series entry = window.getSeries();

		SeriesHit hit = HitTestUtil.findByName(chart, entry.getName());

		if (hit != null) {
			Pane panel = chart.getPanes().get(0);
			Rectangle area = panel.getTitle().getBounds();

			SeriesRenderer renderer = hit.getElement();
			XYSeries series = (XYSeries) renderer.getSeries();

			ChartElement2 target = hit.getElement().getStyle();

			int itemCount = series.getPointCount();

			// Zooming needs a domain with a fixed spacing between points.
			if (itemCount == 0 || !(target instanceof DataRenderer)) {
				return;
			}

			double delta = ((DataRenderer) target).getMinSpacing();
			double lastX = series.getX(itemCount - 1);
			// Example: a title width of 700 gives 100, and a spacing of 2 gives a scale of 200;
			// with the last x at 1000, the view runs from 820 to 1020.
			double totalWidthPixels = (area.width / 7d);
			double scale = totalWidthPixels * delta;

			// A series with fewer points than this count resets the zoom instead of sliding the
			// range.
			if (itemCount < totalWidthPixels) {
				chart.getZoomer().resetZoom();
			} else {
				chart.getZoomer().setViewRange((lastX - scale) + (delta * 10),
						lastX + (delta * 10));
			}

			chart.refresh();
		}
	}
}
