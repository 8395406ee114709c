package drarivan;

import java.util.List;

import javax.swing.event.UndoableEditEvent;

/**
 * Create a chart drawing.
 * 
 */
public final class CreateDrawingEdit extends ChartEdit {

	/** Created chart drawing. */
	private ChartElement3 drawing = null;

	/** Chart tool instance to refresh and paint the chart. */
	private ToolHandler tool = null;

	/** DataModel instance to which the drawing is added. */
	private DataModel scale = null;

	/**
	 * Initialize chart drawing and undo/redo stack.
	 * 
	 * @param tool
	 *            chart tool instance to repaint the chart after create and destroy operation.
	 * @param drawing
	 *            newly created drawing instance.
	 * @param scale
	 *            chart scale instance which holds the drawing.
	 */
	public CreateDrawingEdit(ToolHandler tool, ChartElement3 drawing, DataModel scale) {
		// The drawing is already in the overlay when this edit is made, so construction itself
		// changes no chart data.
		this.tool = tool;
		this.drawing = drawing;
		this.scale = scale;

		// Fire change event so that model is applied and changes are reflected in the window.
		end();
	}

	/** Implementation of the new drawing creation. */
	@Override
	public final void end() {
		// Posting goes through the tool's change notifier, unlike window edits which post through the
		// panel.
		tool.getChangeNotifier().fireUndoableEdit(new UndoableEditEvent(tool, this));
		tool.repaintCanvas();
		super.end();
	}

	/**
	 * Undo the chart drawing created on screen.
	 */
	@Override
	public final void undo() {
		super.undo();

		OverlayList overlay = scale.getOverlayList();
		List<ChartElement> elements = overlay.getElements();
		// Removal is by identity-equality of the drawing object in the overlay list.
		elements.remove(drawing);

		tool.repaintCanvas();
	}

	/**
	 * Redo the chart drawing created on screen.
	 */
	@Override
	public final void redo() {
		super.redo();

		OverlayList overlay = scale.getOverlayList();
		List<ChartElement> elements = overlay.getElements();
		elements.add(drawing);

		tool.repaintCanvas();
	}

	/**
	 * Get the presentation name.
	 */
	@Override
	public final String getPresentationName() {
		return new StringBuilder().append("Create ").append(drawing.getName()).toString();
	}
}
