package drarivan;

import javax.swing.event.UndoableEditEvent;

/**
 * Delete chart drawing item only (other than series).
 * 
 */
public final class DeleteDrawingEdit extends ChartEdit {

	/** Drawing to be deleted. */
	private ChartElement3 drawing = null;

	/** Chart tool instance to refresh and paint the chart. */
	private CursorTool tool = null;

	/** Overlay plot from which the drawing is deleted. */
	private OverlayList plot = null;

	/** Delete executable action. */
	public DeleteDrawingEdit(CursorTool tool) {
		ChartHit sel = tool.getSelected();
		DrawingHit drawingHit = sel instanceof DrawingHit ? (DrawingHit)sel : null;
		// The confirmation dialog is shown only when the selection is a drawing.
		boolean yes = drawingHit != null && SelectionDialog.confirm(new StringBuilder().append("Delete ").append(drawingHit).append(" from the chart?").toString());

		if (drawingHit != null && yes) {
			DataModel[] ranges = drawingHit.getSeries().getPlots();

			for (DataModel range : ranges) {
				OverlayList overlay = range.getOverlayList();

				for (ChartElement entry : overlay.getElements()) {
					if (entry instanceof ChartElement3) {
						ChartElement3 de = (ChartElement3)entry;

						if (de == drawingHit.getElement()) {
							de.hide();
							// The method returns right after removing, so the list being iterated
							// is not touched again.
							overlay.getElements().remove(de);
							tool.setSelected(null);

							this.plot = overlay;
							this.drawing = de;
							this.tool = tool;
							// end is only called on a successful delete; otherwise the edit is
							// never posted and its fields stay null.
							end();
							return;
						}
					}
				}
			}
		}
	}

	/** Implementation of the drawing deletion. */
	@Override
	public final void end() {
		tool.getChangeNotifier().fireUndoableEdit(new UndoableEditEvent(tool, this));
		tool.repaintCanvas();
		super.end();
	}

	/**
	 * Restore the drawing to the chart.
	 */
	@Override
	public final void undo() {
		super.undo();

		plot.getElements().add(drawing);
		tool.repaintCanvas();
	}

	/**
	 * Remove the drawing from the chart again.
	 */
	@Override
	public final void redo() {
		super.redo();

		plot.getElements().remove(drawing);
		tool.repaintCanvas();
	}

	/**
	 * Get the presentation name.
	 */
	@Override
	public final String getPresentationName() {
		return new StringBuilder().append("Delete ").append(drawing.getName()).toString();
	}
}
