package drarivan;

import java.awt.event.MouseEvent;

/**
 * Cursor click handler for chart series.
 * 
 */
public final class CursorClickHandler {

	private CursorTool cursorTool = null;

	/** Initializes the handler with the given cursor tool. */
	public CursorClickHandler(CursorTool tool) {
		cursorTool = tool;
	}

	/**
	 * Called on mouse release event; offers to move the selected series to the window under the cursor.
	 * 
	 * @param e
	 *            mouse event.
	 */
	public final void onRelease(MouseEvent e) {
		if (MouseEvent.BUTTON1 == e.getButton()) {
			Pane pane = cursorTool.itemAt(e.getX(), e.getY());
			// The edit asks the user and posts itself only when a series is selected and the pane
			// differs from its own.
			new MoveSeriesEdit(cursorTool, pane);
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
		SeriesHit si = sel instanceof SeriesHit ? (SeriesHit)sel : null;

		if (e.getClickCount() == 2 && si != null) {
			StylePropertiesAction action = new StylePropertiesAction(cursorTool.getCanvas());
			action.actionPerformed(null);
		}
	}
}
