package drarivan;

import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * Base class of all drawing tools.
 * 
 */
public class DrawingTool extends ToolHandler {

	/** Drawing start point in chart coordinates. */
	private double startX, startY;

	/** Instance of the drawing object/series. */
	protected ChartElement3 drawing = null;

	/** Class object of the drawing/series. */
	private Class drawingClass = null;

	/** Drawing tool name. */
	private String drawingName = "";

	/** Icon representing this tool. */
	private ImageIcon icon = null;

	/** Series hit the drawing is attached to. */
	protected SeriesHit selection = null;

	/**
	 * Initialize the drawing series with the given drawing class.
	 * 
	 * @param drawingClass
	 *            drawing class object.
	 */
	public DrawingTool(Class drawingClass) {
		// The class object must have a public no-argument constructor; a throwaway instance is
		// made here only to read the tool name and icon key.
		this.drawingClass = drawingClass;

		// createDrawing returns null when instantiation fails, so the two calls below would then
		// throw.
		ChartElement3 drawing = createDrawing();
		this.drawingName = drawing.getName();
		this.icon = ResourceLoader.loadIcon("charting.drawings", drawing.getDescription(), "png");
	}

	/**
	 * Marks the start point of the drawing and creates the drawing element.
	 * 
	 * @param e
	 *            mouse event object.
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		ChartCanvas panel = getCanvas();
		Pane pane = itemAt(e.getX(), e.getY());
		// firstScale accepts a null pane, so both checks can be done together below.
		DataModel range = firstScale(pane);

		if (pane == null || range == null)
			return;

		// get the chart location in pixel coordinates.
		ChartTransform transform = range.getTransform();
		// Pixel-to-chart conversion uses the bounds of the pane title, and the same rectangle must
		// be used while dragging so start and end points agree.
		Rectangle area = pane.getTitle().getBounds();
		startX = transform.pixelToX(e.getX(), area);
		startY = transform.pixelToY(e.getY(), area);

		// find the series the drawing is attached to.
		selection = findSeriesHit(e.getX(), e.getY(), pane, range);

		// create the drawing element and add it to the overlay.
		if (selection != null) {
			// A drawing is only started when a series is found; without one, later drag and
			// release events see a null drawing and do nothing.
			this.drawing = createDrawing();
			range.getOverlayList().addElement(drawing);
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
		}
	}

	/**
	 * Resizing the drawing element.
	 * 
	 * @param e
	 *            mouse event object.
	 */
	@Override
	public void mouseDragged(MouseEvent e) {
		Pane pane = itemAt(e.getX(), e.getY());
		DataModel range = firstScale(pane);

		// check whether drawing instance is created.
		if (drawing == null)
			return;

		// Shown before the pane check so the drawing stays visible even when the pointer leaves
		// every pane.
		drawing.show();

		if (pane == null || range == null) {
			return;
		}

		// re-size the drawing element based on the dragged location.
		if (selection != null) {
			ChartTransform transform = range.getTransform();
			Rectangle area = pane.getTitle().getBounds();
			SeriesRenderer series = selection.getElement();
			XYSeries data = (XYSeries)series.getSeries();

			double endX = transform.pixelToX(e.getX(), area);
			double endY = transform.pixelToY(e.getY(), area);

			// Points are laid out against the attached series data, so the drawing follows that
			// series rather than raw pixel positions.
			drawing.layoutPoints(data, startX, startY, endX, endY);
			drawing.setSeriesKey(data.getIdentity());
			repaintCanvas();
		}

		reportAt(e);
	}

	/**
	 * Completes the drawing on mouse release.
	 * 
	 * @param e
	 *            mouse event object.
	 */
	@Override
	public void mouseReleased(MouseEvent e) {
		finishDrawing(e);
	}

	/**
	 * Complete the drawing object.
	 * 
	 * @param e
	 *            mouse event object.
	 */
	protected final void finishDrawing(MouseEvent e) {
		ChartCanvas panel = getCanvas();
		// The drawing was added to the scale of its series hit, wherever the mouse is released.
		DataModel range = selection != null ? selection.getArea() : null;

		if (drawing != null) {
			// remove invalid drawings from the chart.
			if (!drawing.isValid()) {
				// The dialog blocks until dismissed.
				JOptionPane.showMessageDialog(null, new StringBuilder().append("Invalid data or calculation result in ").append(drawing.getName()).append(".")
						.toString());
				range.getOverlayList().getElements().remove(drawing);
			}

			// clear the selection styling
			getChangeNotifier().fireDataChanged();
			drawing.hide();

			// The edit posts itself to the undo listeners from its constructor, so no reference
			// needs to be kept.
			new CreateDrawingEdit(this, drawing, range);
			// Clearing the drawing makes later drag and release events no-ops until the next press
			// starts a new one.
			drawing = null;
			selection = null;

			repaintCanvas();
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			getDispatcher().getRefreshable().refresh();
		}
	}

