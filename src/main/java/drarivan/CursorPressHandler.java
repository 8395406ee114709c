package drarivan;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

/**
 * Cursor press and drag handler for chart drawings.
 * 
 */
public final class CursorPressHandler {

	private CursorTool cursorTool = null;

	/** Last drag position in chart coordinates. */
	private Point2D.Double dragStart = null;

	/** Control point hit on press; null moves the whole drawing. */
	private DataPoint dragPoint = null;

	/** Initializes the handler with the given cursor tool. */
	public CursorPressHandler(CursorTool tool) {
		cursorTool = tool;
	}

	/**
	 * Called on mouse press event.
	 * 
	 * @param e
	 *            mouse event.
	 */
	public final void onPress(MouseEvent e) {
		ChartHit sel = cursorTool.getSelected();

		// nothing to do unless a drawing is selected.
		if (sel == null || !(sel instanceof DrawingHit))
			return;

		// find the selected element from where the mouse pressed.
		DrawingHit di = (DrawingHit)sel;
		di.getElement().show();
		ChartTransform transform = di.getArea().getTransform();
		Rectangle area = di.getSeries().getTitle().getBounds();
		double x = transform.pixelToX(e.getX(), area);
		double y = transform.pixelToY(e.getY(), area);

		// The point object is reused on later presses.
		if (dragStart == null)
			dragStart = new Point2D.Double(x, y);
		else
			dragStart.setLocation(x, y);

		// A null result means the press missed every control point, and dragging then moves the
		// whole drawing.
		dragPoint = di.getElement().getPoints().findPoint(transform, area, x, y);
	}

	/**
	 * Called on mouse drag event.
	 * 
	 * @param e
	 *            mouse event.
	 */
	public final void onDrag(MouseEvent e) {
		ChartHit sel = cursorTool.getSelected();
		DrawingHit di = sel instanceof DrawingHit ? (DrawingHit)sel : null;

		// drag selected element.
		if (di != null) {
			ChartTransform transform = di.getArea().getTransform();
			Rectangle area = di.getSeries().getTitle().getBounds();
			ChartElement3 de = di.getElement();
			double x = transform.pixelToX(e.getX(), area);
			double y = transform.pixelToY(e.getY(), area);
			// Deltas are in chart coordinates since the last drag event, e.g. moving from x 10 to
			// 12 shifts by 2; the start is advanced afterwards so steps do not accumulate.
			double deltaX = x - dragStart.getX();
			double deltaY = y - dragStart.getY();
			XYSeries data = Summary.findEquation(di.getArea(), de.getSeriesKey());
			// onDrag assumes onPress ran for the same selection; otherwise dragStart is null here.
			if (dragPoint == null)
				de.addPoint(data, deltaX, deltaY);
			else
				de.updatePointCoords(dragPoint, data, x, y);

			dragStart.setLocation(x, y);
		}
	}

	/**
	 * Called on mouse click event.
	 * 
	 * @param e
	 *            mouse event.
	 */
	public final void onClick(MouseEvent e) {
		ChartHit sel = cursorTool.getSelected();
		DrawingHit di = sel instanceof DrawingHit ? (DrawingHit)sel : null;

		// Only double clicks on a selected drawing open properties; series are handled by the
		// click handler.
		if (e.getClickCount() == 2 && di != null) {
			StylePropertiesAction action = new StylePropertiesAction(cursorTool.getCanvas());
			action.actionPerformed(null);
		}
	}
}