	/**
	 * Get first available area/range and return.
	 * 
	 * @param pane
	 *            chart pane context
	 * @return first available area or null.
	 */
	protected static DataModel firstScale(Pane pane) {
		// Returns null both for a null pane and for a pane without plots.
		DataModel range = null;

		if (pane != null) {
			DataModel[] ranges = pane.getPlots();

			if (ranges.length == 0)
				return null;
			else
				range = ranges[0];
		}

		return range;
	}

	/**
	 * Create a new instance of the drawing.
	 * 
	 * @return drawing object or null.
	 */
	protected final ChartElement3 createDrawing() {
		try {
			// Class.newInstance rethrows checked constructor exceptions; any failure is printed
			// and yields null.
			return (ChartElement3)drawingClass.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Finds the series selected and returns the instance. If no series is selected, it tries to find first available series and return it. On error, null is returned.
	 * 
	 * @param x
	 *            x mouse coordinate.
	 * @param y
	 *            y mouse coordinate.
	 * @param pane
	 *            pane instance, so that this method can use existing values.
	 * @param range
	 *            range instance, so that this method can use existing values.
	 * @return series selection hit instance or null if series not found or hits is not an instance of SeriesHit.
	 */
	public final SeriesHit findSeriesHit(int x, int y, Pane pane, DataModel range) {
		ChartHit[] hits;
		List<RenderLayer> layers = range.getLayers();

		// find the series the drawing is attached to.
		// return this instance if we have only 1 series.
		if (layers.size() == 1 && layers.get(0).getRenderers().size() == 1) {
			DataRenderer2 render = layers.get(0).getRenderers().get(0);

			if (render instanceof SeriesRenderer)
				return new SeriesHit(pane, range, layers.get(0), (SeriesRenderer)render);
			else
				return null;
		}

		// return the series where the mouse pointer is located.
		else if ((hits = hitsAt(x, y)).length > 0) {
			for (ChartHit hit : hits) {
				// Only hits on the same scale as the drawing count; hits on other scales give null
				// rather than falling through to the first series.
				if (hit instanceof SeriesHit && ((SeriesHit)hit).getArea() == range)
					return (SeriesHit)hit;
			}

			return null;
		}

		// return the first available series.
		else if (layers.size() > 0) {
			// Reached only when nothing is under the pointer; the first styled renderer of the
			// first series is used.
			Iterator iterator = layers.get(0).getRenderers().iterator();
			while (iterator.hasNext()) {
				DataRenderer2 render = (DataRenderer2)iterator.next();
				if (render instanceof SeriesRenderer) {
					return new SeriesHit(pane, range, layers.get(0), (SeriesRenderer)render);
				}
			}

			return null;
		}

		return null;
	}

	/**
	 * Updates the location where the cursor is on mouse move.
	 * 
	 * @param e
	 *            mouse event object.
	 */
	@Override
	public void mouseMoved(MouseEvent e) {
		ChartHit[] hits = null;
		Pane pane = itemAt(e.getX(), e.getY());

		if (pane == null) {
			return;
		}

		Rectangle area = pane.getTitle().getBounds();

		if (area.contains(e.getPoint())) {
			hits = hitsAt(e.getX(), e.getY());
			reportAtLabel(e, hits.length != 0 ? hits[0].toString() : "");
		}
	}

	/**
	 * Paints the updated chart on screen.
	 */
	@Override
	public final void repaintCanvas() {
		ChartCanvas panel = getCanvas();
		// Drawing goes onto a copy of the panel graphics, which is disposed afterwards; nothing is
		// painted if the panel is not displayable.
		Graphics2D graphics = (Graphics2D)panel.getGraphics().create();

		/** Copy the cached image on graphics object. */
		paintBuffered(graphics);

		graphics.dispose();
	}

	@Override
	protected final void onAttach() {
		selection = null;
		drawing = null;
		// Resets drag state so a previous unfinished drawing is not resumed when the tool is
		// attached again.
		startX = startY = 0.0;
	}

	/**
	 * Drawing tools paint nothing extra.
	 */
	@Override
	public final void paint(Graphics2D g) {
	}

	@Override
	public final ImageIcon getIcon() {
		return icon;
	}

	@Override
	public final String getTitle() {
		return drawingName;
	}
}
